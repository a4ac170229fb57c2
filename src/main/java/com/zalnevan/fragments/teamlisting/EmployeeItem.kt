/*
 * A Groupie data-binding row for one employee that shows the name texts, a birthday icon, a
 * terminated label, a circular profile image and a six-button boom menu. A full bind fills the
 * texts, rebuilds the menu, records the row height once, loads the image, then hides or shows the
 * row. The payload bind applies only hide, show or a menu rebuild. A loaded image is kept in the
 * item, so later binds and the Info button reuse it without a new request. A successful load
 * rebuilds the menu so the Info button shows the image. showBoomMenu works on the menu from the
 * last bindMenu: it attaches listeners or disables buttons by index, then opens it.
 */
package com.zalnevan.fragments.teamlisting

import android.content.res.Resources
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixtetia.common.extensions.toPx
import com.ixtetia.datacache.DataManager
import com.ixtetia.libraryextensions.startShimmerAnimation
import com.ixtetia.libraryextensions.stopShimmerAnimation
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.TeamListingItemBinding
import com.nightonke.boommenu.BoomButtons.OnBMClickListener
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton
import com.nightonke.boommenu.BoomMenuButton
import com.xwray.groupie.databinding.BindableItem

/**
 * Row state lives in the item, not the view: isHidden and profileImageUri are var, and the private
 * fields below last across binds. Each bind therefore resets a recycled view from this item's own
 * values.
 */
class EmployeeItem(
    val textPrimary: String,
    val textSecondary: String? = null,
    var profileImageUri: String? = null,
    val isTerminated: Boolean = false,
    val employeeId: String,
    var isHidden: Boolean = false,
    val isBirthday: Boolean = false,
    val dataManager: DataManager
) : BindableItem<TeamListingItemBinding>() {

    /**
     * Set only when the Glide request succeeds. Once set, bindProfileImage skips the network and
     * bindMenu uses it for the Info button.
     */
    private var profileImageDrawable: Drawable? = null
    /**
     * The row height that show() restores. It is captured on the first full bind only and kept
     * afterwards, even when the item is bound to another view.
     */
    private var height: Int? = null

    /**
     * The menu of the view this item was last bound to. It is null until the first bind, and until
     * then showBoomMenu does nothing.
     */
    private var boomMenu: BoomMenuButton? = null

    override fun getLayout(): Int = R.layout.team_listing_item

    /**
     * The id comes from employeeId, so two items with the same employeeId get the same id.
     */
    override fun getId(): Long = employeeId.hashCode().toLong()

    /**
     * Listeners map to builders by the order in which bindMenu adds them: 0 Emergency, 1 Info, 2
     * Accruals, 3 Compliance, 4 Cancel, 5 Documents. A list of three touches only indices 0 to 2
     * and leaves the other buttons as they are. Entries past the builder count are skipped.
     */
    fun showBoomMenu(listeners: List<OnBMClickListener?>) {
        for (i in listeners.indices) {
            if (listeners[i] != null) {
                if (boomMenu?.builders?.isNullOrEmpty() == false) {
                    if (i >= 0 && i < (boomMenu?.builders?.size ?: 0)) {
                        val safeButton = boomMenu?.builders?.get(i)
                        safeButton?.listener(listeners[i])
                    }
                }
            } else {
                // Without a listener the button is disabled, except the cancel button at index 4
                if (i != 4) {
                    if (boomMenu?.builders?.isNullOrEmpty() == false) {
                        if (i >= 0 && i < (boomMenu?.builders?.size ?: 0)) {
                            val safeButton = boomMenu?.builders?.get(i)

                            // unable(true) is only called when the button is not already disabled.
                            if (safeButton?.isUnable == false) {
                                safeButton.unable(true)
                            }
                        }
                    }
                }
            }
        }

        // The menu opens after every button is set up, so the listeners and disabled states above
        // apply to this opening.
        boomMenu?.boom()
    }

    override fun bind(viewBinding: TeamListingItemBinding, position: Int) {
        // Marks the root view with TAG so the view can be told apart by its tag.
        viewBinding.root.tag = TAG
        viewBinding.textPrimary.text = textPrimary
        viewBinding.textSecondary.text = textSecondary
        viewBinding.iconCake.visibility = if (isBirthday) View.VISIBLE else View.GONE

        // Pass clicks on the profile image on to the row
        viewBinding.imageProfile.setOnClickListener { viewBinding.root.performClick() }

        // Every full bind rebuilds the menu and points boomMenu at this view's button, replacing
        // any listeners or disabled states set before.
        bindMenu(viewBinding)

        if (isTerminated) {
            viewBinding.textViewTerminated.visibility = View.VISIBLE
        } else {
            viewBinding.textViewTerminated.visibility = View.GONE
        }

        // Read before hide() below can set it to 0 on this same bind. A recycled view left hidden by
        // another item takes the layout's own wrap_content height.
        if (height == null) {
            height = if (viewBinding.root.visibility == View.GONE) ViewGroup.LayoutParams.WRAP_CONTENT else viewBinding.root.layoutParams.height
        }

        // Runs before hide or show, so the image request starts even for a hidden row.
        bindProfileImage(viewBinding)

        // On a full bind, isHidden decides visibility, so a hide or show applied through payloads
        // survives a later rebind.
        if (isHidden) {
            hide(viewBinding)
        } else {
            show(viewBinding)
        }
    }

    /**
     * Each payload present is applied in the order hide, show, menu, so if both hide and show
     * arrive the row ends up shown. Unknown payloads are ignored, and an empty list falls back to
     * a full bind.
     */
    override fun bind(viewBinding: TeamListingItemBinding, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            if (payloads.contains(PAYLOAD_HIDE)) {
                hide(viewBinding)
            }

            if (payloads.contains(PAYLOAD_SHOW)) {
                show(viewBinding)
            }

            if (payloads.contains(PAYLOAD_BOOM_MENU)) {
                bindMenu(viewBinding)
            }
        } else {
            bind(viewBinding, position)
        }
    }

    private fun bindMenu(viewBinding: TeamListingItemBinding) {
        boomMenu = viewBinding.boomMenuButton
        // Clearing first stops repeated binds from piling up builders and positions. Without it,
        // each bind would add six more.
        boomMenu?.builders?.clear()
        boomMenu?.customButtonPlacePositions?.clear()

        // The info button shows the profile image, falling back to what the image view currently shows
        val builderInfo = TextInsideCircleButton.Builder()
        // Before the image loads, this is whatever the view holds at this point. In a full bind
        // that can be an image left from the view's previous item, because the view is cleared
        // only later, in bindProfileImage.
        val normalImage = profileImageDrawable ?: viewBinding.imageProfile.drawable
        builderInfo.normalImageDrawable(normalImage)
        builderInfo.normalText("Info")
        builderInfo.normalColorRes(R.color.colorPrimaryLight)
        val highlightedImage = profileImageDrawable ?: viewBinding.imageProfile.drawable
        builderInfo.highlightedImageDrawable(highlightedImage)
        builderInfo.highlightedText("Info")
        builderInfo.highlightedColorRes(R.color.colorPrimaryLight)
        val imageRect = Rect(0, 0, 80.toPx(), 80.toPx())
        builderInfo.imageRect(imageRect)
        builderInfo.textSize(12)
        builderInfo.rippleEffect(false)
        builderInfo.shadowEffect(false)

        val builderEmergency = TextInsideCircleButton.Builder()
        builderEmergency.normalImageRes(R.drawable.ic_local_hospital_white_24dp)
        builderEmergency.normalText("Emergency")
        builderEmergency.normalColorRes(R.color.colorPrimaryLight)
        builderEmergency.highlightedImageRes(R.drawable.ic_local_hospital_white_24dp)
        builderEmergency.highlightedText("Emergency")
        builderEmergency.highlightedColorRes(R.color.boom_button_disabled)
        builderEmergency.textSize(12)
        builderEmergency.rippleEffect(false)
        builderEmergency.shadowEffect(false)

        val builderAccruals = TextInsideCircleButton.Builder()
        builderAccruals.normalImageRes(R.drawable.ic_insert_chart_white_24dp)
        builderAccruals.normalText("Accruals")
        builderAccruals.normalColorRes(R.color.colorPrimaryLight)
        builderAccruals.highlightedImageRes(R.drawable.ic_insert_chart_white_24dp)
        builderAccruals.highlightedText("Accruals")
        builderAccruals.highlightedColorRes(R.color.boom_button_disabled)
        builderAccruals.textSize(12)
        builderAccruals.rippleEffect(false)
        builderAccruals.shadowEffect(false)

        val builderCompliance = TextInsideCircleButton.Builder()
        builderCompliance.normalImageRes(R.drawable.ic_clipboard_check_white_24dp)
        builderCompliance.normalText("Compliance")
        builderCompliance.normalColorRes(R.color.colorPrimaryLight)
        builderCompliance.highlightedImageRes(R.drawable.ic_clipboard_check_white_24dp)
        builderCompliance.highlightedText("Compliance")
        builderCompliance.highlightedColorRes(R.color.boom_button_disabled)
        builderCompliance.textSize(12)
        builderCompliance.rippleEffect(false)
        builderCompliance.shadowEffect(false)

        val builderDocuments = TextInsideCircleButton.Builder()
        builderDocuments.normalImageRes(R.drawable.ic_description_white_24dp)
        builderDocuments.normalText("Documents")
        builderDocuments.normalColorRes(R.color.colorPrimaryLight)
        builderDocuments.highlightedImageRes(R.drawable.ic_description_white_24dp)
        builderDocuments.highlightedText("Documents")
        builderDocuments.highlightedColorRes(R.color.boom_button_disabled)
        builderDocuments.textSize(12)
        builderDocuments.rippleEffect(false)
        builderDocuments.shadowEffect(false)

        val builderCancel = TextInsideCircleButton.Builder()
        builderCancel.normalImageRes(R.drawable.ic_clear_white_24dp)
        builderCancel.normalText("Cancel")
        builderCancel.normalColorRes(R.color.ixtetia_red_1)
        builderCancel.highlightedImageRes(R.drawable.ic_clear_white_24dp)
        builderCancel.highlightedText("Cancel")
        builderCancel.highlightedColorRes(R.color.boom_button_disabled)
        builderCancel.textSize(12)
        // Cancel gets its own listener, which calls reboom() on the menu. showBoomMenu replaces it
        // only when given a non-null listener at index 4.
        builderCancel.listener(OnBMClickListener {
            boomMenu?.reboom()
        })
        builderCancel.rippleEffect(false)
        builderCancel.shadowEffect(false)

        // The add order fixes the builder indices that showBoomMenu relies on.
        boomMenu?.addBuilder(builderEmergency)
        boomMenu?.addBuilder(builderInfo)
        boomMenu?.addBuilder(builderAccruals)
        boomMenu?.addBuilder(builderCompliance)
        boomMenu?.addBuilder(builderCancel)
        boomMenu?.addBuilder(builderDocuments)

        // Button positions: three on an upper arc, three on a lower row
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(-15000), dpToPx(-4000)))
        // dpToPx multiplies by density / 160, so at density 2.0 a value of 14000 becomes 14000 × 2
        // / 160 = 175 px.
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(0), dpToPx(-14000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(15000), dpToPx(-4000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(-22000), dpToPx(14000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(0), dpToPx(14000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(22000), dpToPx(14000)))
    }

    private fun bindProfileImage(viewBinding: TeamListingItemBinding) {
        // Cancels any request still loading into this view, such as one started for the item
        // previously bound to it, before a new one begins.
        Glide.with(viewBinding.root).clear(viewBinding.imageProfile)
        if (profileImageDrawable == null) {
            if (!profileImageUri.isNullOrEmpty()) {
                viewBinding.shimmerLayoutProfileImage.startShimmerAnimation()

                val headersBuilder = LazyHeaders.Builder()
                // Each image request sends dataManager's auth token in the X-Auth-Token header.
                headersBuilder.addHeader("X-Auth-Token", dataManager.authToken)
                val glideUrl = GlideUrl(
                    profileImageUri,
                    headersBuilder.build()
                )

                val requestBuilder = Glide.with(viewBinding.root).load(glideUrl)
                    .apply(RequestOptions()
                           .placeholder(R.drawable.profile_image_empty)
                           .error(R.drawable.profile_image_empty)
                           .circleCrop())

                // Shared circle-crop options, created once and locked against further changes
                val request = requestBuilder.apply(RequestOptions.circleCropTransform())
                    .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true stops Glide from handing the failure to the target, so
                        // the error drawable is not applied and the view keeps the placeholder.
                        viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Caching the drawable lets later binds show it straight away, and
                        // rebuilding the menu puts it on the Info button.
                        profileImageDrawable = resource
                        bindMenu(viewBinding)
                        viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
                        // Returning false lets Glide set the image on the view with the
                        // cross-fade.
                        return false
                    }
                })
                    .transition(DrawableTransitionOptions.withCrossFade())
                // The load is asynchronous, and the listener callbacks later act on the view
                // binding captured here.
                request.into(viewBinding.imageProfile)
            } else {
                // A null or empty URI means no request: the row shows the empty profile image and
                // the shimmer stops.
                viewBinding.imageProfile.setImageResource(R.drawable.profile_image_empty)
                viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
            }
        } else {
            // With a cached image there is no request, and the shimmer stops at once.
            viewBinding.imageProfile.setImageDrawable(profileImageDrawable)
            viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
        }
    }

    /**
     * The result is the input scaled by density / 160, so callers pass 160 times the dp they want:
     * 14000 gives the pixels for 87.5 dp.
     */
    private fun dpToPx(dp: Int): Float {
        return dp * (Resources.getSystem().displayMetrics.density / 160f)
    }

    private fun hide(viewBinding: TeamListingItemBinding) {
        viewBinding.root.visibility = View.GONE
        // Setting the height to 0 along with GONE keeps the hidden row from taking any space.
        viewBinding.root.layoutParams.height = 0

        isHidden = true
    }

    private fun show(viewBinding: TeamListingItemBinding) {
        viewBinding.root.visibility = View.VISIBLE
        // height is null only before the first full bind, and in that case the current height is
        // left unchanged.
        height?.let { viewBinding.root.layoutParams.height = it }

        isHidden = false
    }

    companion object {
        const val TAG = "EmployeeItem"

        /**
         * Read by the payload overload of bind: PAYLOAD_HIDE hides the row, PAYLOAD_SHOW shows it
         * and PAYLOAD_BOOM_MENU rebuilds the menu.
         */
        const val PAYLOAD_SHOW = "PAYLOAD_SHOW"
        const val PAYLOAD_HIDE = "PAYLOAD_HIDE"
        const val PAYLOAD_BOOM_MENU = "PAYLOAD_BOOM_MENU"
    }
}
