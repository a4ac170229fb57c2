/*
 * Holds one immutable snapshot of the document detail screen; the model's reducer derives each new
 * snapshot with copy.
 */
package com.zalnevan.fragments.documentdetail

import com.ixtetia.models.Attachment
import com.ixtetia.models.CustomField

data class DocumentDetailState(val isInEditMode: Boolean, val isFabVisible: Boolean, val isDeleteButtonVisible: Boolean,
                               val documentType: String?, val notes: String?, val dateObtained: String?, val dateExpired: String?,
                               val attachments: List<Attachment>, val customFields: List<CustomField>) {

  companion object {
    /**
     * Starting state: read mode, FAB and delete button hidden, no text or dates, and empty lists.
     */
    val initial = DocumentDetailState(isInEditMode = false,
            isFabVisible = false,
            isDeleteButtonVisible = false,
            documentType = null,
            notes = null,
            dateObtained = null,
            dateExpired = null,
            attachments = emptyList(),
            customFields = emptyList())
  }
}
