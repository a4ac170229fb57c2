/*
 * Routes a dialog key event to one of three static onDialogKey handlers according to kind. Kind 0
 * goes to IdentityMultiSelectFragment, 1 to AnnouncementNavigationFragment, and any other value to
 * AnnouncementPopupFragment. The handler's boolean is returned unchanged, so the handler decides
 * whether the key counts as consumed. The fragment field is cast to that handler's class, so a
 * fragment that does not match its kind throws ClassCastException.
 */
package com.ixtetia.selection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixtetia.base.classes.BaseDialogFragment;
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationFragment;
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupFragment;

// One key listener class serves the key handlers of several dialogs, picked by kind.
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final BaseDialogFragment fragment;

    public DialogKeyListener(BaseDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                return IdentityMultiSelectFragment.onDialogKey((IdentityMultiSelectFragment) fragment, dialogInterface, keyCode, keyEvent);
            case 1:
                return AnnouncementNavigationFragment.onDialogKey((AnnouncementNavigationFragment) fragment, dialogInterface, keyCode, keyEvent);
            default:
                return AnnouncementPopupFragment.onDialogKey((AnnouncementPopupFragment) fragment, dialogInterface, keyCode, keyEvent);
        }
    }
}
