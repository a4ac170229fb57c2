/*
 * Takes text typed into a MaterialDialog input and forwards it to a CustomFieldsHelper.OnAction,
 * as a decimal value when kind is 1 and as an integer value for any other kind, then calls
 * afterAction.
 */
package com.ixtetia.customfields;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ActionDialogListener implements MaterialDialog.InputCallback {
    public final int kind;
    public final CustomFieldsHelper.OnAction action;

    public ActionDialogListener(CustomFieldsHelper.OnAction onAction, int kind) {
        this.kind = kind;
        this.action = onAction;
    }

    @Override
    public final void onInput(MaterialDialog dialog, CharSequence editable) {
        switch (kind) {
            case 1:
                action.onDecimalSelected(editable.toString());
                action.afterAction();
                return;
            default:
                action.onIntegerSelected(editable.toString());
                action.afterAction();
                return;
        }
    }
}
