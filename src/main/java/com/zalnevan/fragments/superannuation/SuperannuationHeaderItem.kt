/*
 * A list row that labels the active filter and passes taps on the label to a listener supplied by
 * its owner. filterBy is mutable so the owner can change it and call notifyChanged to rebind.
 */
package com.zalnevan.fragments.superannuation

import android.view.View
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.SuperannuationHeaderItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class SuperannuationHeaderItem(
    var filterBy: SuperannuationContract.Filter = SuperannuationContract.Filter.CURRENT,
    val onFilterClickListener: View.OnClickListener
) : BindableItem<SuperannuationHeaderItemBinding>() {
    override fun getLayout(): Int = R.layout.superannuation_header_item

    override fun bind(viewBinding: SuperannuationHeaderItemBinding, position: Int) {
        with(viewBinding) {
            when (filterBy) {
                SuperannuationContract.Filter.ALL -> { textLeft.text = "All" }
                SuperannuationContract.Filter.CURRENT -> { textLeft.text = "Current" }
            }
            // Set again on every bind because Groupie reuses row views.
            textLeft.setOnClickListener(onFilterClickListener)
        }
    }
}
