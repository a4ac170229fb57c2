/*
 * Root settings model: app settings plus quick links for each organization.
 */
package com.ixtetia.quicklinks.models

data class Settings(
    val appSettings: AppSettings,
    val organizationBasedQuickLinks: List<OrganizationQuickLinks>,
)
