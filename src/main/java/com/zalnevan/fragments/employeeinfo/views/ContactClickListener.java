/*
 * Click listener tied to one fragment and one contact. It forwards each click, with the clicked
 * view, to one of two static handlers on EmployeeInfoFragment, chosen by an integer source id
 * fixed at construction.
 */
package com.zalnevan.fragments.employeeinfo.views;

import android.view.View;

import com.zalnevan.fragments.employeeinfo.models.ContactModel;

public final class ContactClickListener implements View.OnClickListener {
    public final int sourceId;
    public final EmployeeInfoFragment fragment;
    public final ContactModel contact;

    public ContactClickListener(EmployeeInfoFragment fragment, ContactModel contact, int sourceId) {
        this.sourceId = sourceId;
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        // sourceId selects which fragment handler receives the click
        switch (this.sourceId) {
            case 0:
                EmployeeInfoFragment.onContactPrimaryClick(this.fragment, this.contact, view);
                return;
            // Any id other than 0, negatives included, goes to the secondary handler.
            default:
                EmployeeInfoFragment.onContactSecondaryClick(this.fragment, this.contact, view);
                return;
        }
    }
}
