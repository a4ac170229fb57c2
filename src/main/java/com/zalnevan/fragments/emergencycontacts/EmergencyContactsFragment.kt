/*
 * Shows an employee's emergency contacts in a list and lets users with edit permission add, edit
 * and delete them through dialogs. The fragment is the passive view: it forwards clicks and dialog
 * results to a presenter and redraws when the presenter calls back with contacts, an empty state,
 * messages or loading changes. The presenter is created in onCreate from the fragment arguments.
 * It is started on every resume, after the list section has been rebuilt. Tapping a row's icon
 * hands the contact's raw number to a phone app.
 */
package com.zalnevan.fragments.emergencycontacts

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.Permission
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmergencyContact
import com.ixtetia.models.NetworkError
import com.ixtetia.models.Permissions
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.ixtetia.resultlauncher.ResultLauncher
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentEmergencyContactsBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class EmergencyContactsFragment : Hilt_EmergencyContactsFragment(), EmergencyContactsContract.View {

    /**
     * Assigned in onCreateView, so callbacks that can arrive before then check isInitialized
     * first.
     */
    private lateinit var binding: FragmentEmergencyContactsBinding
    /**
     * Set through setPresenter rather than directly, and only when onCreate found permissions in
     * the arguments; onResume checks it before use.
     */
    private lateinit var presenter: EmergencyContactsContract.Presenter

    @Inject lateinit var webService: WebService
    @Inject lateinit var baseSchedulerProvider: BaseSchedulerProvider
    @Inject lateinit var dataManager: DataManager

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Replaced on every resume, so showContacts always fills the section currently attached to
     * groupAdapter.
     */
    private var section = Section()
    /**
     * Holds the rows from the last showContacts call; its size also decides whether the edit
     * dialog allows deleting.
     */
    private var contactItems: MutableList<EmergencyContactItem> = arrayListOf()
    /**
     * The order fixes the spinner positions, and showEditContactDialog looks a contact's relation
     * up by index in this list.
     */
    private val relations = listOf("Parent", "Partner", "Sibling", "Other")

    /**
     * Set once in onCreate and read in onViewCreated and onResume to decide whether the fab and
     * row clicks are active.
     */
    private var hasEditPermissions = false
    /**
     * Belongs to the host activity, not this fragment's layout, so it is shown and hidden with
     * this fragment's resume and pause.
     */
    private var fab: FloatingActionButton? = null

    /**
     * True only while the fragment is added to an activity.
     */
    override val isActive: Boolean
        get() = isAdded

    override fun showMessage(message: String) {
        if (this::binding.isInitialized) {
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The error dialog offers an offline option only when dataManager.canGoOffline is true.
     */
    override fun showMessage(error: NetworkError) {
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(error)
            .show(requireContext())
    }

    /**
     * Rebuilds every row from the given list and replaces the section's contents in one update.
     */
    override fun showContacts(contacts: List<EmergencyContact>) {
        if (this::binding.isInitialized) {
            binding.emptyState.visibility = View.GONE
        }

        contactItems.clear()
        // Each row's id is its position in this list, and that position is what onContactClicked
        // later receives.
        contacts.forEachIndexed { index, contact ->
            val formattedNumber = contact.phoneNumber?.let {
                // The formatted number is used only for display, using the device's default
                // country; the dial action below keeps the unformatted number.
                PhoneNumberUtils.formatNumber(it, Locale.getDefault().country)
            }
            val contactItem = EmergencyContactItem(
                id = index,
                contactName = contact.name,
                contactRelation = contact.relation,
                contactPhoneNumber = formattedNumber,
                onIconClickListener = { sendPhoneIntent(contact.phoneNumber) }
            )
            contactItems.add(contactItem)
        }

        section.update(contactItems)
    }

    override fun showEmptyState() {
        if (this::binding.isInitialized) {
            binding.emptyState.visibility = View.VISIBLE
        }
    }

    /**
     * The index identifies the contact being edited and is passed back to the presenter on save or
     * delete.
     */
    override fun showEditContactDialog(index: Int, contact: EmergencyContact) {
        val context = context ?: return

        val dialog = MaterialDialog.Builder(context)
            .title("Edit Emergency Contact")
            .customView(R.layout.dialog_emergency_contact, true)
            .positiveText("Save")
            .negativeText("Cancel")
            .neutralText("Delete")
            .neutralColor(ContextCompat.getColor(context, R.color.ixtetia_red_1))
            .build()

        val editTextName: EditText? = dialog.customView
            ?.findViewById(R.id.edit_text_name)
        val editTextPhoneNumber: EditText? = dialog.customView
            ?.findViewById(R.id.edit_text_phone_number)

        val textWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing.
            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButton(dialog, editTextName, editTextPhoneNumber)
            }
        }

        // These are added before the fields are prefilled below, so setText fires them and the
        // Save button's state matches the prefilled values.
        editTextName?.addTextChangedListener(textWatcher)
        editTextPhoneNumber?.addTextChangedListener(textWatcher)
        // Reformats the number as the user types; each change it makes fires the watchers again.
        editTextPhoneNumber?.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        // The last remaining contact cannot be deleted.
        if (contactItems.size == 1) {
            // The button is made invisible and disabled, so it can be neither seen nor tapped.
            dialog.getActionButton(DialogAction.NEUTRAL).alpha = 0f
            dialog.getActionButton(DialogAction.NEUTRAL).isEnabled = false
        }

        // Set up spinner.
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, relations)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerRelation: Spinner? = dialog.customView
            ?.findViewById(R.id.spinner_relation)
        spinnerRelation?.adapter = adapter

        // Prepare fields for editing.
        editTextName?.setText(contact?.name)
        editTextPhoneNumber?.setText(contact?.phoneNumber)
        // indexOf gives -1 for a relation not in the list, and then the spinner stays on its first
        // entry.
        val selectedRelation = relations.indexOf(contact?.relation)
        if (selectedRelation != -1) {
            spinnerRelation?.setSelection(selectedRelation)
        }

        // Attach a listener to the Save button.
        dialog.builder.onPositive { _, _ ->
            val editedContact = EmergencyContact(
                name = editTextName?.text.toString(),
                relation = spinnerRelation?.selectedItem.toString(),
                phoneNumber = editTextPhoneNumber?.text.toString()
            )
            // Sending the index tells the presenter to replace an existing contact rather than add
            // one.
            presenter.onSaveContactClicked(index, editedContact)
        }

        // Delete is wired even when hidden above; the disabled button just cannot trigger it.
        dialog.builder.onNeutral { _, _ ->
            presenter.onDeleteContactClicked(index)
        }

        dialog.show()
    }

    override fun showAddContactDialog() {
        val context = context ?: return

        val dialog = MaterialDialog.Builder(context)
            .title("New Emergency Contact")
            .customView(R.layout.dialog_emergency_contact, true)
            .positiveText("Save")
            .negativeText("Cancel")
            .build()

        // Starts disabled because both fields are empty; the text watchers enable it once both
        // have content.
        dialog.getActionButton(DialogAction.POSITIVE).isEnabled = false

        val editTextName: EditText? = dialog.customView
            ?.findViewById(R.id.edit_text_name)
        val editTextPhoneNumber: EditText? = dialog.customView
            ?.findViewById(R.id.edit_text_phone_number)

        val textWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing.
            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButton(dialog, editTextName, editTextPhoneNumber)
            }
        }

        editTextName?.addTextChangedListener(textWatcher)
        editTextPhoneNumber?.addTextChangedListener(textWatcher)
        editTextPhoneNumber?.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        val adapter: ArrayAdapter<String> =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, relations)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerRelation: Spinner? = dialog.customView
            ?.findViewById(R.id.spinner_relation)
        spinnerRelation?.adapter = adapter

        // Attach a listener to the Save button.
        dialog.builder.onPositive { _, _ ->
            val newContact = EmergencyContact(
                name = editTextName?.text.toString(),
                relation = spinnerRelation?.selectedItem.toString(),
                phoneNumber = editTextPhoneNumber?.text.toString()
            )
            // A null index marks the contact as new, unlike the edit dialog, which passes the row
            // position.
            presenter.onSaveContactClicked(null, newContact)
        }

        dialog.show()
    }

    override fun showLoadingShimmer() {
        loader.set(true)
    }

    override fun hideLoadingShimmer() {
        loader.set(false)
    }

    override fun setPresenter(presenter: EmergencyContactsContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Without arguments or permissions no presenter is created, so onResume skips onStart and the
     * list stays empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            val employeeId: String? = requireArguments().getString(ARG_EMPLOYEE_ID)
            val permissions = requireArguments().getParcelable<Permissions>(ARG_PERMISSIONS)
            if (permissions != null) {
                // This single permission controls both adding and editing.
                val editPermission: Boolean =
                    permissions.hasPermission(Permission.EditEmployeeEmergencyContacts)
                hasEditPermissions = editPermission

                // The presenter is built here with this fragment as its view, and nothing keeps a
                // reference to it.
                val model: EmergencyContactsModel = EmergencyContactsModel(webService)
                // The presenter registers itself with this view.
                EmergencyContactPresenter(
                    view = this,
                    model = model,
                    employeeId = employeeId.orEmpty(),
                    baseSchedulerProvider = baseSchedulerProvider
                )
            }
        }
    }

    /**
     * The inflated view is not attached to the container; the fragment framework adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentEmergencyContactsBinding = FragmentEmergencyContactsBinding
            .inflate(inflater, container, false)

        this.binding = binding
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Hidden here because the fab is shared with the host activity; onResume shows it again
        // only when editing is allowed.
        fab?.hide()
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Emergency Contacts")
        // A fresh section and a cleared adapter mean any rows from before the pause are dropped
        // until the presenter shows contacts again.
        section = Section()
        groupAdapter.clear()
        groupAdapter.add(section)

        if (hasEditPermissions) {
            // Rows respond to taps only with edit permission; without it the list is read-only.
            groupAdapter.setOnItemClickListener { item, _ ->
                if (item is EmergencyContactItem) {
                    presenter.onContactClicked(item.id)
                }
            }
            fab?.show()
        }

        if (this::presenter.isInitialized) {
            // Called last, after the empty section is attached, so the contacts the presenter
            // sends back land in the current section.
            presenter.onStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewEmergencyContacts.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewEmergencyContacts.adapter = groupAdapter

        // Looked up in the activity each time the view is created. It is then copied into a local
        // val so the null check smart-casts.
        fab = activity?.findViewById(R.id.fab)
        val fab = fab
        if (hasEditPermissions && fab != null) {
            fab.setOnClickListener { presenter.onAddContactClicked() }

            val context: Context? = fab.context
            if (context != null) {
                // The fab's tint and icon are set here because the button is shared and other
                // screens may have changed them.
                fab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
                fab.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_black_24dp))
            }
        }
    }

    /**
     * Blank or null numbers are ignored silently, so a contact without a number does nothing when
     * its icon is tapped.
     */
    private fun sendPhoneIntent(phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) {
            return
        }

        // The number is placed in a tel: URI unchanged; ACTION_VIEW asks the system for an app
        // that handles it rather than placing a call.
        val uri: Uri = Uri.parse("tel:$phoneNumber")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        ResultLauncher.ActivityLauncher(requireContext())
            .launch(intent, object : ResultLauncher.ActivityLauncher.OnActivityResult {

                // Shown when no installed app can handle the tel: URI.
                override fun onNoActivitiesFound() {
                    Toast.makeText(context, "Install an app to make a call.", Toast.LENGTH_LONG).show()
                }
            })
    }

    companion object {

        val TAG: String = EmergencyContactsFragment::class.java.simpleName
        private const val ARG_EMPLOYEE_ID: String = "employeeId"
        private const val ARG_PERMISSIONS: String = "permissions"

        /** The fab click lambda, for ViewClickDispatcher (26). */
        @JvmStatic
        fun onClick(fragment: EmergencyContactsFragment, view: View) = fragment.presenter.onAddContactClicked()

        /** The row icon's dial lambda of showContacts, for DispatchingClickListener (7). */
        @JvmStatic
        fun onContactCallClicked(fragment: EmergencyContactsFragment, contact: EmergencyContact, view: View) =
            fragment.sendPhoneIntent(contact.phoneNumber)

        /**
         * The permissions may be null; the fragment then stays read-only and never creates a
         * presenter.
         */
        fun newInstance(employeeId: String, permissions: Permissions?): EmergencyContactsFragment {
            val fragment = EmergencyContactsFragment()
            val args = Bundle()
            args.putString(ARG_EMPLOYEE_ID, employeeId)
            args.putParcelable(ARG_PERMISSIONS, permissions)
            fragment.arguments = args
            return fragment
        }

        // Save is only enabled when both name and phone number are filled in.
        private fun updateSaveButton(
            dialog: MaterialDialog,
            editTextName: EditText?,
            editTextPhoneNumber: EditText?
        ) {
            // isNullOrBlank treats whitespace-only text as empty, so a name of "  " with a number
            // "555" still leaves Save disabled.
            dialog.getActionButton(DialogAction.POSITIVE).isEnabled =
                !editTextName?.text.isNullOrBlank() && !editTextPhoneNumber?.text.isNullOrBlank()
        }
    }
}
