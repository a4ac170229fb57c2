/*
 * Model-view-presenter contract for emergency contacts. The model loads and saves an employee's
 * whole contact list as observables of NetworkStateHandler results and holds a cached list that
 * the presenter edits by index. The view renders contacts, the empty state, dialogs, the shimmer
 * and errors.
 */
package com.zalnevan.fragments.emergencycontacts

import com.ixtetia.base.classes.BasePresenter
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.EmergencyContact
import com.ixtetia.models.EmergencyContactsResponse
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.rxjava3.core.Observable

interface EmergencyContactsContract {
    interface Model {
        /**
         * Positions in this list are the indexes passed to onContactClicked,
         * onDeleteContactClicked and onSaveContactClicked.
         */
        var cachedEmergencyContacts: List<EmergencyContact>
        fun loadEmergencyContacts(employeeId: String): Observable<NetworkStateHandler<EmergencyContactsResponse>>
        fun saveEmergencyContacts(
            employeeId: String,
            newEmergencyContacts: EmergencyContactsResponse
        ): Observable<NetworkStateHandler<EmergencyContactsResponse>>
    }

    interface Presenter : BasePresenter {
        fun onAddContactClicked()
        fun onContactClicked(index: Int)
        fun onDeleteContactClicked(index: Int)
        /**
         * A null index adds a new contact; a non-null index replaces the contact at that position.
         */
        fun onSaveContactClicked(index: Int?, newContact: EmergencyContact)
    }

    interface View : BaseView<Presenter> {
        fun showContacts(contacts: List<EmergencyContact>)
        fun showEmptyState()
        fun showAddContactDialog()
        fun showEditContactDialog(index: Int, contact: EmergencyContact)

        //shimmer
        fun showLoadingShimmer()
        fun hideLoadingShimmer()

        fun showMessage(error: NetworkError)

        /**
         * The presenter checks this before most view updates, so nothing is drawn on an inactive
         * view.
         */
        val isActive: Boolean
    }
}
