/*
 * Shows a single fixed note string in its own list row, written into the layout's notes text view
 * each time the row is bound.
 */
package com.ixtetia.workschedule.components

import com.ixtetia.workschedule.R
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.databinding.ItemWorkScheduleNoteBinding

class WorkScheduleNoteItem(
    private val note: String
) : BindableItem<ItemWorkScheduleNoteBinding>() {

  override fun getLayout(): Int {
    return R.layout.item_work_schedule_note
  }

  override fun bind(
      viewBinding: ItemWorkScheduleNoteBinding,
      position: Int
  ) {
    viewBinding.textNotes.text = note
  }
}
