package com.zalnevan.fragments.about

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.datacache.DataManager
import com.ixtetia.navigation.navigationhandler.NavigationHandler
import com.zalnevan.fragments.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {
    @Inject
    lateinit var dataManager: DataManager

    companion object {
        val TAG = "AboutFragment"

        fun newInstance(navigationHandler: NavigationHandler): AboutFragment {
            return AboutFragment().also { it.setNavigationHandler(navigationHandler) }
        }
    }

    /**
     * Every icon passed in gets the same color resource.
     */
    private fun setIconTint(context: Context, icon: Drawable) {
        e0.a_2.b_2.g(icon, b0.a_2.b(context, R.color.mal_color_icon_light_theme))
    }

    override fun getMaterialAboutList(context: Context): t3.b_2 {
        // ?.also skips the tint when the lookup returns null, so any icon below may be null.
        val infoIcon = b0.a_2.c_2.b(context, R.drawable.ic_info_black_24dp)?.also { setIconTint(context, it) }
        val languageIcon = b0.a_2.c_2.b(context, R.drawable.ic_language_black_24dp)?.also { setIconTint(context, it) }
        val descriptionIcon = b0.a_2.c_2.b(context, R.drawable.ic_description_black_24dp)?.also { setIconTint(context, it) }
        val starIcon = b0.a_2.c_2.b(context, R.drawable.ic_star_black_24dp)?.also { setIconTint(context, it) }
        val thumbIcon = b0.a_2.c_2.b(context, R.drawable.ic_thumb_up_black_24dp)?.also { setIconTint(context, it) }
        b0.a_2.c_2.b(context, R.drawable.ic_mail_black_24dp)?.also { setIconTint(context, it) }

        val cardBuilder = t3.a_2.a_3()

        val titleBuilder = s3.d.a_2()
        titleBuilder.a = "Northwind"
        titleBuilder.b = "© 2019 Northwind Group"
        titleBuilder.c = R.mipmap.ic_launcher
        cardBuilder.a(s3.d(titleBuilder))

        var versionName: String? = ""
        var versionCode = 0
        // A NameNotFoundException keeps the defaults, so the screen still builds.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) { /* Nothing to do here */ }

        val versionBuilder = s3.a_2.a_3()
        versionBuilder.b = "Version"
        // For example, name "1.2" and code 7 give "1.2 (7)". A null versionName is appended as
        // "null".
        versionBuilder.c = buildString {
            append(versionName)
            append(" (").append(versionCode).append(")")
        }
        versionBuilder.d = infoIcon
        cardBuilder.a(s3.a_2(versionBuilder))

        cardBuilder.a(p3.c_2.a(context, descriptionIcon, "Privacy Policy", true, Uri.parse("https://northwind.example/privacy-policy")))
        // dataManager is lateinit, so reading urlBase before injection throws
        // UninitializedPropertyAccessException.
        cardBuilder.a(p3.c_2.a(context, languageIcon, "Northwind on the Web", false, Uri.parse(dataManager.urlBase)))
        cardBuilder.a(p3.c_2.a(context, thumbIcon, "Like us on Facebook", false, Uri.parse("https://www.facebook.com/northwind/")))

        val rateBuilder = s3.a_2.a_3()
        rateBuilder.b = "Rate the App"
        rateBuilder.c = null
        rateBuilder.d = starIcon
        // The package name makes the link point to this app's own store listing.
        val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")).apply {
            // Open the store page in its own task, outside the app's history
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        rateBuilder.a = p3.b_2(context, rateIntent)
        cardBuilder.a(s3.a_2(rateBuilder))

        val listBuilder = t3.b_2.a_2()
        // Every row is added to this single card.
        listBuilder.a.add(t3.a_2(cardBuilder))
        return t3.b_2(listBuilder)
    }

    /**
     * The screen name is reported only when the host is a BaseActivity. Any other host is skipped.
     */
    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.setCurrentScreen("About")
    }

}
