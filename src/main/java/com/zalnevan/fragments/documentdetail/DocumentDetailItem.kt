/*
 * A Groupie list row that shows a primary text, then either a secondary text or a checkbox, plus
 * an optional tinted icon. The full bind sets texts, colour and click handlers, then calls
 * bindIcon and bindIsChecked. The payload bind reruns only the helpers that were asked for. Every
 * click goes through a companion dispatch helper, which drops the event while canEdit is false.
 * equals compares the shown fields, while isSameAs matches rows by primary text alone.
 */
package com.zalnevan.fragments.documentdetail

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemDocumentDetailBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Simple item, that displays 2 texts and optionally a button.
 */
class DocumentDetailItem(
    val textPrimary: String? = null,
    var textSecondary: String? = null,
    var iconRes: Int? = null,
    /**
     * default: #DE000000
     */
    private val textPrimaryColor: Int? = null,
    var onClickListener: OnItemClickListener? = null,
    var canEdit: Boolean = true,
    var isChecked: Boolean? = null
) : BindableItem<ItemDocumentDetailBinding>() {

    /**
     * By default, primary-text and icon clicks fall through to onItemClicked, so an implementer
     * who overrides only that method gets all three. Long clicks do nothing unless overridden.
     */
    interface OnItemClickListener {
        fun onItemClicked(item: DocumentDetailItem) {}
        fun onTextPrimaryClicked(item: DocumentDetailItem) {
            onItemClicked(item)
        }

        fun onIconClicked(item: DocumentDetailItem) {
            onItemClicked(item)
        }

        fun onItemLongClicked(item: DocumentDetailItem) {}
    }

    /**
     * These are the values the payload bind looks for. A non-empty payload list that holds none of
     * them rebinds nothing.
     */
    enum class Payload {
        TEXT_SECONDARY, ICON, IS_CHECKED
    }

    override fun getLayout(): Int = R.layout.item_document_detail

    /**
     * Each bindIcon call sets this to the icon view it just bound. It stays null until the item is
     * first bound.
     */
    var icon: View? = null

    companion object {
        @JvmStatic
        fun dispatchIconClick(item: DocumentDetailItem, v: View) {
            // While canEdit is false the click is silently ignored, even if a listener is set.
            if (item.canEdit) {
                item.onClickListener?.onIconClicked(item)
            }
        }

        fun dispatchTextPrimaryClick(item: DocumentDetailItem, v: View) {
            if (item.canEdit) {
                item.onClickListener?.onTextPrimaryClicked(item)
            }
        }

        @JvmStatic
        fun dispatchItemClick(item: DocumentDetailItem, v: View) {
            if (item.canEdit) {
                item.onClickListener?.onItemClicked(item)
            }
        }

        /**
         * This returns true whether or not the listener ran, so every long press is reported as
         * handled.
         */
        fun dispatchItemLongClick(item: DocumentDetailItem, v: View): Boolean {
            if (item.canEdit) {
                item.onClickListener?.onItemLongClicked(item)
            }
            return true
        }
    }

    override fun equals(other: Any?): Boolean {
        val item = other as? DocumentDetailItem ?: return false
        return item.textPrimary == textPrimary &&
            item.textSecondary == textSecondary &&
            item.iconRes == iconRes &&
            item.canEdit == canEdit &&
            item.isChecked == isChecked &&
            item.textPrimaryColor == textPrimaryColor
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Rows count as the same row when their primary texts match, including when both are null. A
     * change to any other field then shows up through equals as a content change of that row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        val item = other as? DocumentDetailItem
        return item?.textPrimary == textPrimary
    }

    private val defaultTextColor = Color.parseColor("#DE000000")

    override fun bind(viewBinding: ItemDocumentDetailBinding, position: Int) {
        viewBinding.apply {
            textPrimary.text = this@DocumentDetailItem.textPrimary ?: ""
            textSecondary.text = this@DocumentDetailItem.textSecondary ?: ""

            root.setOnClickListener { dispatchItemClick(this@DocumentDetailItem, it) }
            root.setOnLongClickListener { dispatchItemLongClick(this@DocumentDetailItem, it) }

            textPrimary.setOnClickListener { dispatchTextPrimaryClick(this@DocumentDetailItem, it) }
            icon.setOnClickListener { dispatchIconClick(this@DocumentDetailItem, it) }

            // The colour is set on every full bind, even with no custom colour, so a recycled view
            // does not keep the last item's colour.
            textPrimaryColor?.let {
                textPrimary.setTextColor(it)
            } ?: textPrimary.setTextColor(defaultTextColor)

            bindIcon(viewBinding)
            bindIsChecked(viewBinding)
        }
    }

    override fun bind(viewBinding: ItemDocumentDetailBinding, position: Int, payloads: List<Any>?) {
        // A null or empty payload list means a full rebind.
        if (payloads.isNullOrEmpty()) {
            bind(viewBinding, position)
        } else {
            // Each payload is checked on its own, so one update can refresh several parts.
            if (payloads.contains(Payload.TEXT_SECONDARY)) {
                bindTextSecondary(viewBinding)
            }
            if (payloads.contains(Payload.ICON)) {
                bindIcon(viewBinding)
            }
            if (payloads.contains(Payload.IS_CHECKED)) {
                bindIsChecked(viewBinding)
            }
        }
    }

    /**
     * Helper to change text of textSecondary without binding everything
     */
    private fun bindTextSecondary(viewBinding: ItemDocumentDetailBinding) {
        viewBinding.textSecondary.text = textSecondary ?: ""
    }

    private fun bindIcon(viewBinding: ItemDocumentDetailBinding) {
        // The icon is shown only when iconRes is set and the item is editable. When canEdit is
        // false, an icon that was set stays hidden.
        if (iconRes != null && canEdit) {
            viewBinding.icon.setImageResource(iconRes!!)
            // The clear drawable gets a red tint, and any other icon gets the purple one.
            if (iconRes == R.drawable.ic_clear_white_24dp) {
                viewBinding.icon.setColorFilter(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.ixtetia_red_1
                    )
                )
            } else {
                viewBinding.icon.setColorFilter(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.ixtetia_purple_2
                    )
                )
            }
            viewBinding.icon.visibility = View.VISIBLE
        } else {
            viewBinding.icon.visibility = View.GONE
        }
        this.icon = viewBinding.icon
    }

    private fun bindIsChecked(viewBinding: ItemDocumentDetailBinding) {
        // A non-null isChecked puts the checkbox in place of the secondary text. Both branches set
        // both visibilities, so a recycled view is always reset.
        if (isChecked != null) {
            viewBinding.checkBox.visibility = View.VISIBLE
            viewBinding.textSecondary.visibility = View.GONE
            viewBinding.checkBox.isChecked = isChecked!!
        } else {
            viewBinding.checkBox.visibility = View.GONE
            viewBinding.textSecondary.visibility = View.VISIBLE
        }
    }
}
