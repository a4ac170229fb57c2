package com.ixtetia.customfields;

import android.text.Editable;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A kind of 1 parses decimal input. Every other kind is treated as integer input.
 */
public final class ActionDialogListener implements MaterialDialog.c_2, MaterialDialog.b_2 {
    public final int kind;
    public final CustomFieldsHelper.OnAction action;

    public ActionDialogListener(CustomFieldsHelper.OnAction onAction, int kind) {
        this.kind = kind;
        this.action = onAction;
    }

    @Override
    public final void d(MaterialDialog dialog, Editable editable) {
        int kind = this.kind;
        CustomFieldsHelper.OnAction action = this.action;
        switch (kind) {
            case 1:
                CustomFieldsHelper.decimalInputConfirmed(action, dialog, editable);
                return;
            default:
                CustomFieldsHelper.integerInputConfirmed(action, dialog, editable);
                return;
        }
    }
}
