/*
 * Routes a data-binding after-text-changed callback to one of three static handlers, chosen by the
 * integer fixed at construction: 0 sends the edited text to LoginActivity's domain handler, 1 to
 * its password handler, and any other value to EmployeeInfoContactDetailViewModel.
 */
package com.ixtetia.main.activities;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoContactDetailViewModel;

public final class ForwardingTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public final int classId;
    public final Object target;

    public ForwardingTextWatcher(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
    public final void afterTextChanged(Editable editable) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoginActivity.handleDomainTextChanged((LoginActivity) obj, editable);
                return;
            case 1:
                LoginActivity.handlePasswordTextChanged((LoginActivity) obj, editable);
                return;
            default:
                // Any id other than 0 or 1 ends up here, so target must then be an
                // EmployeeInfoContactDetailViewModel or the cast throws ClassCastException.
                EmployeeInfoContactDetailViewModel.onAfterTextChanged((EmployeeInfoContactDetailViewModel) obj, editable);
                return;
        }
    }
}
