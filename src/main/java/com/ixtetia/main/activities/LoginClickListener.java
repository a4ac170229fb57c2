/*
 * Dispatches a click to one of two static LoginActivity handlers by the id given at construction:
 * 0 goes to the back handler, and any other value goes to the forgot handler, each receiving the
 * activity and the clicked view.
 */
package com.ixtetia.main.activities;

import android.view.View;

public final class LoginClickListener implements android.view.View.OnClickListener {
    public final int classId;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.classId = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                LoginActivity.handleBackPressed(loginActivity, view);
                return;
            default:
                LoginActivity.handleForgotPressed(loginActivity, view);
                return;
        }
    }
}
