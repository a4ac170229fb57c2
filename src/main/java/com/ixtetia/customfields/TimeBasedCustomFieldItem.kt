/*
 * Defines a Groupie list row for a custom field that shows an icon, a title, a text value with a
 * hint, a switch value and a duration with a hint. bind copies these into the data-binding
 * variables and connects the click and checked-change listeners to the callbacks given at
 * construction. Groupie's diff uses equals and hashCode to tell whether a row's content changed,
 * while isSameAs decides row identity. boolValue is the only mutable state, and each switch change
 * writes to it.
 */
package com.ixtetia.customfields

import android.view.View
import android.widget.CompoundButton

import com.ixtetia.customfields.databinding.ItemTimeBasedCustomFieldBinding

import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TimeBasedCustomFieldItem(
        private val canEdit: Boolean,
        private val icon: Int,
        private val title: String?,
        private val value: String?,
        private val valueHint: String?,
        private var boolValue: Boolean?,
        private val duration: String?,
        private val durationHint: String?,
        private val onValueClicked: View.OnClickListener?,
        private val onCheckChanged: ((Boolean) -> Unit)?,
        private val onDurationClicked: View.OnClickListener?
) : BindableItem<ItemTimeBasedCustomFieldBinding>() {

    /**
     * onCheckChanged is not compared, so two items that differ only in that lambda are equal;
     * hashCode also skips it, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TimeBasedCustomFieldItem) {
            if (other.canEdit == canEdit &&
                    other.title == title &&
                    other.icon == icon &&
                    other.value == value &&
                    other.valueHint == valueHint &&
                    other.boolValue == boolValue &&
                    other.duration == duration &&
                    other.durationHint == durationHint &&
                    other.onValueClicked == onValueClicked &&
                    other.onDurationClicked == onDurationClicked) {
                return true
            }
        }
        return false
    }

    override fun getLayout(): Int {
        return R.layout.item_time_based_custom_field
    }

    override fun hashCode(): Int {
        // 1231 and 1237 match Boolean.hashCode for true and false, and each later field is folded
        // in with the multiply-by-31 step in the same order that equals checks it.
        var result = if (canEdit) 1231 else 1237
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + icon
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (valueHint?.hashCode() ?: 0)
        result = 31 * result + (boolValue?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (durationHint?.hashCode() ?: 0)
        result = 31 * result + (onValueClicked?.hashCode() ?: 0)
        result = 31 * result + (onDurationClicked?.hashCode() ?: 0)
        return result
    }

    /**
     * Every TimeBasedCustomFieldItem counts as the same row as every other, so equals alone
     * decides whether Groupie rebinds or animates a change.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TimeBasedCustomFieldItem
    }

    override fun bind(viewBinding: ItemTimeBasedCustomFieldBinding, position: Int) {
        with (viewBinding) {
            // The binding exposes variables with the same names as the item's fields, so
            // this@TimeBasedCustomFieldItem is needed to read the item's values and not the
            // binding's.
            this.canEdit = this@TimeBasedCustomFieldItem.canEdit
            this.icon = this@TimeBasedCustomFieldItem.icon
            this.title = this@TimeBasedCustomFieldItem.title
            this.value = this@TimeBasedCustomFieldItem.value
            this.valueHint = this@TimeBasedCustomFieldItem.valueHint
            this.boolValue = this@TimeBasedCustomFieldItem.boolValue
            this.duration = this@TimeBasedCustomFieldItem.duration
            this.durationHint = this@TimeBasedCustomFieldItem.durationHint
            this.onDurationClicked = this@TimeBasedCustomFieldItem.onDurationClicked
            // The edit icon is always passed as the clicked view
            onValueClicked = View.OnClickListener { this@TimeBasedCustomFieldItem.onValueClicked?.onClick(ivEdit) }
            // The new state is stored before the callback runs, so equals and hashCode already
            // match what the switch shows if the callback rebuilds the list.
            swValue.setOnCheckedChangeListener { _, isChecked ->
                this@TimeBasedCustomFieldItem.boolValue = isChecked
                onCheckChanged?.invoke(isChecked)
            }
        }
    }

    companion object {
        /** The switch's checked-change lambda of bind, for CheckedChangeDispatcher (2). */
        @JvmStatic
        fun onCheckedChanged(item: TimeBasedCustomFieldItem, button: CompoundButton, isChecked: Boolean) {
            // Does the same as the switch listener set in bind: it stores the state first and then
            // notifies onCheckChanged if one was given.
            item.boolValue = isChecked
            item.onCheckChanged?.invoke(isChecked)
        }
    }
}
