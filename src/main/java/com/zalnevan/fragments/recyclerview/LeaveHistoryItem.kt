package com.zalnevan.fragments.recyclerview

import android.view.ViewGroup
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemLeaveHistoryBinding
import com.zalnevan.fragments.leavehistory.LeaveHistoryView
import com.xwray.groupie.databinding.BindableItem

class LeaveHistoryItem(private val leaveHistoryView: LeaveHistoryView) :
    BindableItem<ItemLeaveHistoryBinding>() {

    override fun getLayout() = R.layout.item_leave_history

    override fun bind(viewBinding: ItemLeaveHistoryBinding, position: Int) {
        // The single shared view is detached from any previous parent before it is added, since a
        // view can have just one parent.
        viewBinding.container.removeAllViews()
        (leaveHistoryView.parent as? ViewGroup)?.removeView(leaveHistoryView)
        viewBinding.container.addView(leaveHistoryView)

        leaveHistoryView.animateChart()
    }
}
