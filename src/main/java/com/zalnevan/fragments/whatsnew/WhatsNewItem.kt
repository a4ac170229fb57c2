/*
 * Binds one WhatsNewModel into a Groupie list row, filling the title, the description and a tinted
 * icon.
 */
package com.zalnevan.fragments.whatsnew

import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemWhatsNewBinding

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.xwray.groupie.databinding.BindableItem

class WhatsNewItem(private val whatsNew: WhatsNewModel) : BindableItem<ItemWhatsNewBinding>() {

    override fun getLayout(): Int = R.layout.item_whats_new

    override fun bind(viewBinding: ItemWhatsNewBinding, position: Int) {
        viewBinding.title.text = whatsNew.title
        viewBinding.description.text = whatsNew.description
        // A model with a null image id falls back to shape_default.
        val image = whatsNew.image ?: R.drawable.shape_default
        // If the drawable cannot be loaded, the image view is left as it was; otherwise that
        // drawable is set and tinted the mid purple.
        ContextCompat.getDrawable(viewBinding.root.context, image)?.also {
            viewBinding.image.setImageDrawable(it)
            DrawableCompat.setTint(it, ContextCompat.getColor(viewBinding.root.context, R.color.ixtetiaPurpleMid))
        }
    }
}
