/*
 * Shows one employee's profile as a Groupie list of four sections: a header, contact details,
 * addresses with a map, and employment history. onCreate passes the permissions and employee id,
 * taken from saved state or arguments, to EmployeeInfoViewModel. onCreateView then observes its
 * view state, rebuilding the sections on ReadyWithContent and clearing them on ReadyWithNoContent.
 * It also subscribes to the view model's UI events, which handleEvent turns into dialogs, sheets,
 * detail fragments, clipboard copies, intents and address highlighting, while item clicks call
 * back into the view model. For the profile picture, an ImagePicker kept in a field lets the
 * permission and activity-result callbacks pick, optionally crop, and hand the final uri to the
 * view model.
 */
package com.zalnevan.fragments.employeeinfo.views

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import imagepicker.ImagePicker

import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.employeeaddress.EmployeeAddressFragment
import com.ixtetia.enums.DrawerState
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.ButtonItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.resultlauncher.ResultLauncher
import com.ixtetia.selection.IdentityBottomSheetSelectFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentEmployeeInfoBinding
import com.zalnevan.fragments.employeeinfo.items.ContactHeaderItem
import com.zalnevan.fragments.employeeinfo.items.ContactItem
import com.zalnevan.fragments.employeeinfo.items.EmployeeInfoHeaderItem
import com.zalnevan.fragments.employeeinfo.items.EmploymentHistoryEntryOverviewItem
import com.zalnevan.fragments.employeeinfo.models.ContactModel
import com.zalnevan.fragments.employeeinfo.models.ContactType.Address
import com.zalnevan.fragments.employeeinfo.models.ContactType.EmailAddress
import com.zalnevan.fragments.employeeinfo.models.ContactType.PhoneNumber
import com.zalnevan.fragments.employeeinfo.models.EmployeeEmploymentEntryOverview
import com.zalnevan.fragments.employeeinfo.models.HistoryModel
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.UiEvent
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.ViewState
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.ViewState.HeaderState
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.ViewState.Loading
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.ViewState.ReadyWithContent
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.ViewState.ReadyWithNoContent
import com.zalnevan.fragments.recyclerview.MapItem
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import java.io.File

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

@AndroidEntryPoint
class EmployeeInfoFragment : Hilt_EmployeeInfoFragment() {

    /**
     * Holds the view-model event subscription made in each onCreateView. It is cleared, not
     * disposed, in onDestroyView, so it can take a new subscription when the view is created
     * again.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Built in onCreateView because it takes the view model. It is kept so updateSections can
     * rebind it after each content update.
     */
    private var addressHeader: ContactHeaderItem? = null
    /**
     * Set when the options menu is inflated and null until then, so a visibility change from
     * updateSections before that point has no effect.
     */
    private var btnSave: MenuItem? = null
    /**
     * Created by showImagePicker and read by onActivityResult and onRequestPermissionsResult.
     * While it is null, those callbacks skip all image handling.
     */
    private var imagePicker: ImagePicker? = null

    private val viewModel: EmployeeInfoViewModel by viewModels()

    /**
     * The header is fixed here; updateContactDetails replaces only the children below it.
     */
    private val contactSection = Section().apply {
        setHeader(ContactHeaderItem("Contact Details", null))
    }
    /**
     * Starts with a default HeaderState and a no-op click, so tapping the profile picture does
     * nothing until updateHeaderSection installs the real listener.
     */
    private val headerSection = Section().apply {
        add(EmployeeInfoHeaderItem(ViewState.HeaderState()) {})
    }
    /**
     * Gets its header in onCreateView and its children, map first, from updateAddressDetails.
     */
    private val addressSection = Section()
    /**
     * setHideWhenEmpty hides the "Employment History" header too when there are no entries.
     */
    private val employmentHistorySection = Section().apply {
        setHideWhenEmpty(true)
        setHeader(ContactHeaderItem("Employment History", null))
    }

    /**
     * The order added here is the on-screen order: header, contacts, addresses, history. As a
     * field, the adapter outlives the view and is attached to each new binding.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(
            listOf(
                headerSection,
                contactSection,
                addressSection,
                employmentHistorySection
            )
        )
    }
    /**
     * The lambda delays requireContext until MapItem asks for a context. The item observes the
     * fragment's own lifecycle, not the view lifecycle, so it is registered once per fragment
     * instance.
     */
    private val mapItem = MapItem{ requireContext() }.apply {
        lifecycle.addObserver(this)
    }

    /**
     * Used for ReadyWithNoContent. It resets the header to the same default used at construction
     * and empties the children of the other three sections.
     */
    private fun clearAllContent() {
        headerSection.update(listOf(EmployeeInfoHeaderItem(ViewState.HeaderState()) {}))
        contactSection.clear()
        addressSection.clear()
        employmentHistorySection.clear()
    }

    /**
     * The "Copied!" toast appears even when the clipboard service is unavailable, because the safe
     * cast guards only setPrimaryClip.
     */
    private fun copyToClipboard(data: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("Ixtetia", data)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Copied!", Toast.LENGTH_LONG).show()
    }

    /**
     * Events reach this method on the main thread, set by observeOn in onCreateView, so every
     * branch may touch views and fragment managers directly.
     */
    private fun handleEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            UiEvent.Dismiss -> parentFragmentManager.popBackStack()
            UiEvent.ShowImagePicker -> showImagePicker()
            UiEvent.CloseDrawer -> baseActivity?.drawerHandler?.closeDrawer()
            UiEvent.ShowSavedMessage -> showMessage("Saved!", MessageType.POSITIVE)
            is UiEvent.Error -> {
                // An Error event may carry a network error, a message, or both. Each part that is
                // present is shown on its own, so a dialog and a negative message can both appear.
                uiEvent.error?.let {
                    NetworkErrorDialog.Builder()
                        .setShowOffline(dataManager.canGoOffline)
                        .setNetworkError(it)
                        .show(requireContext())
                }

                uiEvent.message?.let {
                    showMessage(it, MessageType.NEGATIVE)
                }
            }
            is UiEvent.SelectFrom -> showSelectionSheet(uiEvent.options)
            is UiEvent.CopyToClipboard -> copyToClipboard(uiEvent.data)
            is UiEvent.ShowAddressPicker -> showAddressPicker(uiEvent.model)
            is UiEvent.ShowContactDetails -> showContactDetails(uiEvent.model)
            is UiEvent.ShowHistoryDetails -> showEmployeeHistory(uiEvent.model)
            is UiEvent.ShowAddressOnMap -> mapItem.updateForAddress(uiEvent.address)
            is UiEvent.UpdateHighlightedAddress -> updateHighlightedAddress(uiEvent.oldIndex + 2, uiEvent.newIndex + 2)
            is UiEvent.ShowError -> {
                // Unlike Error, ShowError always opens the dialog. Its offline option follows
                // dataManager.canGoOffline.
                NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(uiEvent.networkError)
                    .show(requireContext())
            }
            is UiEvent.SendIntent -> sendIntent(uiEvent.intent)
        }
    }

    /**
     * Only the no-activity case is handled: if nothing on the device can take the intent, the user
     * is told to install an app. No result from a launched activity is used.
     */
    private fun sendIntent(intent: Intent) {
        ResultLauncher
            .ActivityLauncher(requireContext())
            .launch(
                intent,
                object : ResultLauncher.ActivityLauncher.OnActivityResult {

                    override fun onNoActivitiesFound() {
                        showMessage("Install an app to perform action", MessageType.NEGATIVE)
                    }
                }
            )
    }

    /**
     * A null model opens the editor with an empty StreetAddresses. The callback passes that same
     * model, null included, to onAddressUpdated along with the edited address.
     */
    private fun showAddressPicker(model: ContactModel?) {
        EmployeeAddressFragment
            .newInstance(model?.addressComponent ?: EmployeeContactDetails.StreetAddresses()) {
                viewModel.onAddressUpdated(model, it)
            }
            .show(parentFragmentManager, EmployeeAddressFragment.TAG)
    }

    /**
     * The model travels under the "data" key. The lambda's own model parameter shadows the outer
     * one, and a null callback value is dropped, so onContactUpdated only receives non-null
     * contacts.
     */
    private fun showContactDetails(model: ContactModel?) {
        val fragment = EmployeeInfoContactDetailFragment
            .newInstance(
                bundleOf(
                    "data" to model
                )
            ) { model ->
                model?.let(viewModel::onContactUpdated)
            }
        baseActivity?.replaceCurrentFragment(fragment, EmployeeInfoContactDetailFragment.TAG)
    }

    /**
     * No callback is passed, so nothing from the history detail screen flows back to the view
     * model.
     */
    private fun showEmployeeHistory(model: HistoryModel?) {
        val fragment = EmployeeInfoEmploymentDetailFragment
            .newInstance(
                bundleOf(
                    "data" to model
                )
            )
        baseActivity?.replaceCurrentFragment(fragment, EmployeeInfoEmploymentDetailFragment.TAG)
    }

    /**
     * Request code 100 matches the branch in onRequestPermissionsResult that calls pickImage(true)
     * once permission is granted. That is the same call made here when no permission is needed.
     * The 1:1 aspect is later copied into the crop options.
     */
    private fun showImagePicker() {
        imagePicker = ImagePicker(activity, this, this::onImageUriChosen).also {
            it.cropping = true
            it.aspectX = 1
            it.aspectY = 1

            if (it.needsPermission()) {
                requestPermissions(it.requiredPermissions(), 100)
            } else {
                it.pickImage(true)
            }
        }
    }

    /**
     * Both the uncropped and the cropped paths of onActivityResult end here. A null uri is
     * ignored.
     */
    private fun onImageUriChosen(uri: Uri?) {
        if (uri != null) {
            viewModel.onContentUriChosen(uri, requireContext().contentResolver)
        }
    }

    /**
     * The sheet reports the chosen IdentityDto straight to the view model; the fragment keeps no
     * selection.
     */
    private fun showSelectionSheet(captureOptions: List<IdentityDto>) {
        IdentityBottomSheetSelectFragment
            .newInstance(captureOptions) {
                viewModel.onOptionSelected(it)
            }
            .show(parentFragmentManager, IdentityBottomSheetSelectFragment.TAG)
    }

    /**
     * Builds the address children as the map item, one ContactItem per address in the given order,
     * then an optional add button. For example, two addresses that can be edited give map,
     * address, address, button, which with the header are positions 0 to 4. The +2 offset in
     * handleEvent depends on this layout.
     */
    private fun updateAddressDetails(models: List<ContactModel>, canEditAddress: Boolean) {
        val items = mutableListOf<Group>(
            mapItem
        )
        items.addAll(models.map { model ->
            ContactItem(
                iconPrimary = R.drawable.ic_location_on_black_24dp,
                iconSecondary = R.drawable.ic_more_horiz_24_dp,
                primaryText = model.name,
                secondaryText = model.fieldType.name,
                isHighlighted = model.isHighlighted,
                onDotsClicked = {
                    viewModel.onContactDotsClicked(model)
                }
            )
        })

        if (canEditAddress) {
            items.add(
                ButtonItem("Add New Address") { viewModel.onAddNewAddress() }
            )
        }

        addressSection.update(items)
    }

    /**
     * Icons are chosen by type: PhoneNumber gets the phone icon, and every other type, which after
     * updateSections' filter means EmailAddress, gets the mail icon. The add button shows when
     * either email or phone is editable; canEditEmail false with canEditPhone true still shows it.
     */
    private fun updateContactDetails(models: List<ContactModel>, canEditEmail: Boolean, canEditPhone: Boolean) {
        val items = models.map { model ->
            ContactItem(
                iconPrimary = when (model.type) {
                    PhoneNumber -> R.drawable.ic_phone_black_24dp
                    else -> R.drawable.ic_mail_black_24dp
                },
                iconSecondary = R.drawable.ic_more_horiz_24_dp,
                primaryText = model.name,
                secondaryText = model.fieldType.name,
                onDotsClicked = { viewModel.onContactDotsClicked(model) }
            )
        }.toMutableList<Group>()

        if (canEditEmail || canEditPhone) {
            items.add(
                ButtonItem("Add New Contact") { viewModel.onAddNewContact() }
            )
        }

        contactSection.update(items)
    }

    /**
     * Each item captures its index in the overview list, so a click reports that entry's position
     * to onEmploymentHistoryClicked.
     */
    private fun updateEmploymentHistory(employmentHistory: List<EmployeeEmploymentEntryOverview>) {
        val items = employmentHistory.mapIndexed { index, it ->
            EmploymentHistoryEntryOverviewItem(
                wasHired = it.wasHired,
                date = it.displayDate,
                onClickListener = {
                    viewModel.onEmploymentHistoryClicked(index)
                }
            )
        }

        employmentHistorySection.update(items)
    }

    /**
     * Replaces the single header item so a profile picture click now reaches the view model,
     * instead of the no-op used in the initial and cleared states.
     */
    private fun updateHeaderSection(headerState: HeaderState) {
        headerSection.update(listOf(EmployeeInfoHeaderItem(headerState) {
            viewModel.onProfilePictureClicked()
        }))
    }

    /**
     * Positions here are section positions, header included. Positions out of range are skipped.
     * In-range items are cast to ContactItem, their flag is flipped, and only that item is rebound
     * through notifyChanged, without rebuilding the section.
     */
    private fun updateHighlightedAddress(oldIndex : Int, newIndex : Int) {
        if (oldIndex in 0 until addressSection.itemCount) {
            (addressSection.getItem(oldIndex) as ContactItem).apply {
                this.isHighlighted = false
                notifyChanged()
            }
        }
        if (newIndex in 0 until addressSection.itemCount) {
            (addressSection.getItem(newIndex) as ContactItem).apply {
                this.isHighlighted = true
                notifyChanged()
            }
        }
    }

    /**
     * Contacts are split by type: EmailAddress and PhoneNumber go to the contact section, Address
     * goes to the address section, and any other type appears in neither. The map moves only when
     * a marker location is given. Save visibility follows canSaveChanges, and the address header
     * is rebound last.
     */
    private fun updateSections(content: ReadyWithContent) {
        updateHeaderSection(content.headerState)
        content.contactState.contacts.filter { it.type in listOf(EmailAddress, PhoneNumber) }.let {
            updateContactDetails(it, content.contactState.canEditEmail, content.contactState.canEditPhone)
        }

        updateEmploymentHistory(content.employmentHistoryOverview)

        content.contactState.contacts.filter { it.type == Address }.let {
            updateAddressDetails(it, canEditAddress = content.contactState.canEditAddress)
        }

        content.mapMarkerLocation?.let { mapItem.updateForAddress(it) }

        this.btnSave?.isVisible = content.canSaveChanges
        addressHeader?.notifyChanged()
    }

    /**
     * Handles the picker's results with the stored picker. Code 200 is a pick or capture result,
     * and CROP_IMAGE_ACTIVITY_REQUEST_CODE is a crop result. Results other than RESULT_OK, or any
     * result with no stored picker, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            imagePicker?.let { picker ->
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("ImagePicker", "handleActivityResult: 1")
                    val hostActivity = picker.activity
                    if (requestCode == 200) {
                        Log.d("ImagePicker", "handleActivityResult: 2")
                        // A result counts as a camera capture when there is no intent, no data
                        // uri, or the capture action. A gallery pick with a data uri is used as
                        // is; with a null intent, the image is the file named
                        // ImagePicker.capturedImageName in filesDir/images.
                        val isCamera = data == null || data.data == null ||
                            data.action == "android.media.action.IMAGE_CAPTURE"
                        val pickedUri = data?.data
                        val imageUri: Uri = if (!isCamera && pickedUri != null) {
                            pickedUri
                        } else {
                            Uri.fromFile(File(hostActivity.filesDir, "images/" + ImagePicker.capturedImageName))
                        }
                        if (isCamera) {
                            // Keep only the latest camera capture
                            val imagesDir = File(hostActivity.filesDir, "images")
                            if (imagesDir.exists() && imagesDir.isDirectory && imagesDir.listFiles().size > 0) {
                                for (file in imagesDir.listFiles()) {
                                    if (file.name != ImagePicker.capturedImageName) {
                                        file.delete()
                                    }
                                }
                            }
                        }
                        Log.d("ImagePicker", "handlePickedImageResult: $imageUri")
                        // With cropping on, the image goes to CropImageActivity with guidelines
                        // shown and the picker's aspect ratio fixed, 1:1 from showImagePicker. The
                        // source uri and options travel in a bundle under the keys shown, and the
                        // host activity starts the crop. Without cropping, the uri goes straight
                        // to onImageUriChosen.
                        if (picker.cropping) {
                            val options = CropImageOptions()
                            options.guidelines = CropImageView.Guidelines.ON
                            options.aspectRatioX = picker.aspectX
                            options.aspectRatioY = picker.aspectY
                            options.fixAspectRatio = true
                            options.validate()
                            options.validate()
                            val cropIntent = Intent()
                            cropIntent.setClass(hostActivity, CropImageActivity::class.java)
                            val bundle = Bundle()
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri)
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                            hostActivity.startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
                        } else {
                            File(imageUri.path)
                            onImageUriChosen(imageUri)
                        }
                    } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                        Log.d("ImagePicker", "handleCroppedImageResult: ")
                        // The crop result extra has to be present; if it is missing, result is
                        // null and the !! throws.
                        val result: CropImage.ActivityResult? = data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
                        val croppedUri = result!!.uri
                        Log.d("ImagePicker", "deletePreviouslyCroppedFiles: $croppedUri")
                        val lastPathSegment = croppedUri.lastPathSegment
                        val cacheDir = hostActivity.cacheDir
                        Log.d(
                            "ImagePicker",
                            "deletePreviouslyCroppedFiles: " + cacheDir.exists() + " " + cacheDir.isDirectory
                        )
                        // The sweep covers every file directly inside the host activity's
                        // cacheDir, not only crops. Only the file whose name equals the cropped
                        // uri's last path segment survives.
                        if (cacheDir.exists() && cacheDir.isDirectory) {
                            Log.d("ImagePicker", "deletePreviouslyCroppedFiles: " + cacheDir.toString())
                            Log.d("ImagePicker", "deletePreviouslyCroppedFiles: " + cacheDir.listFiles().size)
                            if (cacheDir.listFiles().size > 0) {
                                // Remove earlier crops, keeping the current result
                                for (file in cacheDir.listFiles()) {
                                    Log.d("ImagePicker", "deletePreviouslyCroppedFiles: " + file.name)
                                    if (file.name != lastPathSegment) {
                                        file.delete()
                                    }
                                }
                            }
                        }
                        File(croppedUri.path)
                        onImageUriChosen(croppedUri)
                    }
                } else {
                    Log.d("ImagePicker", "handleActivityResult: $resultCode")
                    if (resultCode == 204) {
                        Log.d("ImagePicker", "onActivityResult: Image picker Error")
                    }
                }
            }
        }
    }

    /**
     * Back handling goes to the view model. This screen pops the back stack only in handleEvent's
     * Dismiss branch.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each value is looked up first in savedInstanceState, then in arguments, then in a
        // default. A restored fragment therefore prefers saved state over its original arguments.
        val permissions: Permissions = savedInstanceState?.getParcelable(PERMISSIONS)
            ?: arguments?.getParcelable(PERMISSIONS)
            ?: Permissions()

        val employeeId: String = savedInstanceState?.getString(EMPLOYEE_ID)
            ?: arguments?.getString(EMPLOYEE_ID)
            ?: ""

        viewModel.onCreate(permissions, employeeId)

        // setHasOptionsMenu(true) makes the framework call onCreateOptionsMenu and
        // onOptionsItemSelected for the save item.
        this.setHasOptionsMenu(true)
        this.shouldOverrideDrawerState = true
        this.shouldOverrideOnBackPressed = true
    }

    /**
     * Each inflation creates a new MenuItem. The old item's visibility is carried over so
     * recreating the menu keeps what updateSections set, and the very first inflation starts
     * hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        val wasVisible = this.btnSave?.isVisible ?: false
        this.btnSave = menu.findItem(R.id.action_save)
        this.btnSave?.isVisible = wasVisible

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEmployeeInfoBinding.inflate(inflater, container, false)

        // The shared loader follows the view model's loading state for this view.
        loader.observe(viewModel.loading)

        // A new address header is built for every view and set on the retained address section.
        this.addressHeader = ContactHeaderItem("Address Details", viewModel).also { section ->
            this.addressSection.setHeader(section)
        }

        binding.adapter = adapter

        // Observing with viewLifecycleOwner stops updates after onDestroyView. A recreated view
        // then receives the current state and rebuilds the sections from it.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                Loading -> {
                    // do nothing
                }
                ReadyWithNoContent -> clearAllContent()
                is ReadyWithContent -> {
                    updateSections(viewState)
                    // Refreshes the data-bound views after the sections change.
                    binding.notifyChange()
                }
            }
        }

        // Events are subscribed on the io scheduler and delivered on main. Only events whose
        // consume() returns a value reach handleEvent.
        viewModel.events
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
            defaultErrorHandler(),
            defaultCompleteHandler()
        ) { event ->
            event.consume()?.let { uiEvent ->
                handleEvent(uiEvent)
            }
        }.let {
            // The subscription is kept until onDestroyView, which disposes it.
            compositeDisposable.add(it)
        }

        return binding.root
    }

    /**
     * Clearing ends event handling for the destroyed view while keeping the container usable for
     * the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    /**
     * Only OPENED is forwarded; every other drawer state is ignored.
     */
    override fun onDrawerState(drawerState: DrawerState) {
        if (drawerState == DrawerState.OPENED) {
            viewModel.onDrawerOpened(requireContext())
        }
    }

    /**
     * Saving does not consume the click; the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            viewModel.save()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the first grant result is checked. Code 100 picks with pickImage(true) as in
     * showImagePicker, and 101 picks with pickImage(false). Code 2011 re-requests through the
     * picker's fragment, or its activity when there is none, while permissions are still missing;
     * otherwise it starts the picker's camera intent with code 200, which onActivityResult
     * handles. A denial shows the canceling toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imagePicker?.let { picker ->
            Log.d("ImagePicker", "handlePermission: $requestCode")
            val hostActivity = picker.activity
            if (requestCode == 100) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picker.pickImage(true)
                } else {
                    Toast.makeText(hostActivity, R.string.canceling, Toast.LENGTH_SHORT).show()
                }
            }
            if (requestCode == 101) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picker.pickImage(false)
                } else {
                    Toast.makeText(hostActivity, R.string.canceling, Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == 2011) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (picker.needsPermission()) {
                        val fragment = picker.fragment
                        if (fragment != null) {
                            fragment.requestPermissions(picker.requiredPermissions(), 2011)
                        } else {
                            ActivityCompat.requestPermissions(hostActivity, picker.requiredPermissions(), 2011)
                        }
                    } else {
                        val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
                        val cameraIntent = picker.createCameraIntent()
                        // The camera intent starts only if some activity can handle the capture
                        // action; otherwise nothing happens.
                        if (captureIntent.resolveActivity(hostActivity.packageManager) != null) {
                            hostActivity.startActivityForResult(cameraIntent, 200)
                        }
                    }
                } else {
                    Toast.makeText(hostActivity, R.string.canceling, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported on every resume, not only the first.
        baseActivity?.setCurrentScreen(TAG, "Employee Info")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the same bundle that onCreate reads on restore.
        viewModel.onSaveInstanceState(outState)
    }

    companion object {
        const val EMPLOYEE_ID = "employeeId"
        const val PERMISSIONS = "permissions"
        val TAG = "EmployeeInfoFragment"

        /**
         * The click lambdas of updateAddressDetails (primary), updateContactDetails (secondary) and
         * updateEmploymentHistory, for ContactClickListener, FragmentClickListener and the
         * customfields FragmentClickListener.
         */
        @JvmStatic fun onContactPrimaryClick(fragment: EmployeeInfoFragment, contact: ContactModel, view: View) = fragment.viewModel.onContactDotsClicked(contact)
        @JvmStatic fun onContactSecondaryClick(fragment: EmployeeInfoFragment, contact: ContactModel, view: View) = fragment.viewModel.onContactDotsClicked(contact)
        @JvmStatic fun onAddAddressClick(fragment: EmployeeInfoFragment, view: View) = fragment.viewModel.onAddNewAddress()
        @JvmStatic fun onAddContactClick(fragment: EmployeeInfoFragment, view: View) = fragment.viewModel.onAddNewContact()
        @JvmStatic fun onItemClicked(fragment: EmployeeInfoFragment, index: Int, view: View) = fragment.viewModel.onEmploymentHistoryClicked(index)

        /**
         * Stores the id and permissions under the same keys that onCreate reads back.
         */
        fun newInstance(employeeId: String, permissions: Permissions): EmployeeInfoFragment {
            return EmployeeInfoFragment().apply {
                this.arguments = bundleOf(
                    EMPLOYEE_ID to employeeId,
                    PERMISSIONS to permissions
                )
            }
        }
    }
}
