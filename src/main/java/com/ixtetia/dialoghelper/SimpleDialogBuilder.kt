/*
 * Builds MaterialDialogs input dialogs for free text, decimal and whole-number entry that share
 * one setup: a null title or content becomes an empty string, input is length-checked with an
 * error color, and the entry goes to the caller's InputCallback. Each method returns an unshown
 * builder, or null when no Context is given, so callers show it themselves.
 */
package com.ixtetia.dialoghelper

import javax.inject.Inject

import android.content.Context
import android.text.InputType
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog

class SimpleDialogBuilder @Inject constructor() {

    fun textInput(
        context: Context?,
        title: String?,
        content: String?,
        hint: String?,
        prefill: String?,
        allowEmptyInput: Int = 1,
        inputCallback: MaterialDialog.InputCallback,
    ): MaterialDialog.Builder? {
        context?.let {
            return MaterialDialog.Builder(it).apply {
                title(title ?: "")
                content(content ?: "")
                inputType(InputType.TYPE_CLASS_TEXT)
                // allowEmptyInput is passed as the minimum input length; the default 1 requires at
                // least one character, while 0 lets an empty entry through.
                inputRange(allowEmptyInput, -1, ContextCompat.getColor(it, R.color.ixtetiaRedPrimary))
                input(hint, prefill, true, inputCallback)
            }
        }

        return null
    }

    fun decimalInput(
        context: Context?,
        title: String?,
        content: String?,
        hint: String?,
        prefill: String?,
        inputCallback: MaterialDialog.InputCallback
    ) : MaterialDialog.Builder? {
        context?.let {
            return MaterialDialog.Builder(it).apply {
                title(title ?: "")
                content(content ?: "")
                // The decimal flag lets the number keyboard accept a decimal point, e.g. 1.5;
                // integerInput below omits it.
                inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                inputRange(1, -1, ContextCompat.getColor(it, R.color.ixtetiaRedPrimary))
                input(hint, prefill, true, inputCallback)
            }
        }

        return null
    }

    fun integerInput(
        context: Context?,
        title: String?,
        content: String?,
        hint: String?,
        prefill: String?,
        inputCallback: MaterialDialog.InputCallback
    ) : MaterialDialog.Builder? {
        context?.let {
            return MaterialDialog.Builder(it).apply {
                title(title ?: "")
                content(content ?: "")
                inputType(InputType.TYPE_CLASS_NUMBER)
                inputRange(1, -1, ContextCompat.getColor(it, R.color.ixtetiaRedPrimary))
                input(hint, prefill, true, inputCallback)
            }
        }

        return null
    }
}
