/*
 * Turns server settings DTOs into app models and fills every missing value with a fixed default,
 * so the models never hold nulls. The Settings mapper hands each nested DTO to the matching
 * overload: quick links per organization, then app settings, which in turn map preferences. Quick
 * links go both ways by each widget's longName, and toDto writes that same name back.
 */
package com.ixtetia.quicklinks.helpers

import com.ixtetia.models.dtos.AppPreferencesDto
import com.ixtetia.models.dtos.MobileAppSettingsDto
import com.ixtetia.models.dtos.MobileQuickLinksDto
import com.ixtetia.models.dtos.SettingsDto
import com.ixtetia.quicklinks.models.AppPreferences
import com.ixtetia.quicklinks.models.AppSettings
import com.ixtetia.quicklinks.models.BrowserAppOption
import com.ixtetia.quicklinks.models.EmailAppOption
import com.ixtetia.quicklinks.models.NavigationAppOption
import com.ixtetia.quicklinks.models.OrganizationQuickLinks
import com.ixtetia.quicklinks.models.QuickLinkWidget
import com.ixtetia.quicklinks.models.Settings

internal class UserSettingsMapperImpl : UserSettingsMapper {
    override fun toModel(settingsDto: SettingsDto): Settings {
        // A null quick-link list gives an empty list. A null app-settings DTO becomes an all-null
        // DTO, so every field takes the defaults set in the next overload.
        return Settings(
            organizationBasedQuickLinks = (settingsDto.mobileQuickLinks ?: emptyList()).map { toModel(it) },
            appSettings = toModel(
                settingsDto.mobileAppSettings ?: MobileAppSettingsDto(
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            )
        )
    }

    override fun toModel(appSettingsDto: MobileAppSettingsDto): AppSettings {
        // Null flags become false and a null appSwitchLimit becomes -1. Missing preferences are
        // built from the Outlook, Google Maps and Chrome values, which the preferences mapper
        // turns back into those same options.
        return AppSettings(
            biometric = appSettingsDto.biometric ?: false,
            messageExtension = appSettingsDto.messageExtension ?: false,
            appSwitchLimit = appSettingsDto.appSwitchLimit ?: -1,
            dashboardOrgSwitcher = appSettingsDto.dashboardOrgSwitcher ?: false,
            appPreferences = toModel(
                appSettingsDto.appPreferences ?: AppPreferencesDto(
                    email = EmailAppOption.Outlook.value,
                    map = NavigationAppOption.GoogleMaps.value,
                    browser = BrowserAppOption.Chrome.value,
                )
            ),
        )
    }

    override fun toModel(appPreferencesDto: AppPreferencesDto): AppPreferences {
        // Each string is matched exactly against the option values. A null or unknown value falls
        // back to Outlook, GoogleMaps or Chrome, so an email of "Yahoo" gives Outlook.
        return AppPreferences(
            email = EmailAppOption.getFromValueOrDefault(
                name = appPreferencesDto.email,
                default = EmailAppOption.Outlook
            ),
            map = NavigationAppOption.getFromValueOrDefault(
                name = appPreferencesDto.map,
                default = NavigationAppOption.GoogleMaps
            ),
            browser = BrowserAppOption.getFromValueOrDefault(
                name = appPreferencesDto.browser,
                default = BrowserAppOption.Chrome
            ),
        )
    }

    override fun toModel(mobileQuickLinksDto: MobileQuickLinksDto): OrganizationQuickLinks {
        // Keeps the server's order and any duplicates. A name with no widget of the same longName
        // is dropped, so ["X", known] gives a list with just the known widget.
        return OrganizationQuickLinks(
            organizationId = mobileQuickLinksDto.organizationId,
            quickLinks = QuickLinkWidget.values().let { localQuickLinkWidgets ->
                mobileQuickLinksDto.quickLinks.mapNotNull { serverQuickLinkName ->
                    localQuickLinkWidgets.firstOrNull {
                        it.longName == serverQuickLinkName
                    }
                }
            }
        )
    }

    /**
     * Writes each widget's longName, which toModel matches on, in list order.
     */
    override fun toDto(orgId: String, quickLinks: List<QuickLinkWidget>): MobileQuickLinksDto {
        return MobileQuickLinksDto(
            organizationId = orgId,
            quickLinks = quickLinks.map { it.longName }
        )
    }
}
