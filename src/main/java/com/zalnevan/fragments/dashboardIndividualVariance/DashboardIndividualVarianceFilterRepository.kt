package com.zalnevan.fragments.dashboardIndividualVariance

import com.ixtetia.common.extensions.second
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.datacache.IPreference
import java.util.Date
import javax.inject.Inject

/**
 * Repository to fetch and save filter settings from the stored user preferences.
 *
 *
 */
class DashboardIndividualVarianceFilterRepository @Inject constructor(private val preferences: IPreference) {

    /**
     * Gets the stored Filter.
     *
     * @return [Filter] containing the Filter settings.
     */
    val filter: Filter
        get() {
            // The preset is stored as the range and the date joined by a slash, as saveFilter
            // writes it, so the first piece is the range and the second the date.
            val settings = preferences.dashboardVariancePreset.split("/")
            // When a piece is absent, the range falls back to "Week" and the date to today's
            // server date.
            return Filter(settings.firstOrNull() ?: "Week", settings.second()
                    ?: Date().toServerDate())
        }

    /**
     * Saves the current filter settings.
     *
     * @param newFilter the [Filter] to save.
     */
    fun saveFilter(newFilter: Filter) {
        // The getter splits on this same slash, so the two formats must change together.
        preferences.dashboardVariancePreset = "${newFilter.range}/${newFilter.date}"
    }

    /**
     * Data class to contain filter settings.
     *
     * @property range the range of time over which data should be summed.
     * @property date the date for which summed data should be generated.
     */
    data class Filter(var range: String, var date: String)
}
