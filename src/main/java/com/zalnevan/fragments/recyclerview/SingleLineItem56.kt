/*
 * Binds a single-line row with text and optional start and end icons, forwarding taps to
 * caller-supplied lambdas that receive the item itself. The whole row reports primary clicks,
 * while the end icon gets its own listener only when it is shown.
 */
package com.zalnevan.fragments.recyclerview

import android.view.View
import androidx.annotation.DrawableRes
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemSingleLine56dpBinding
import com.xwray.groupie.databinding.BindableItem

class SingleLineItem56(
    val id: Long? = null,
    val textPrimary: String? = null,
    @DrawableRes val iconStart: Int? = null,
    @DrawableRes val iconEnd: Int? = null,
    val onItemClickListener: ((SingleLineItem56) -> Unit)? = null,
    val onItemEndClickListener: ((SingleLineItem56) -> Unit)? = null
) : BindableItem<ItemSingleLine56dpBinding>() {
    override fun getLayout() = R.layout.item_single_line_56dp

    override fun bind(viewBinding: ItemSingleLine56dpBinding, position: Int) {
        viewBinding.text.setText(textPrimary)

        viewBinding.layoutSingleLine56dp.setOnClickListener { view -> onPrimaryClick(this, view) }

        // A null icon is hidden with GONE so it takes no space in the row.
        if (iconStart != null) {
            viewBinding.iconStart.setImageResource(iconStart)
            viewBinding.iconStart.visibility = View.VISIBLE
        } else {
            viewBinding.iconStart.visibility = View.GONE
        }

        if (iconEnd != null) {
            viewBinding.iconEnd.setImageResource(iconEnd)
            viewBinding.iconEnd.setOnClickListener { view -> onEndClick(this, view) }
            viewBinding.iconEnd.visibility = View.VISIBLE
        } else {
            // Clearing the listener stops a recycled view from firing the end callback of an
            // earlier item.
            viewBinding.iconEnd.setOnClickListener(null)
            viewBinding.iconEnd.visibility = View.GONE
        }
    }

    /**
     * A caller-supplied id gives the row a stable identity, and without one Groupie's own
     * generated id is used.
     */
    override fun getId(): Long = id ?: super.getId()

    companion object {
        @JvmStatic
        fun onPrimaryClick(item: SingleLineItem56, view: View) {
            item.onItemClickListener?.invoke(item)
        }

        @JvmStatic
        fun onEndClick(item: SingleLineItem56, view: View) {
            item.onItemEndClickListener?.invoke(item)
        }
    }
}
