package com.zalnevan.fragments.workrestrictions

import android.graphics.drawable.Drawable

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import b3.c_2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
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

import fb.a_2

import i3.e_2

import j3.g_2

import x2.f_2
import x2.i_2

/**
 * One row per employee, holding a nested list of that employee's alerts. isTeams turns on the name
 * and photo.
 */
class WorkRestrictionAlertsItem(
        private val workRestrictionBreach: WorkRestrictionAlertsModel,
        private val isTeams: Boolean,
        private val dataManager: DataManager
) : a_2<WorkRestrictionAlertsItemBinding>() {

    private fun bindProfileImage(viewBinding: WorkRestrictionAlertsItemBinding) {
        // profileImageUri is recomputed on each access and is null for a missing or blank path.
        if (this.profileImageUri.isNeitherNullNorBlank()) {
            startShimmerAnimation(viewBinding.shimmerLayoutProfileImage)

            val glideUrl = i_2.a_2()
                    .a(dataManager.authToken)
                    .b()

            val request = Glide.with(viewBinding.root)
                    .load(f_2(profileImageUri, glideUrl))
                    .apply(i3.f_2().n(R.drawable.profile_image_empty).h(R.drawable.profile_image_empty).d())
            // Shared auto-cloning options, created once
            if (i3.f_2.S == null) {
                val sharedOptions = i3.f_2().d()
                if (sharedOptions.L && !sharedOptions.N) {
                    throw IllegalStateException("You cannot auto lock an already locked options object, try clone() first")
                }
                // The flags are set only after the check, so a throw leaves S unassigned.
                sharedOptions.N = true
                sharedOptions.L = true
                i3.f_2.S = sharedOptions
            }
            request.apply(i3.f_2.S)
                    .listener(object : e_2<Drawable> {
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: g_2<Drawable>?,
                                                     dataSource: r2.a_2?, isFirstResource: Boolean): Boolean {
                            // Both callbacks stop the shimmer, so it ends whether the load
                            // succeeds or fails.
                            stopShimmerAnimation(viewBinding.shimmerLayoutProfileImage)
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: g_2<Drawable>?,
                                                  isFirstResource: Boolean): Boolean {
                            stopShimmerAnimation(viewBinding.shimmerLayoutProfileImage)
                            return true
                        }
                    })
                    .transition(c_2.d())
                    .into(viewBinding.imageEmployee)
        } else {
            // With no usable URI the placeholder shows at once and the shimmer is stopped.
            viewBinding.imageEmployee.setImageResource(R.drawable.profile_image_empty)
            stopShimmerAnimation(viewBinding.shimmerLayoutProfileImage)
        }
    }

    /**
     * A relative path is joined to urlBase by plain concatenation, so the slash between them must
     * come from one of the two values.
     */
    private val profileImageUri: String?
        get() = workRestrictionBreach.employee?.profileImageUri
                ?.takeIf { it.isNeitherNullNorBlank() }
                ?.let { dataManager.urlBase + it }

    override fun getLayout() = R.layout.work_restriction_alerts_item

    override fun bind(viewBinding: WorkRestrictionAlertsItemBinding, position: Int) {

        // Outside the team view the name and shimmer are hidden and no image load starts.
        viewBinding.textEmployeeName.isVisible = isTeams
        viewBinding.shimmerLayoutProfileImage.isVisible = isTeams

        // Set the employee names and profile images on the parent item
        viewBinding.textEmployeeName.text = workRestrictionBreach.employee?.name
        if(isTeams) bindProfileImage(viewBinding)

        (viewBinding.recyclerView.layoutManager as? LinearLayoutManager)
                ?.setInitialPrefetchItemCount(workRestrictionBreach.alerts?.size ?: 0)
        viewBinding.recyclerView.apply {
            // A fresh adapter is built on every bind; null alerts give an empty section.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(Section().apply {
                    update(workRestrictionBreach.alerts?.map { WorkRestrictionAlertItem(it) } ?: listOf())
                })
            }
        }
    }
}
