/*
 * Binds one employee's group of work-restriction alerts as a card holding a nested list, with one
 * WorkRestrictionAlertItem row per alert. When isTeams is set, the card also shows the employee's
 * name and a round profile photo. Glide loads the photo from dataManager.urlBase plus the
 * employee's relative path, sends the auth token as a header, and runs a shimmer while it loads.
 * Outside team mode the name and shimmer views are hidden and no image is requested.
 */
package com.zalnevan.fragments.workrestrictions

import android.graphics.drawable.Drawable

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.datacache.DataManager
import com.ixtetia.libraryextensions.startShimmerAnimation
import com.ixtetia.libraryextensions.stopShimmerAnimation
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.WorkRestrictionAlertsItemBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.databinding.BindableItem

class WorkRestrictionAlertsItem(
        private val workRestrictionBreach: WorkRestrictionAlertsModel,
        private val isTeams: Boolean,
        private val dataManager: DataManager
) : BindableItem<WorkRestrictionAlertsItemBinding>() {

    private fun bindProfileImage(viewBinding: WorkRestrictionAlertsItemBinding) {
        if (this.profileImageUri.isNeitherNullNorBlank) {
            viewBinding.shimmerLayoutProfileImage.startShimmerAnimation()

            // The token is read from dataManager when the card binds and is sent as the
            // X-Auth-Token header of this image request.
            val glideUrl = LazyHeaders.Builder()
                    .addHeader("X-Auth-Token", dataManager.authToken)
                    .build()

            val request = Glide.with(viewBinding.root)
                    .load(GlideUrl(profileImageUri, glideUrl))
                    .apply(RequestOptions().placeholder(R.drawable.profile_image_empty).error(R.drawable.profile_image_empty).circleCrop())
            // Shared circle-crop options, created once
            request.apply(RequestOptions.circleCropTransform())
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
                            // Returning false lets Glide put the loaded image into the view with
                            // the cross-fade.
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>,
                                                  isFirstResource: Boolean): Boolean {
                            viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
                            // Returning true marks the failure as handled, so Glide skips the
                            // target's own failure handling and the view keeps the placeholder
                            // instead of receiving the error drawable; the shimmer stops in both
                            // callbacks.
                            return true
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding.imageEmployee)
        } else {
            // Clearing cancels any earlier request on this recycled view, so a late image for
            // another employee cannot land after the empty image is set.
            Glide.with(viewBinding.root).clear(viewBinding.imageEmployee)
            viewBinding.imageEmployee.setImageResource(R.drawable.profile_image_empty)
            viewBinding.shimmerLayoutProfileImage.stopShimmerAnimation()
        }
    }

    /**
     * A null or blank relative path gives null, which sends bindProfileImage to the empty image;
     * otherwise the path is appended to urlBase with no separator added, so the slash between them
     * must come from one of the two.
     */
    private val profileImageUri: String?
        get() = workRestrictionBreach.employee?.profileImageUri
                ?.takeIf { it.isNeitherNullNorBlank }
                ?.let { dataManager.urlBase + it }

    override fun getLayout() = R.layout.work_restriction_alerts_item

    override fun bind(viewBinding: WorkRestrictionAlertsItemBinding, position: Int) {

        viewBinding.textEmployeeName.isVisible = isTeams
        viewBinding.shimmerLayoutProfileImage.isVisible = isTeams

        // Set the employee names and profile images on the parent item
        viewBinding.textEmployeeName.text = workRestrictionBreach.employee?.name
        if(isTeams) bindProfileImage(viewBinding)

        (viewBinding.recyclerView.layoutManager as? LinearLayoutManager)
                ?.setInitialPrefetchItemCount(workRestrictionBreach.alerts?.size ?: 0)
        viewBinding.recyclerView.apply {
            // A new adapter and section are built on every bind, so rows from a recycled card's
            // previous group are dropped; null alerts give an empty list.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(Section().apply {
                    update(workRestrictionBreach.alerts?.map { WorkRestrictionAlertItem(it) } ?: listOf())
                })
            }
        }
    }
}
