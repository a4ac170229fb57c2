package com.ixtetia.bankaccount;

import android.view.KeyEvent;
import android.widget.TextView;

// Shared editor action listener for pay split fields; the index selects the handler.
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int index;
    public final EditTextPaySplit split;

    /**
     * Arguments come split first, then index, unlike the click and checked-change dispatchers.
     */
    public EditorActionDispatcher(EditTextPaySplit editTextPaySplit, int index) {
        this.index = index;
        this.split = editTextPaySplit;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.index) {
            case 0:
                // The handler's result is returned unchanged; on Android, true marks the editor
                // action as consumed. Index 0 uses this package's BankAccountItem, every other
                // index the com.zalnevan one.
                return BankAccountItem.onPaySplitEditorAction(this.split, textView, actionId, keyEvent);
            default:
                return com.zalnevan.fragments.bankaccount.BankAccountItem.onPaySplitEditorAction(this.split, textView, actionId, keyEvent);
        }
    }
}
