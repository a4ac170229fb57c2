/*
 * Shows one document type as a tappable folder row in a Groupie list, binding its name and
 * subdirectory count into the generated layout binding.
 */
package com.zalnevan.fragments.documents

import android.view.View
import com.ixtetia.models.DocumentType
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemDocumentFolderBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class DocumentFolderItem(
    private val documentType: DocumentType,
    private var onClickListener: View.OnClickListener?
) : BindableItem<ItemDocumentFolderBinding>() {

    override fun getLayout(): Int = R.layout.item_document_folder

    override fun bind(viewBinding: ItemDocumentFolderBinding, position: Int) {
        // A type with no name is labelled "Unknown", and a count of 3 is shown as "(3)".
        viewBinding.primaryText = documentType.name ?: "Unknown"
        viewBinding.secondaryText = "(${documentType.subdirectoryCount})"
        viewBinding.root.setOnClickListener(onClickListener)
    }

    override fun equals(other: Any?): Boolean {
        return (other is DocumentFolderItem) && other.documentType == documentType
    }

    override fun hashCode(): Int = documentType.hashCode()

    /**
     * Groupie treats any two folder items as the same row, so a different type counts as a content
     * change and equals decides whether the row is rebound.
     */
    override fun isSameAs(item: Item<*>): Boolean {
        return item is DocumentFolderItem
    }
}
