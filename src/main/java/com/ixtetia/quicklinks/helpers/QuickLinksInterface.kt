/*
 * Reads and writes each organization's quick-link order as a comma-separated id string.
 */
package com.ixtetia.quicklinks.helpers

interface QuickLinksInterface {
    fun setQuickLinksOrderForOrganization(orgId: String, quickLinks: String)
    fun getQuickLinksOrderForOrganization(orgId: String): String
}
