/*
 * Renders an empty-state row in a Groupie list: an icon recoloured with a tint colour resource,
 * and a line of text. Every constructor value has a default, so a bare EmptyStateItem() shows the
 * cancel icon in the purple tint with the default string.
 */
package com.zalnevan.fragments.recyclerview

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemEmptyStateBinding
import com.xwray.groupie.databinding.BindableItem

class EmptyStateItem(
    val message: String? = null,
    @DrawableRes val drawableId: Int = R.drawable.ic_cancel_black_24dp,
    @ColorRes val iconTint: Int = R.color.ixtetia_purple_1
) : BindableItem<ItemEmptyStateBinding>() {
    override fun getLayout() = R.layout.item_empty_state

    override fun bind(viewBinding: ItemEmptyStateBinding, position: Int) {
        // ColorStateList.valueOf gives one colour for every view state, so the icon keeps the same
        // tint whatever state the view is in.
        viewBinding.image.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                viewBinding.root.context,
                iconTint
            )
        )
        viewBinding.image.setImageResource(drawableId)

        if (message != null) {
            viewBinding.text.setText(message)
        } else {
            viewBinding.text.setText(R.string.empty_state_default)
        }
    }
}
