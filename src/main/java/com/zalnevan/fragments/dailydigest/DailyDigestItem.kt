/*
 * Renders one daily digest entry as a Groupie data-binding row. On each bind, the item's type
 * picks the icon and a two-line title, the count fills the badge, and the subtitle is built from
 * that title. Tapping the row hands this item back to the caller's click callback.
 */
package com.zalnevan.fragments.dailydigest

import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemDailyDigestBinding
import com.xwray.groupie.databinding.BindableItem

class DailyDigestItem(
    val dailyDigestItem: DailyDigestViewModel.DailyDigestItemModel,
    val onClickListener: (DailyDigestItem) -> Unit
) : BindableItem<ItemDailyDigestBinding>() {

    override fun getLayout(): Int = R.layout.item_daily_digest

    override fun bind(viewBinding: ItemDailyDigestBinding, position: Int) {
        // The listener is set again on every bind because rows can be reused for other items, and
        // it passes this item so the caller can read its type and count.
        viewBinding.root.setOnClickListener { onClickListener(this) }
        // The when covers every enum constant and has no else branch, so a new DailyDigestItemType
        // will not compile until a branch is added here. Each branch sets the badge and icon as
        // side effects and yields the title, with a newline where the row wraps.
        val title = when (dailyDigestItem.type) {
            DailyDigestViewModel.DailyDigestItemType.INDIVIDUAL_WORK_RESTRICTION -> {
                viewBinding.textViewBadge.text = dailyDigestItem.count.toString()
                viewBinding.imageViewIcon.setImageResource(R.drawable.ic_notifications_black_24dp)
                "Your Work\nRestriction Alerts"
            }
            DailyDigestViewModel.DailyDigestItemType.TEAM_WORK_RESTRICTION -> {
                viewBinding.textViewBadge.text = dailyDigestItem.count.toString()
                viewBinding.imageViewIcon.setImageResource(R.drawable.ic_notifications_black_24dp)
                "Team Work\nRestriction Alerts"
            }
            DailyDigestViewModel.DailyDigestItemType.TIMESHEET_APPROVAL -> {
                viewBinding.textViewBadge.text = dailyDigestItem.count.toString()
                viewBinding.imageViewIcon.setImageResource(R.drawable.ic_clipboard_text)
                "Timesheet\nApprovals"
            }
            DailyDigestViewModel.DailyDigestItemType.LEAVE_APPROVAL -> {
                viewBinding.textViewBadge.text = dailyDigestItem.count.toString()
                viewBinding.imageViewIcon.setImageResource(R.drawable.ic_airplanemode_active_black_24dp)
                "Leave\nApprovals"
            }
            DailyDigestViewModel.DailyDigestItemType.INDIVIDUAL_COMPLIANCE -> {
                viewBinding.textViewBadge.text = dailyDigestItem.count.toString()
                viewBinding.imageViewIcon.setImageResource(R.drawable.ic_format_list_checkbox_black_24dp)
                "Your\nCompliance"
            }
            DailyDigestViewModel.DailyDigestItemType.TEAM_COMPLIANCE -> {
                viewBinding.textViewBadge.text = dailyDigestItem.count.toString()
                viewBinding.imageViewIcon.setImageResource(R.drawable.ic_format_list_checkbox_black_24dp)
                "Team\nCompliance"
            }
            DailyDigestViewModel.DailyDigestItemType.DRAFT_TIMESHEET -> {
                viewBinding.textViewBadge.text = dailyDigestItem.count.toString()
                viewBinding.imageViewIcon.setImageResource(R.drawable.ic_draft_black_24dp)
                "Draft\nTimesheets"
            }
        }
        viewBinding.textViewTitle.text = title
        // The subtitle reuses the title on one line, for example "Leave\nApprovals" becomes "View
        // Leave Approvals".
        viewBinding.textViewSubtitle.text = "View ${title.replace("\n", " ")}"
    }
}
