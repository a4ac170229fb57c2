/*
 * Shows one document as a tappable row in a Groupie list, binding its type name, reformatted
 * dates, comments and attachment count into the generated layout binding. Absent or empty values
 * are bound as null rather than as placeholder text.
 */
package com.zalnevan.fragments.documents

import android.view.View
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Document
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemDocumentBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class DocumentItem(
    val document: Document,
    var onClickListener: View.OnClickListener?
) : BindableItem<ItemDocumentBinding>() {

    override fun getLayout(): Int = R.layout.item_document

    override fun bind(viewBinding: ItemDocumentBinding, position: Int) {
        viewBinding.root.setOnClickListener(onClickListener)

        viewBinding.title = document.documentTypeName

        // Both dates are converted from the server pattern to the display format; a missing date
        // stays null and the converter is not called.
        viewBinding.obtainedDate = document.dateObtained?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
        viewBinding.expirationDate = document.expiryDate?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)

        // Comments that are empty or contain only whitespace become null.
        viewBinding.comments = document.comments?.takeIf { !it.isBlank() }
        // A missing or empty list gives null, while two attachments give "2".
        viewBinding.attachmentsCount = document.attachments?.takeIf { it.size > 0 }?.size?.toString()
    }

    override fun equals(other: Any?): Boolean {
        return (other is DocumentItem) && other.document == document
    }

    override fun hashCode(): Int = document.hashCode()

    /**
     * Any two document items count as the same row, so only equals, which compares the wrapped
     * document, decides whether Groupie rebinds it.
     */
    override fun isSameAs(item: Item<*>): Boolean {
        return item is DocumentItem
    }
}
