package com.ixtetia.datacache

import com.ixtetia.quicklinks.helpers.QuickLinksInterface

/**
 * Delegates to preferences. Each organization keeps its own order and falls back to the global
 * default.
 */
class QuickLinksInterfaceImpl(
    private val preferences: IPreference
) : QuickLinksInterface {

    override fun getQuickLinksOrderForOrganization(orgId: String): String {
        return preferences.getQuickLinksOrderForOrganization(orgId)
    }

    override fun setQuickLinksOrderForOrganization(orgId: String, quickLinks: String) {
        preferences.setQuickLinksOrderForOrganization(orgId, quickLinks)
    }
}
