/*
 * Builds the About screen as one card for the material-about library: a title, the installed
 * version, three website links and a store rating link. Icons are loaded from resources and tinted
 * one color before they are handed to the items. The web link comes from the injected DataManager,
 * so getMaterialAboutList needs injection to have run first. newInstance sets the navigation
 * handler on the instance, and onResume reports the screen name to the hosting activity.
 */
package com.zalnevan.fragments.about

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.datacache.DataManager
import com.ixtetia.navigation.navigationhandler.NavigationHandler
import com.danielstone.materialaboutlibrary.ConvenienceBuilder
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem
import com.danielstone.materialaboutlibrary.items.MaterialAboutTitleItem
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard
import com.danielstone.materialaboutlibrary.model.MaterialAboutList
import com.zalnevan.fragments.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {
    @Inject
    lateinit var dataManager: DataManager

    companion object {
        val TAG = "AboutFragment"

        /**
         * Sets the handler directly on the new instance rather than through fragment arguments.
         */
        fun newInstance(navigationHandler: NavigationHandler): AboutFragment {
            return AboutFragment().also { it.setNavigationHandler(navigationHandler) }
        }
    }

    /**
     * Tints the drawable in place with the light-theme icon color; callers pass drawables freshly
     * loaded through ContextCompat.getDrawable.
     */
    private fun setIconTint(context: Context, icon: Drawable) {
        DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.mal_color_icon_light_theme))
    }

    /**
     * Each icon is null when its resource can't be loaded, and that null is passed on to the item
     * builders unchanged.
     */
    override fun getMaterialAboutList(context: Context): MaterialAboutList {
        val infoIcon = ContextCompat.getDrawable(context, R.drawable.ic_info_black_24dp)?.also { setIconTint(context, it) }
        val languageIcon = ContextCompat.getDrawable(context, R.drawable.ic_language_black_24dp)?.also { setIconTint(context, it) }
        val descriptionIcon = ContextCompat.getDrawable(context, R.drawable.ic_description_black_24dp)?.also { setIconTint(context, it) }
        val starIcon = ContextCompat.getDrawable(context, R.drawable.ic_star_black_24dp)?.also { setIconTint(context, it) }
        val thumbIcon = ContextCompat.getDrawable(context, R.drawable.ic_thumb_up_black_24dp)?.also { setIconTint(context, it) }
        ContextCompat.getDrawable(context, R.drawable.ic_mail_black_24dp)?.also { setIconTint(context, it) }

        val cardBuilder = MaterialAboutCard.Builder()

        val titleBuilder = MaterialAboutTitleItem.Builder()
        titleBuilder.text("Northwind")
        titleBuilder.desc("© 2019 Northwind Group")
        titleBuilder.icon(R.mipmap.ic_launcher)
        cardBuilder.addItem(titleBuilder.build())

        // These defaults stay in effect when the package lookup throws, which gives the subtext "
        // (0)".
        var versionName: String? = ""
        var versionCode = 0
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) { /* Nothing to do here */ }

        val versionBuilder = MaterialAboutActionItem.Builder()
        versionBuilder.text("Version")
        // Formats the version as the name followed by the code in parentheses, e.g. versionName
        // "2.3" and versionCode 41 give "2.3 (41)"; a null versionName is appended as the text
        // "null".
        versionBuilder.subText(buildString {
            append(versionName)
            append(" (").append(versionCode).append(")")
        })
        versionBuilder.icon(infoIcon)
        cardBuilder.addItem(versionBuilder.build())

        cardBuilder.addItem(ConvenienceBuilder.createWebsiteActionItem(context, descriptionIcon, "Privacy Policy", true, Uri.parse("https://northwind.example/privacy-policy")))
        // Reads the injected dataManager; touching this lateinit property before Hilt has injected
        // it throws UninitializedPropertyAccessException.
        cardBuilder.addItem(ConvenienceBuilder.createWebsiteActionItem(context, languageIcon, "Northwind on the Web", false, Uri.parse(dataManager.urlBase)))
        cardBuilder.addItem(ConvenienceBuilder.createWebsiteActionItem(context, thumbIcon, "Like us on Facebook", false, Uri.parse("https://www.facebook.com/northwind/")))

        val rateBuilder = MaterialAboutActionItem.Builder()
        rateBuilder.text("Rate the App")
        rateBuilder.subText(null)
        rateBuilder.icon(starIcon)
        val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")).apply {
            // Open the store page in its own task, outside the app's history
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        // The intent is wrapped as the item's click action, so it starts only when the row is
        // tapped.
        rateBuilder.setOnClickAction(ConvenienceBuilder.createIntentOnClickAction(context, rateIntent))
        cardBuilder.addItem(rateBuilder.build())

        val listBuilder = MaterialAboutList.Builder()
        listBuilder.addCard(cardBuilder.build())
        return listBuilder.build()
    }

    override fun onResume() {
        // After the inherited resume work, reports the screen name only when the host is a
        // BaseActivity; any other host is skipped without error.
        super.onResume()
        (activity as? BaseActivity)?.setCurrentScreen("About")
    }

}
