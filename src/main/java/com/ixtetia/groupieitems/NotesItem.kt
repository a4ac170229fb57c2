/*
 * Shows an editable notes field whose text is saved into textNotes as the user types and reported
 * through onTextChanged. A full bind reattaches this item's watcher and listeners to the recycled
 * EditText, while a FOCUS_CHANGED payload only clears focus. textNotes takes part in equals,
 * hashCode and isSameAs, so typing changes how the item compares to others.
 */
package com.ixtetia.groupieitems

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixtetia.groupieitems.databinding.ItemNotesBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class NotesItem(
    var textNotes: String? = null,
    val canEdit: Boolean = true,
    val onTextChanged: (String) -> Unit,
    var onFocusChangeListener: View.OnFocusChangeListener? = null
) : BindableItem<ItemNotesBinding>() {

    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Saving the typed text lets a later full bind put it back into the field.
            textNotes = s.toString()
            onTextChanged.invoke(textNotes.orEmpty())
        }
    }

    enum class Payload {
        FOCUS_CHANGED
    }

    override fun bind(viewBinding: ItemNotesBinding, position: Int) {
        // Removing the watcher before setText keeps the bound text from being reported back
        // through onTextChanged, and adding it again last keeps it from being registered twice.
        viewBinding.editTextNotes.removeTextChangedListener(textWatcher)
        viewBinding.editTextNotes.setText(textNotes)
        viewBinding.editTextNotes.isEnabled = canEdit
        viewBinding.editTextNotes.onFocusChangeListener = onFocusChangeListener
        viewBinding.editTextNotes.addTextChangedListener(textWatcher)
    }

    override fun bind(viewBinding: ItemNotesBinding, position: Int, payloads: MutableList<Any>?) {
        // Non-empty payloads without FOCUS_CHANGED change nothing; null or empty payloads run the
        // full bind.
        if (!payloads.isNullOrEmpty()) {
            if (payloads.contains(Payload.FOCUS_CHANGED)) {
                bindClearFocus(viewBinding)
            }
        } else {
            bind(viewBinding, position)
        }
    }

    private fun bindClearFocus(viewBinding: ItemNotesBinding) {
        viewBinding.editTextNotes.clearFocus()
    }

    override fun getLayout(): Int = R.layout.item_notes

    override fun hashCode(): Int = (((((textNotes?.hashCode() ?: 0) * 31 + if (canEdit) 1231 else 1237) * 31 + onTextChanged.hashCode()) * 31) + (onFocusChangeListener?.hashCode() ?: 0))

    override fun equals(other: Any?): Boolean = other is NotesItem &&
            other.textNotes == textNotes &&
            other.canEdit == canEdit &&
            other.onTextChanged == onTextChanged &&
            other.onFocusChangeListener == onFocusChangeListener

    override fun isSameAs(other: Item<*>?): Boolean = other is NotesItem && other.textNotes == textNotes
}
