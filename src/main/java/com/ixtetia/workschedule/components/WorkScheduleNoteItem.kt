package com.ixtetia.workschedule.components

import com.ixtetia.workschedule.R
import com.ixtetia.workschedule.databinding.ItemWorkScheduleNoteBinding
import fb.a_2

internal class WorkScheduleNoteItem(
    private val note: String
) : a_2<ItemWorkScheduleNoteBinding>() {

  override fun getLayout(): Int {
    return R.layout.item_work_schedule_note
  }

  override fun bind(
      viewBinding: ItemWorkScheduleNoteBinding,
      position: Int
  ) {
    // The note is shown as given, with no formatting or trimming.
    viewBinding.textNotes.text = note
  }
}
