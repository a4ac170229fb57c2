/*
 * Renders one answer option as a list row with its text and a check icon. The icon's tint and
 * selected state follow isSelected. A click marks only this row selected and reports it to the
 * listener, which clears the other rows. A SELECTED-payload rebind then repaints just the icon.
 */
package com.zalnevan.fragments.announcements.responses

import android.content.res.ColorStateList
import com.ixtetia.common.extensions.getColor
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemAnnouncementAnswerItemBinding

class AnnouncementAnswerItem(
    val name: String,
    var isSelected: Boolean,
    private val onClickListener: OnItemClickListener
) : BindableItem<ItemAnnouncementAnswerItemBinding>() {

    /**
     * Passed to notifyChanged so bind refreshes only the check icon, not the text and click
     * handler.
     */
    enum class Payload {
        SELECTED
    }

    override fun getLayout(): Int = R.layout.item_announcement_answer_item

    override fun bind(
        viewBinding: ItemAnnouncementAnswerItemBinding,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The caller has already updated isSelected, so only the icon is repainted. Any other
        // payload, or none, falls through to a full bind.
        if (payloads?.contains(Payload.SELECTED) == true) {
            setSelected(viewBinding, isSelected)
        } else {
            bind(viewBinding, position)
        }
    }

    private fun setSelected(viewBinding: ItemAnnouncementAnswerItemBinding, selected: Boolean) {
        isSelected = selected
        viewBinding.updateSelectedColor()
    }

    override fun bind(viewBinding: ItemAnnouncementAnswerItemBinding, position: Int) {
        viewBinding.textOption.text = name
        viewBinding.updateSelectedColor()
        // A click only ever selects the row and always reports true; deselection happens
        // elsewhere.
        viewBinding.root.setOnClickListener { view ->
            view.isSelected = true
            isSelected = true
            onClickListener.onItemClicked(item = this, isSelected = true)
        }
    }

    private fun ItemAnnouncementAnswerItemBinding.updateSelectedColor() {
        val tintColor = getColor(
            root.context, R.color.ixtetia_green_1, R.color.ixtetia_purple_1
        ) {
            isSelected
        }
        // If getColor yields null, the icon keeps its previous tint and selected state.
        tintColor ?: return
        iconCheck.imageTintList = ColorStateList.valueOf(tintColor)
        iconCheck.isSelected = isSelected
    }

    interface OnItemClickListener {
        fun onItemClicked(item: AnnouncementAnswerItem, isSelected: Boolean) = Unit
    }
}
