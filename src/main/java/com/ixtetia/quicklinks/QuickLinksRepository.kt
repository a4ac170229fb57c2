/*
 * Loads and saves the order of quick-link widgets for each organization. loadQuickLinks uses the
 * current organization's entry in live settings when there is one, and otherwise the id order
 * stored in preferences. saveQuickLinks builds one DTO per known organization and sends the whole
 * list in one PUT. The current organization gets the new widgets, while every other organization
 * is rebuilt from its stored order. Only a successful response writes the new order to preferences
 * and refreshes live settings, and this happens on the main scheduler.
 */
package com.ixtetia.quicklinks

import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.MobileQuickLinksDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import com.ixtetia.quicklinks.helpers.QuickLinksHelper
import com.ixtetia.quicklinks.helpers.UserSettingsMapper
import com.ixtetia.quicklinks.models.QuickLinkWidget

import io.reactivex.Single

import javax.inject.Inject

class QuickLinksRepository @Inject constructor(
    private val preferences: IPreference,
    private val dataManager: DataManager,
    private val userSettingsMapper: UserSettingsMapper,
    private val quickLinksHelper: QuickLinksHelper,
    private val webService: WebService,
    private val baseSchedulerProvider: BaseSchedulerProvider
) {

    /**
     * Rebuilds the current organization's widgets from the id order kept in preferences; this is
     * the fallback when live settings have no entry for that organization.
     */
    private fun loadLocalQuickLinks(): List<QuickLinkWidget> {
        val currentOrgId = dataManager.currentOrg.organizationId

        return quickLinksHelper.getQuickLinksFromIds(
            preferences.getQuickLinksOrderForOrganization(currentOrgId)
        )
    }

    /**
     * Always returns three slots, so callers must skip the null one; for example, timeClockEnabled
     * = false gives [Dashboard, null, About].
     */
    fun loadOfflineQuickLinks(timeClockEnabled: Boolean): List<QuickLinkWidget?> {
        return listOf(
            QuickLinkWidget.Dashboard,
            if (timeClockEnabled) QuickLinkWidget.TimeClock else null,
            QuickLinkWidget.About
        )
    }

    /**
     * updateQuickLinks runs with the region, current organization and URL base before any lookup
     * is made.
     */
    fun loadQuickLinks(): List<QuickLinkWidget> {
        quickLinksHelper.updateQuickLinks(
            preferences.moduleRegion,
            dataManager.currentOrg,
            dataManager.urlBase
        )
        val currentOrgId = dataManager.currentOrg.organizationId
        var currentOrgQuickLinks: List<QuickLinkWidget>? = null

        // If live settings are unset or have no entry matching the current id, the result stays
        // null; with duplicate entries, firstOrNull takes the first match.
        dataManager.liveSettings.value?.let {
            currentOrgQuickLinks = it.organizationBasedQuickLinks?.firstOrNull { it.organizationId == currentOrgId }?.quickLinks?.toMutableList()
        }

        // Server data takes precedence over the locally stored order
        currentOrgQuickLinks?.let { return it }

        return loadLocalQuickLinks()
    }

    @Suppress("UNCHECKED_CAST")
    fun saveQuickLinks(widgets: List<QuickLinkWidget>): Single<NetworkStateHandler<Unit>> {
        // Only the current organization gets the new widgets; the other organizations keep their stored order
        val orgBasedDtos = arrayListOf<MobileQuickLinksDto>()
        // Gives an empty list when live settings are unset, and is mutable so the current
        // organization can be added to it.
        val orgIds = dataManager.liveSettings.value?.organizationBasedQuickLinks?.map { it.organizationId }.orEmpty().toMutableList()
        val currentOrgId = dataManager.currentOrg.organizationId

        // The server replaces the whole list, so the current organization is added when live
        // settings have no entry for it, or its new widgets would never be sent.
        if (currentOrgId !in orgIds)
            orgIds.add(currentOrgId)

        orgIds.forEach {
            // For example, with orgIds [A, B] and B current, A is rebuilt from preferences and B
            // uses the widgets passed in.
            val widgetsForOrg = if (it == currentOrgId) widgets else quickLinksHelper.getQuickLinksFromIds(
                preferences.getQuickLinksOrderForOrganization(it)
            )
            orgBasedDtos.add(userSettingsMapper.toDto(it, widgetsForOrg))
        }

        // Results are observed on the main scheduler, so the success branch below writes
        // preferences and live settings on the main thread.
        val observedResult = webService.putQuickLinks(orgBasedDtos).parseResultFor(
            NetworkRequestAction.SAVE,
            "QuickLinks"
        ).observeOn(baseSchedulerProvider.main())

        return observedResult.map { result ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    // The ids are saved comma-joined, so widgets with ids x and y are stored as
                    // "x,y".
                    val currentOrgQuickLinkIds = widgets.map { it.id }
                    preferences.setQuickLinksOrderForOrganization(
                        dataManager.currentOrg.organizationId,
                        currentOrgQuickLinkIds.joinToString(",")
                    )

                    // The local order is written first; live settings are reassigned only when
                    // they already hold a value.
                    dataManager.liveSettings.value?.let { settings ->
                        dataManager.liveSettings.value = quickLinksHelper.updateQuickLinks(settings, false)
                    }

                    NetworkStateHandler.Success(Unit)
                }

                // Errors are passed through unchanged
                is NetworkStateHandler.Error -> result as NetworkStateHandler<Unit>
            }
        }
    }
}
