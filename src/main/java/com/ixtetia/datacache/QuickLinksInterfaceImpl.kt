/*
 * Exposes the per-organization quick-links order to the quick-links feature by delegating reads
 * and writes straight to IPreference, which supplies the fallback order when an organization has
 * none stored.
 */
package com.ixtetia.datacache

import com.ixtetia.quicklinks.helpers.QuickLinksInterface
import javax.inject.Inject

class QuickLinksInterfaceImpl @Inject constructor(
    private val preferences: IPreference
) : QuickLinksInterface {

    override fun getQuickLinksOrderForOrganization(orgId: String): String {
        return preferences.getQuickLinksOrderForOrganization(orgId)
    }

    override fun setQuickLinksOrderForOrganization(orgId: String, quickLinks: String) {
        preferences.setQuickLinksOrderForOrganization(orgId, quickLinks)
    }
}
