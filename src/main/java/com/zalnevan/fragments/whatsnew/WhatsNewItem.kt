package com.zalnevan.fragments.whatsnew

import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemWhatsNewBinding

import fb.a_2

class WhatsNewItem(private val whatsNew: WhatsNewModel) : a_2<ItemWhatsNewBinding>() {

    override fun getLayout(): Int = R.layout.item_whats_new

    override fun bind(viewBinding: ItemWhatsNewBinding, position: Int) {
        viewBinding.title.text = whatsNew.title
        viewBinding.description.text = whatsNew.description
        // Items without an image use the default shape.
        val image = whatsNew.image ?: R.drawable.shape_default
        // Image and tint are applied only when this lookup returns a drawable; otherwise the view
        // keeps what it had.
        b0.a_2.c_2.b(viewBinding.root.context, image)?.also {
            viewBinding.image.setImageDrawable(it)
            e0.a_2.b_2.g(it, b0.a_2.b(viewBinding.root.context, R.color.ixtetiaPurpleMid))
        }
    }
}
