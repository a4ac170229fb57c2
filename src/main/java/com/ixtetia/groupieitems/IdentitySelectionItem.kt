/*
 * Shows an identity's name with a check icon for isSelected. A tap on the row flips that flag in
 * place through handleClick before the caller's listener receives the item, and a PAYLOAD_SELECT
 * payload redraws only the icon. Selection state feeds the id, equals and hashCode, so each toggle
 * changes how the item compares.
 */
package com.ixtetia.groupieitems

import android.view.View
import com.ixtetia.groupieitems.databinding.ItemIdentitySelectionBinding
import com.ixtetia.models.dtos.IdentityDto
import com.xwray.groupie.databinding.BindableItem

class IdentitySelectionItem(
    val identity: IdentityDto,
    var isSelected: Boolean,
    val onClickListener: (IdentitySelectionItem) -> Unit
) : BindableItem<ItemIdentitySelectionBinding>() {

    private fun bindSelected(viewBinding: ItemIdentitySelectionBinding) {
        // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift on toggle.
        viewBinding.iconCheck.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    override fun getLayout(): Int = R.layout.item_identity_selection

    /**
     * Id and hash differ by 6 between the two states: an identity whose id hashes to 100 gets 1331
     * when selected and 1337 when not.
     */
    override fun getId(): Long = identity.id.hashCode().toLong() + if (isSelected) 1231 else 1237

    override fun hashCode(): Int = identity.hashCode() + if (isSelected) 1231 else 1237

    override fun equals(other: Any?): Boolean = other is IdentitySelectionItem &&
            other.identity == identity &&
            other.isSelected == isSelected

    override fun bind(viewBinding: ItemIdentitySelectionBinding, position: Int) {
        viewBinding.root.setOnClickListener { view -> handleClick(this, viewBinding, view) }
        viewBinding.textName.text = identity.name
        bindSelected(viewBinding)
    }

    override fun bind(viewBinding: ItemIdentitySelectionBinding, position: Int, payloads: MutableList<Any>?) {
        if (!payloads.isNullOrEmpty()) {
            if (payloads.contains(PAYLOAD_SELECT)) {
                bindSelected(viewBinding)
            }
        } else {
            bind(viewBinding, position)
        }
    }

    companion object {
        const val PAYLOAD_SELECT = "payload_select"

        @JvmStatic
        fun handleClick(item: IdentitySelectionItem, viewBinding: ItemIdentitySelectionBinding, view: View) {
            item.isSelected = !item.isSelected
            item.bindSelected(viewBinding)
            item.onClickListener(item)
        }
    }
}
