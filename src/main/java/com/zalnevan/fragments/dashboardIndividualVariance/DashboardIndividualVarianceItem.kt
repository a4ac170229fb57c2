/*
 * Shows one row of the variance filter list through Groupie data binding. The constructor fixes an
 * icon, two text lines and a click listener, which bind copies onto the inflated layout each time
 * the row is drawn.
 */
package com.zalnevan.fragments.dashboardIndividualVariance

import android.graphics.drawable.Drawable
import android.view.View
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.DashboardIndividualVarianceFilterItemBinding
import com.xwray.groupie.databinding.BindableItem

class DashboardIndividualVarianceItem(private val primaryText: String, private val secondaryText: String, private val itemIcon: Drawable?, private val onClickListener: View.OnClickListener) : BindableItem<DashboardIndividualVarianceFilterItemBinding>() {

    /**
     * Set only in bind, so it stays null until the row has been bound once, then holds the latest
     * root view.
     */
    var view: View? = null
    override fun getLayout() = R.layout.dashboard_individual_variance_filter_item
    override fun bind(viewBinding: DashboardIndividualVarianceFilterItemBinding, position: Int) {
        view = viewBinding.root
        viewBinding.icon.setImageDrawable(itemIcon)
        viewBinding.textPrimary.text = primaryText
        viewBinding.textSecondary.text = secondaryText
        // The listener goes on the root view, so a tap anywhere on the row triggers it.
        viewBinding.root.setOnClickListener(onClickListener)
    }

}
