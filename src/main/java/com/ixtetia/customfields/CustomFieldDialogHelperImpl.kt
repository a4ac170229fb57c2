/*
 * Implements the dialog helper by passing every call through unchanged to an injected
 * SimpleDialogBuilder. All dialog construction happens in that builder, and this class only adapts
 * it to the interface that callers depend on.
 */
package com.ixtetia.customfields

import javax.inject.Inject
import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.dialoghelper.SimpleDialogBuilder

/**
 * The injectable constructor lets Hilt build this class directly, although the module also creates
 * one by hand.
 */
class CustomFieldDialogHelperImpl @Inject constructor(
        private val simpleDialogBuilder: SimpleDialogBuilder
) : CustomFieldDialogHelper {

    override fun decimalInput(context: Context?, title: String?, message: String?, hint: String?, prefill: String?, inputCallback: MaterialDialog.InputCallback): MaterialDialog.Builder? =
            simpleDialogBuilder.decimalInput(context, title, message, hint, prefill, inputCallback)

    override fun integerInput(context: Context?, title: String?, message: String?, hint: String?, prefill: String?, inputCallback: MaterialDialog.InputCallback): MaterialDialog.Builder? =
            simpleDialogBuilder.integerInput(context, title, message, hint, prefill, inputCallback)

    /**
     * Overrides cannot declare defaults, so this inherits the interface's lines = 1, and callers
     * that omit it still get a single-line field.
     */
    override fun textInput(context: Context?, title: String?, message: String?, hint: String?, prefill: String?, lines: Int, inputCallback: MaterialDialog.InputCallback): MaterialDialog.Builder? =
            simpleDialogBuilder.textInput(context, title, message, hint, prefill, lines, inputCallback)
}
