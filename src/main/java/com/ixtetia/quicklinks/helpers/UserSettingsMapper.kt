/*
 * Contract for turning settings DTOs into app models and organization quick links back into a DTO.
 * Each toModel overload handles one level of the settings tree, and toDto writes the quick-link
 * widgets in a form toModel can read back.
 */
package com.ixtetia.quicklinks.helpers

import com.ixtetia.models.dtos.AppPreferencesDto
import com.ixtetia.models.dtos.MobileAppSettingsDto
import com.ixtetia.models.dtos.MobileQuickLinksDto
import com.ixtetia.models.dtos.SettingsDto
import com.ixtetia.quicklinks.models.AppPreferences
import com.ixtetia.quicklinks.models.AppSettings
import com.ixtetia.quicklinks.models.OrganizationQuickLinks
import com.ixtetia.quicklinks.models.QuickLinkWidget
import com.ixtetia.quicklinks.models.Settings

interface UserSettingsMapper {
    fun toModel(settingsDto: SettingsDto): Settings
    fun toModel(appSettingsDto: MobileAppSettingsDto): AppSettings
    fun toModel(appPreferencesDto: AppPreferencesDto): AppPreferences
    fun toModel(mobileQuickLinksDto: MobileQuickLinksDto): OrganizationQuickLinks

    /**
     * The result carries orgId unchanged and one entry per widget, in the given order.
     */
    fun toDto(orgId: String, quickLinks: List<QuickLinkWidget>): MobileQuickLinksDto
}
