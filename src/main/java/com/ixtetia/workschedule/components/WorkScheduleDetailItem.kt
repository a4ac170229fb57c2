/*
 * Binds one schedule detail row: a primary text and a secondary text, which is either a plain
 * string or styled text, with an optional colour and click listener.
 */
package com.ixtetia.workschedule.components

import android.text.Spanned
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ixtetia.workschedule.R
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.databinding.ItemWorkScheduleDetailItemBinding

class WorkScheduleDetailItem(
  var primary: String,
  var spanned: Spanned? = null,
  var secondary: String? = null,
  @ColorRes
  var secondaryTextColor: Int? = null,
  var onClickListener: View.OnClickListener? = null
) : BindableItem<ItemWorkScheduleDetailItemBinding>() {

  override fun getLayout(): Int {
    return R.layout.item_work_schedule_detail_item
  }

  override fun bind(
    viewBinding: ItemWorkScheduleDetailItemBinding,
    position: Int
  ) {
    viewBinding.textPrimary.text = primary
    // A plain secondary string wins over the spanned text when both are given; when neither is
    // set, the text is cleared.
    viewBinding.textSecondary.text = secondary ?: spanned
    // A null listener removes any listener left from an earlier bind of a reused view.
    viewBinding.textSecondary.setOnClickListener(onClickListener)
    // The colour is set on every bind, defaulting to ixtetiaGray3, so a reused view never keeps
    // an earlier colour.
    viewBinding.textSecondary.setTextColor(
        ContextCompat.getColor(
            viewBinding.root.context,
            secondaryTextColor
                ?: R.color.ixtetiaGray3
        )
    )
  }
}
