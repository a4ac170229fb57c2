/*
 * Decides, once per app version, whether to show the what's-new dialog listing newItems, and shows
 * it on the given activity. Nothing happens unless the running version is at or past
 * releaseNotesVersion and the stored version is missing or older than the running one. The running
 * version is saved before the dialog is shown, so later calls stay silent until the version
 * changes.
 */
package com.zalnevan.fragments.whatsnew

import androidx.appcompat.app.AppCompatActivity

import com.ixtetia.common.extensions.semanticCompare
import com.ixtetia.datacache.IPreference
import com.zalnevan.fragments.R
import com.zalnevan.fragments.di.IBuildConfig
import javax.inject.Inject

class WhatsNewHandler @Inject constructor(private val prefs: IPreference, buildConfig: IBuildConfig) {

    private val releaseNotesVersion = "2.23.2"
    private val appVersion: String = buildConfig.versionName
    private var newItems = arrayListOf(
            WhatsNewModel(image = R.drawable.ic_person_black_24dp,
                    title = "Employee Number",
                    description = "We’ve updated the ‘My Info’ screen to include additional information such as your employee number.")
    )
    private val storedVersion: String? get() = prefs.appVersion

    private val hasNotShownBefore get() = storedVersion.let { it == null || it.semanticCompare(appVersion) < 0 }

    private val shouldShowTips get() = !newItems.isEmpty() && appVersion.semanticCompare(releaseNotesVersion) >= 0

    fun showTipsIfApplicable(activity: AppCompatActivity) {
        if (activity.isFinishing) return
        // Skipping when a WhatsNewFragment is already attached keeps a second dialog from stacking
        // on the first.
        if (activity.supportFragmentManager.fragments.filterIsInstance<WhatsNewFragment>().isEmpty() && shouldShowTips && hasNotShownBefore) {
            // show whats new only once
            prefs.appVersion = appVersion
            WhatsNewFragment.newInstance(newItems).show(activity.supportFragmentManager, WhatsNewFragment.TAG)
        }
    }
}
