/*
 * Renders one employee row of a compliance list for Groupie's data-binding adapter: name, status
 * text, a terminated marker, a tinted status icon, and a profile picture loaded with Glide.
 * Identity and equality both come from the model alone, so two items with equal models count as
 * the same, unchanged row. Row clicks reach the optional callback either through the listener set
 * in bind or through the static dispatchClick.
 */
package com.zalnevan.fragments.compliance

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixtetia.datacache.DataManager
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemEmployeeComplianceBinding

import com.xwray.groupie.databinding.BindableItem

class EmployeeComplianceItem(
    val model: ComplianceViewModel.EmployeeItemModel,
    val dataManager: DataManager,
    val onClickListener: ((EmployeeComplianceItem) -> Unit)? = null
) : BindableItem<ItemEmployeeComplianceBinding>() {

    override fun getLayout(): Int = R.layout.item_employee_compliance

    /**
     * Derived from the model's hash, so items with equal models share an id; distinct models can
     * still collide, since different values may hash alike.
     */
    override fun getId(): Long {
        return model.hashCode().toLong()
    }

    /**
     * Compares only the model; dataManager and onClickListener are ignored, so an item whose
     * listener changed still counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is EmployeeComplianceItem && other.model == model
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun bind(viewBinding: ItemEmployeeComplianceBinding, position: Int): Unit =
        viewBinding.run {
            root.setOnClickListener(::handleClick)

            textPrimary.text = model.employeeName
            textSecondary.text = model.statusDescription
            textEnd.isVisible = model.isTerminated

            // Used as an expression, this when must cover every Status, so a new status value
            // needs a branch here. Current and no-requirements share the green check, expires-soon
            // keeps the check in orange, and expired and missing get a red cross.
            val (statusIcon, statusIconColor) = when (model.status) {
                ComplianceViewModel.Status.CURRENT,
                ComplianceViewModel.Status.NO_REQUIREMENTS -> R.drawable.ic_check_black_24dp to R.color.ixtetia_green_1

                ComplianceViewModel.Status.EXPIRES_SOON -> R.drawable.ic_check_black_24dp to R.color.ixtetia_orange_1

                ComplianceViewModel.Status.EXPIRED,
                ComplianceViewModel.Status.MISSING -> R.drawable.ic_close_black_24dp to R.color.ixtetia_red_1
            }

            imageStatus.setImageResource(statusIcon)
            imageStatus.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(root.context, statusIconColor))

            if (model.profilePictureUri != null) {
                progressSpinner.isVisible = true

                // Loads the profile picture as a circle-cropped drawable; the spinner hides once loading ends
                val requestManager = Glide.with(imageEmployee.context)
                // Plain concatenation: the address is exactly urlBase followed by the URI, with no
                // separator added between them.
                val url = dataManager.urlBase + model.profilePictureUri
                val requestBuilder = requestManager.load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                val circleCrop = requestBuilder.circleCrop()
                circleCrop.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressSpinner.isInvisible = true
                        // Returning false leaves Glide's default handling in place, so the target
                        // still gets the error or loaded drawable; this listener only hides the
                        // spinner.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressSpinner.isInvisible = true
                        return false
                    }
                }).into(imageEmployee)
            } else {
                // Cancels any load a recycled view still has pending, so an earlier row's picture
                // cannot arrive after the placeholder is set.
                Glide.with(imageEmployee.context).clear(imageEmployee)
                imageEmployee.setImageResource(R.drawable.profile_image_empty)
                // isInvisible keeps the spinner's space in the layout, unlike setting isVisible to
                // false.
                progressSpinner.isInvisible = true
            }
        }

    private fun handleClick(@Suppress("UNUSED_PARAMETER") v: View) {
        onClickListener?.invoke(this)
    }

    companion object {
        /**
         * The row's click, for EmployeeComplianceClickListener.
         */
        @JvmStatic
        fun dispatchClick(item: EmployeeComplianceItem, view: View) = item.handleClick(view)
    }
}
