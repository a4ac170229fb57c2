package com.zalnevan.fragments.teamlisting

import android.content.res.Resources
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import b3.c_2
import com.bumptech.glide.b_2
import com.bumptech.glide.load.engine.GlideException
import com.ixtetia.common.extensions.toPx
import com.ixtetia.datacache.DataManager
import com.ixtetia.libraryextensions.startShimmerAnimation
import com.ixtetia.libraryextensions.stopShimmerAnimation
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.TeamListingItemBinding
import com.nightonke.boommenu.BoomMenuButton
import fa.j_2
import fa.m_2
import i3.e_2
import j3.g_2
import x2.i_2

/**
 * A team listing row for one employee. It keeps the loaded profile image and the row's first
 * layout height across rebinds, so the image is not fetched again and a hidden row can be
 * restored.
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
) : fb.a_2<TeamListingItemBinding>() {

    /**
     * Set once the image loads; later binds reuse it instead of sending another request.
     */
    private var profileImageDrawable: Drawable? = null
    /**
     * Layout height from the first bind; show() puts it back after hide() set the height to 0.
     */
    private var height: Int? = null

    private var boomMenu: BoomMenuButton? = null

    override fun getLayout(): Int = R.layout.team_listing_item

    /**
     * Derived only from employeeId, so the same employee keeps the same id across list updates.
     */
    override fun getId(): Long = employeeId.hashCode().toLong()

    /**
     * listeners[i] pairs with the i-th button added in bindMenu: Emergency, Info, Accruals,
     * Compliance, Cancel, Documents. A non-null entry replaces that button's listener and a null
     * one disables it. Indexes past the built buttons are skipped.
     */
    fun showBoomMenu(listeners: List<j_2?>) {
        for (i in listeners.indices) {
            if (listeners[i] != null) {
                if (boomMenu?.N0?.isNullOrEmpty() == false) {
                    if (i >= 0 && i < (boomMenu?.N0?.size ?: 0)) {
                        val safeButton = boomMenu?.N0?.get(i)
                        safeButton?.e = listeners[i]
                    }
                }
            } else {
                // Without a listener the button is disabled, except the cancel button at index 4
                if (i != 4) {
                    if (boomMenu?.N0?.isNullOrEmpty() == false) {
                        if (i >= 0 && i < (boomMenu?.N0?.size ?: 0)) {
                            val safeButton = boomMenu?.N0?.get(i)

                            // Only buttons not yet disabled are changed, so repeated calls leave
                            // them as they are. The disabled state lasts until bindMenu rebuilds
                            // the buttons.
                            if (safeButton?.W == false) {
                                safeButton.W = true
                                val button = safeButton.b()
                                if (button != null) {
                                    button.B0 = true
                                    if (button.C0) {
                                        button.O()
                                    }
                                    button.y.setEnabled(!button.B0)
                                    if (button.w) {
                                        button.H()
                                        button.J()
                                        button.I()
                                    } else {
                                        button.D()
                                        button.F()
                                        button.E()
                                    }
                                    safeButton.a?.setColor(button.s())
                                }
                            }
                        }
                    }
                }
            }
        }

        boomMenu?.m(false)
    }

    override fun bind(viewBinding: TeamListingItemBinding, position: Int) {
        viewBinding.root.tag = TAG
        viewBinding.textPrimary.text = textPrimary
        viewBinding.textSecondary.text = textSecondary
        viewBinding.iconCake.visibility = if (isBirthday) View.VISIBLE else View.GONE

        // Pass clicks on the profile image on to the row
        viewBinding.imageProfile.setOnClickListener { viewBinding.root.performClick() }

        bindMenu(viewBinding)

        if (isTerminated) {
            viewBinding.textViewTerminated.visibility = View.VISIBLE
        } else {
            viewBinding.textViewTerminated.visibility = View.GONE
        }

        // Read before hide() below can set it to 0 on this same bind.
        if (height == null) {
            height = viewBinding.root.layoutParams.height
        }

        bindProfileImage(viewBinding)

        if (isHidden) {
            hide(viewBinding)
        } else {
            show(viewBinding)
        }
    }

    /**
     * Partial rebind that applies each payload present. With both hide and show present, show runs
     * last and wins. An empty payload list means a full bind.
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

    /**
     * Clears the buttons and positions before adding, so it can run again after the image loads or
     * on PAYLOAD_BOOM_MENU without duplicating buttons.
     */
    private fun bindMenu(viewBinding: TeamListingItemBinding) {
        boomMenu = viewBinding.boomMenuButton
        boomMenu?.N0?.clear()
        boomMenu?.customButtonPlacePositions?.clear()

        // The info button shows the profile image, falling back to what the image view currently shows
        val builderInfo = m_2.a_2()
        val normalImage = profileImageDrawable ?: viewBinding.imageProfile.drawable
        if (builderInfo.q !== normalImage) {
            builderInfo.q = normalImage
            val button = builderInfo.b()
            if (button != null) {
                com.zalnevan.fragments.R = normalImage
                if (button.w) {
                    button.H()
                } else {
                    button.D()
                }
            }
        }
        builderInfo.g("Info")
        builderInfo.c(R.color.colorPrimaryLight)
        val highlightedImage = profileImageDrawable ?: viewBinding.imageProfile.drawable
        if (builderInfo.r !== highlightedImage) {
            builderInfo.r = highlightedImage
            val button = builderInfo.b()
            if (button != null) {
                button.T = highlightedImage
                if (button.w) {
                    button.H()
                } else {
                    button.D()
                }
            }
        }
        builderInfo.h("Info")
        builderInfo.e(R.color.colorPrimaryLight)
        val imageRect = Rect(0, 0, 80.toPx(), 80.toPx())
        if (builderInfo.s !== imageRect) {
            builderInfo.s = imageRect
            val button = builderInfo.b()
            if (button != null) {
                button.U = imageRect
                button.P()
            }
        }
        builderInfo.E = 12
        builderInfo.g = false
        builderInfo.f = false

        val builderEmergency = m_2.a_2()
        builderEmergency.d(R.drawable.ic_local_hospital_white_24dp)
        builderEmergency.g("Emergency")
        builderEmergency.c(R.color.colorPrimaryLight)
        builderEmergency.f(R.drawable.ic_local_hospital_white_24dp)
        builderEmergency.h("Emergency")
        builderEmergency.e(R.color.boom_button_disabled)
        builderEmergency.E = 12
        builderEmergency.g = false
        builderEmergency.f = false

        val builderAccruals = m_2.a_2()
        builderAccruals.d(R.drawable.ic_insert_chart_white_24dp)
        builderAccruals.g("Accruals")
        builderAccruals.c(R.color.colorPrimaryLight)
        builderAccruals.f(R.drawable.ic_insert_chart_white_24dp)
        builderAccruals.h("Accruals")
        builderAccruals.e(R.color.boom_button_disabled)
        builderAccruals.E = 12
        builderAccruals.g = false
        builderAccruals.f = false

        val builderCompliance = m_2.a_2()
        builderCompliance.d(R.drawable.ic_clipboard_check_white_24dp)
        builderCompliance.g("Compliance")
        builderCompliance.c(R.color.colorPrimaryLight)
        builderCompliance.f(R.drawable.ic_clipboard_check_white_24dp)
        builderCompliance.h("Compliance")
        builderCompliance.e(R.color.boom_button_disabled)
        builderCompliance.E = 12
        builderCompliance.g = false
        builderCompliance.f = false

        val builderDocuments = m_2.a_2()
        builderDocuments.d(R.drawable.ic_description_white_24dp)
        builderDocuments.g("Documents")
        builderDocuments.c(R.color.colorPrimaryLight)
        builderDocuments.f(R.drawable.ic_insert_chart_white_24dp)
        builderDocuments.h("Documents")
        builderDocuments.e(R.color.boom_button_disabled)
        builderDocuments.E = 12
        builderDocuments.g = false
        builderDocuments.f = false

        val builderCancel = m_2.a_2()
        builderCancel.d(R.drawable.ic_clear_white_24dp)
        builderCancel.g("Cancel")
        builderCancel.c(R.color.ixtetia_red_1)
        builderCancel.f(R.drawable.ic_clear_white_24dp)
        builderCancel.h("Cancel")
        builderCancel.e(R.color.boom_button_disabled)
        builderCancel.E = 12
        // Cancel keeps this listener; showBoomMenu leaves index 4 enabled when its entry is null.
        builderCancel.e = j_2 {
            boomMenu?.s()
        }
        builderCancel.g = false
        builderCancel.f = false

        // Add order fixes the indexes used by showBoomMenu, with Cancel at index 4.
        boomMenu?.b(builderEmergency)
        boomMenu?.b(builderInfo)
        boomMenu?.b(builderAccruals)
        boomMenu?.b(builderCompliance)
        boomMenu?.b(builderCancel)
        boomMenu?.b(builderDocuments)

        // Button positions: three on an upper arc, three on a lower row
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(-15000), dpToPx(-4000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(0), dpToPx(-14000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(15000), dpToPx(-4000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(-22000), dpToPx(14000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(0), dpToPx(14000)))
        boomMenu?.customButtonPlacePositions?.add(PointF(dpToPx(22000), dpToPx(14000)))
    }

    private fun bindProfileImage(viewBinding: TeamListingItemBinding) {
        // With a cached drawable no request is made.
        if (profileImageDrawable == null) {
            if (!profileImageUri.isNullOrEmpty()) {
                viewBinding.shimmerLayoutProfileImage.startShimmerAnimation()

                // The image request carries the auth token as a header.
                val headersBuilder = i_2.a_2()
                headersBuilder.a(dataManager.authToken)
                val glideUrl = x2.f_2(
                    profileImageUri,
                    headersBuilder.b()
                )

                val requestBuilder = b_2.f(viewBinding.root).c(glideUrl)
                    .y(i3.f_2()
                           .n(R.drawable.profile_image_empty)
                           .h(R.drawable.profile_image_empty)
                           .d())

                // Shared options, created once and locked against further changes
                if (i3.f_2.S == null) {
                    val lockedOptions = i3.f_2().d()
                    // Throws if the new options are locked but not marked for auto-lock, rather
                    // than marking them.
                    if (lockedOptions.L && !lockedOptions.N) {
                        throw IllegalStateException("You cannot auto lock an already locked options object, try clone() first")
                    }
                    lockedOptions.N = true
                    lockedOptions.L = true
                    i3.f_2.S = lockedOptions
                }

                val request = requestBuilder.y(i3.f_2.S)
                request.Y = null
                request.x(object : e_2<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: g_2<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The shimmer also stops on failure. Returning true marks the failure as
                        // handled, so the target is not notified.
                        viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: g_2<Drawable>?,
                        dataSource: r2.a_2?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Caching first lets bindMenu give the Info button the loaded photo.
                        // Returning false leaves the view to receive the image as usual.
                        profileImageDrawable = resource
                        bindMenu(viewBinding)
                        viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
                        return false
                    }
                })
                request.W = c_2.d()
                request.A(viewBinding.imageProfile)
            } else {
                // With no URI no request is made, and the default image is shown.
                viewBinding.imageProfile.setImageResource(R.drawable.profile_image_empty)
                viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
            }
        } else {
            viewBinding.imageProfile.setImageDrawable(profileImageDrawable)
            viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
        }
    }

    /**
     * Scales by density / 160, so the large inputs above give small offsets. With density 2.0,
     * dpToPx(15000) = 15000 × 2 / 160 = 187.5 px.
     */
    private fun dpToPx(dp: Int): Float {
        return dp * (Resources.getSystem().displayMetrics.density / 160f)
    }

    /**
     * Height 0 as well as GONE, so the row takes no space in the list.
     */
    private fun hide(viewBinding: TeamListingItemBinding) {
        viewBinding.root.visibility = View.GONE
        viewBinding.root.layoutParams.height = 0

        isHidden = true
    }

    private fun show(viewBinding: TeamListingItemBinding) {
        viewBinding.root.visibility = View.VISIBLE
        // If no height was captured, the current layout height stays.
        height?.let { viewBinding.root.layoutParams.height = it }

        isHidden = false
    }

    companion object {
        const val TAG = "EmployeeItem"

        const val PAYLOAD_SHOW = "PAYLOAD_SHOW"
        const val PAYLOAD_HIDE = "PAYLOAD_HIDE"
        const val PAYLOAD_BOOM_MENU = "PAYLOAD_BOOM_MENU"
    }
}
