/*
 * Declares builders for dialogs that take a decimal, integer or free-text entry; each takes the
 * same context, title, message, hint and prefill and returns the typed value through a
 * MaterialDialog.InputCallback.
 */
package com.ixtetia.customfields

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import java.io.Serializable

interface CustomFieldDialogHelper : Serializable {

    /**
     * The builder is nullable, so callers must handle a null result before showing it.
     */
    fun decimalInput(context: Context?, title: String?, message: String?, hint: String?, prefill: String?, inputCallback: MaterialDialog.InputCallback): MaterialDialog.Builder?

    fun integerInput(context: Context?, title: String?, message: String?, hint: String?, prefill: String?, inputCallback: MaterialDialog.InputCallback): MaterialDialog.Builder?

    fun textInput(context: Context?, title: String?, message: String?, hint: String?, prefill: String?, lines: Int = 1, inputCallback: MaterialDialog.InputCallback): MaterialDialog.Builder?
}
