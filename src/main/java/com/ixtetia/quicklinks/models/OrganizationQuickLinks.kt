/*
 * Pairs an organization id with its resolved quick-link widgets.
 */
package com.ixtetia.quicklinks.models

data class OrganizationQuickLinks(
    val organizationId: String,
    val quickLinks: List<QuickLinkWidget>,
)
