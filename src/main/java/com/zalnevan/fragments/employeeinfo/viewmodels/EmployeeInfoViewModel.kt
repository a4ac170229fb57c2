/*
 * Backs an employee detail screen: it loads contact details, primary details and employment
 * history for one employee, keeps a server copy and an editable local copy of the contact details,
 * and turns the local copy into a ViewState held in LiveData. The UI calls onCreate first, which
 * starts the load; until all three caches are filled, updateViewState does nothing. Edits to
 * phones, emails and addresses change only the local copy until save() sends it and promotes it to
 * the new server copy. One-off actions such as menus, intents, errors and map moves go out through
 * the events subject. The selected address index is shared by the selector arrows, the map marker
 * and address removal.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.components.prompt.checkForUpdates
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.containsMoreThanOne
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.withDate
import com.ixtetia.common.extensions.zeroOut
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.Permission
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.EmployeePrimaryDetails
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.EmploymentHistoryDto
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.resultlauncher.ResultLauncher
import com.zalnevan.fragments.employeeinfo.datasources.EmployeeInfoRepository
import com.zalnevan.fragments.employeeinfo.items.ContactHeaderItem
import com.zalnevan.fragments.employeeinfo.models.ContactModel
import com.zalnevan.fragments.employeeinfo.models.ContactType
import com.zalnevan.fragments.employeeinfo.models.EmployeeEmploymentEntryOverview
import com.zalnevan.fragments.employeeinfo.models.EmployeeEmploymentHistory
import com.zalnevan.fragments.employeeinfo.models.FieldType
import com.zalnevan.fragments.employeeinfo.models.HistoryModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@HiltViewModel
class EmployeeInfoViewModel @Inject constructor(
    private val repository: EmployeeInfoRepository,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    internal val eventLogger: EventLogger
) : ViewModel(), ContactHeaderItem.SelectorAction {

    /**
     * Holds every request started here so onCleared can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Replaced in onCreate; all canEdit and canDelete flags read it on each access, so they
     * reflect the latest value.
     */
    private var permissions = Permissions()
    private var employeeId = ""

    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Loading)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * A PublishSubject keeps no history, so an event emitted while nothing is subscribed is not
     * delivered later.
     */
    internal val _events: PublishSubject<Event<UiEvent>> = PublishSubject.create()
    val events: Observable<Event<UiEvent>> = _events

    /**
     * Starts as true to match the initial Loading state; each request sets it to true on subscribe
     * and back to false in doFinally.
     */
    private val _loading: MutableLiveData<Boolean> = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    /**
     * Local copies of content edited in the UI until save is called
     */
    private var cachedSelectedContact: ContactModel? = null
    /**
     * Filled by updateCachedData from clone() of the server details; the update methods below edit
     * its lists in place.
     */
    internal var cachedContactDetails: EmployeeContactDetails? = null
    private var cachedEmploymentHistory: EmployeeEmploymentHistory? = null
    /**
     * Index into the street address list for the map marker and highlighted row; 0 after every
     * load or save, moved by onUp, onDown and address removal.
     */
    private var cachedSelectedAddressIndex = 0
    /**
     * The picked image and its filename; set in onContentUriChosen and cleared by
     * updateCachedData.
     */
    private var cachedSelectedUriWithFilename: Pair<Uri, String>? = null

    /**
     * Cached server versions of values to compare for changes
     * or to completely revert to server values
     */
    internal var cachedServerContactDetails: EmployeeContactDetails? = null
    internal var cachedServerPrimaryDetails: EmployeePrimaryDetails? = null
    internal var cachedServerEmploymentHistory: List<EmploymentHistoryDto>? = null

    private val canEditPhone: Boolean
        get() = permissions.hasPermission(Permission.EditEmployeeContactPhone)

    private val canEditAddress: Boolean
        get() = permissions.hasPermission(Permission.EditEmployeeContactAddress)

    private val canEditEmail: Boolean
        get() = permissions.hasPermission(Permission.EditEmployeeContactEmail)

    private val canEditProfilePicture: Boolean
        get() = permissions.hasPermission(Permission.EditEmployeeContactProfilePic)

    /**
     * Delete is offered only with edit permission and when containsMoreThanOne holds for the list,
     * so the menu never offers to delete the only remaining entry of a kind.
     */
    private val canDeletePhone: Boolean
        get() = canEditPhone && cachedContactDetails?.phoneNumbers.containsMoreThanOne

    private val canDeleteAddress: Boolean
        get() = canEditAddress && cachedContactDetails?.streetAddresses.containsMoreThanOne

    private val canDeleteEmail: Boolean
        get() = canEditEmail && cachedContactDetails?.emailAddresses.containsMoreThanOne

    /**
     * Returns null rather than throwing when the index is outside the list, for example when there
     * are no street addresses at all.
     */
    private val cachedSelectedAddress: EmployeeContactDetails.StreetAddresses?
        get() = cachedContactDetails?.streetAddresses?.let { streetAddresses ->
            val index = cachedSelectedAddressIndex

            if (index in 0..(streetAddresses.size - 1)) {
                streetAddresses[index]
            } else null
        }

    override fun onCleared() {
        // Disposes pending requests so their callbacks no longer set LiveData or emit events once
        // the ViewModel is gone.
        compositeDisposable.clear()
    }

    ////////// Lifecycle Methods

    fun onCreate(permissions: Permissions, employeeId: String) {
        // Must be set before loading, because the load result builds state whose edit flags come
        // from these permissions.
        this.permissions = permissions
        this.employeeId = employeeId
        loadDataForEmployee()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Stores both values onCreate takes under string keys; code that reads them back has to
        // use the same keys.
        outState.putString("employeeId", employeeId)
        outState.putParcelable("permissions", permissions)
    }

    fun save() {
        // Nothing is sent until a load has filled both caches; a call made earlier returns
        // silently.
        val cachedContactDetails = cachedContactDetails ?: return
        val cachedServerPrimaryDetails = cachedServerPrimaryDetails ?: return

        val request = with(NetworkExtensions) {
            // Only contact details are sent; primary details and employment history are never
            // written from here.
            repository.saveContactDetails(employeeId, cachedContactDetails)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .onResultSuccess {
                    eventLogger.employeeContactDetailsUpdated()
                }
        }

        // Collapses the response to a Success(true) or the same Error, so the subscriber below
        // only sees a Boolean payload.
        val mapped = request.map<NetworkStateHandler<Boolean>> { handler ->
            when (handler) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(true)
                is NetworkStateHandler.Error -> NetworkStateHandler.Error(handler.error)
            }
        }

        val disposable = mapped.doOnSubscribe { _loading.value = true }.doFinally { _loading.value = false }.subscribeBy(
            defaultErrorHandler()
        ) { handler: NetworkStateHandler<Boolean> ->
            when (handler) {
                is NetworkStateHandler.Success -> {
                    if (handler.data) {
                        // Reuses the current server primary details and history, so after this
                        // call the saved local object becomes the server copy and a fresh clone
                        // becomes the editable copy; the selected address index resets to 0 and
                        // any picked image is cleared.
                        updateCachedData(
                            cachedContactDetails,
                            cachedServerPrimaryDetails,
                            cachedServerEmploymentHistory ?: emptyList()
                        )

                        // Rebuilds the state from the new copies so the screen shows the saved
                        // values and the index reset.
                        updateViewState()

                        _events.onNext(Event(UiEvent.ShowSavedMessage))
                    } else {
                        _events.onNext(
                            Event(
                                UiEvent.ShowError(
                                    NetworkError(
                                        NetworkErrorTitle.BAD_REQUEST,
                                        "Could not save employee information"
                                    )
                                )
                            )
                        )
                    }
                }

                is NetworkStateHandler.Error -> {
                    _events.onNext(Event(UiEvent.ShowError(handler.error)))
                }
            }
        }

        compositeDisposable.add(disposable)
    }

    /**
     * Routes an edit dialog result to the matching list update; any other contact type changes
     * nothing but still rebuilds the view state.
     */
    fun onContactUpdated(model: ContactModel) {
        when (model.type) {
            ContactType.PhoneNumber -> updatePhone(model)
            ContactType.EmailAddress -> updateEmail(model)
            ContactType.Address -> updateAddress(model)

            else -> {
                /* no-op */
            }
        }

        updateViewState()
    }

    fun onAddressUpdated(model: ContactModel?, newAddress: EmployeeContactDetails.StreetAddresses) {
        // Defaults to one past the last index, i.e. the list size, so an address without a model
        // is appended; with two addresses this gives 2, outside 0..1.
        var replaceIndex = cachedContactDetails?.streetAddresses?.let { it.indices.last + 1 } ?: 0

        model?.also {
            // A model index replaces that entry; the placeholder models built with index -1 fall
            // through to the append branch.
            replaceIndex = it.index
        }

        (cachedContactDetails?.streetAddresses as? MutableList<EmployeeContactDetails.StreetAddresses>)?.apply {
            if (replaceIndex in indices) {
                this[replaceIndex] = newAddress

            } else {
                // The type for a new address comes from the selected contact made in
                // onOptionSelected, so choosing Home Address and then picking an address appends
                // it as a home address.
                newAddress.type = when (cachedSelectedContact?.fieldType) {
                    FieldType.Home -> AddressOption.HomeAddress.name
                    else -> AddressOption.OtherAddress.name
                }

                add(newAddress)
            }

            updateViewState()
        }
    }

    /**
     * The three requests are started together by Single.zip and arrive together in one result.
     */
    private fun loadDataForEmployee() {
        val contactDetails = repository.loadContactDetails(employeeId)
        val primaryDetails = repository.loadPrimaryDetails(employeeId)
        val employmentHistory = repository.loadEmploymentHistory(employeeId)

        val combined: Single<NetworkStateHandler<Map<String, Any>>> = Single.zip(
            contactDetails,
            primaryDetails,
            employmentHistory,
            Function3 { cdHandler, pdHandler, ehHandler ->
            if (cdHandler is NetworkStateHandler.Success &&
                pdHandler is NetworkStateHandler.Success &&
                ehHandler is NetworkStateHandler.Success
            ) {
                NetworkStateHandler.Success(
                    mapOf(
                        "contactDetails" to cdHandler.data,
                        "primaryDetails" to pdHandler.data,
                        "employmentHistory" to ehHandler.data
                    )
                )
            } else {
                // Takes the first error in order contact, primary, history; if the first two are
                // not errors, the history handler is cast to Error without a check.
                val error = (cdHandler as? NetworkStateHandler.Error)?.error
                    ?: (pdHandler as? NetworkStateHandler.Error)?.error
                    ?: (ehHandler as NetworkStateHandler.Error).error

                NetworkStateHandler.Error(error)
            }
        })

        val single = combined
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())

        val disposable = single.doOnSubscribe { _loading.value = true }.doFinally { _loading.value = false }.subscribeBy(
            defaultErrorHandler()
        ) { state ->
            when (state) {
                is NetworkStateHandler.Success -> {
                    // The map keys here must match the ones written in the zip function, and each
                    // value is cast back to the type it was stored as.
                    val data = state.data
                    val futureContactDetails =
                        data["contactDetails"] as EmployeeContactDetails
                    val futurePrimaryDetails =
                        data["primaryDetails"] as EmployeePrimaryDetails
                    val futureEmploymentHistory =
                        (data["employmentHistory"] as List<*>).filterIsInstance<EmploymentHistoryDto>()

                    updateCachedData(
                        futureContactDetails,
                        futurePrimaryDetails,
                        futureEmploymentHistory
                    )

                    updateViewState()
                }

                is NetworkStateHandler.Error -> {
                    val error = state.error

                    // The initial value is Loading, so on a first failed load this switches the
                    // screen to ReadyWithNoContent before the error event.
                    if (_viewState.value != null) {
                        _viewState.value = _viewState.value?.let { ViewState.ReadyWithNoContent }
                    }

                    _events.onNext(Event(UiEvent.Error(null, error)))
                }
            }
        }

        compositeDisposable.add(disposable)
    }

    private fun checkForChanges(
        context: Context,
        removeFragment: Boolean
    ) {
        // Both sides are compared with profilePictureUri set to null, because the picture is
        // uploaded on its own and must not count as an unsaved change.
        val serverContactDetails = cachedServerContactDetails?.clone(profilePictureUri = null)

        if (serverContactDetails != cachedContactDetails?.clone(profilePictureUri = null)) {
            // Any other difference between server and local details shows the prompt, whether or
            // not the screen is being left.
            checkForUpdates(null, Any(), CheckForChangesPrompt(context, this, removeFragment))

        } else if (removeFragment) {
            // With no changes, only a back press dismisses; opening the drawer with no changes
            // does nothing.
            _events.onNext(Event(UiEvent.Dismiss))
        }
    }

    ////////// Cached Data Update

    internal fun updateCachedData(
        futureContactDetails: EmployeeContactDetails,
        futurePrimaryDetails: EmployeePrimaryDetails,
        futureEmploymentHistory: List<EmploymentHistoryDto>
    ) {

        cachedServerContactDetails = futureContactDetails
        cachedServerPrimaryDetails = futurePrimaryDetails
        cachedServerEmploymentHistory = futureEmploymentHistory

        // The editable copy is a clone so that edits can be compared against
        // cachedServerContactDetails instead of changing it.
        cachedContactDetails = futureContactDetails.clone()

        // Each history dto is passed through copy() before filtering because
        // filterForCurrentEmployment changes hasTermination on the objects it receives.
        cachedEmploymentHistory = filterForCurrentEmployment(futureEmploymentHistory.map {
            it.copy()
        }).toEmployeeEmploymentHistory()

        cachedSelectedUriWithFilename = null

        cachedSelectedAddressIndex = 0
    }

    private fun updatePhone(item: ContactModel) {
        cachedContactDetails?.run {
            // If the phone list is not a MutableList the edit is dropped without an error.
            val phoneNumbers = phoneNumbers as? MutableList<EmployeeContactDetails.PhoneNumber> ?: return
            val size = phoneNumbers.size
            val index = item.index

            // An index inside the list edits that entry in place; any other index, including -1
            // for a new contact, appends a new entry.
            if (index in 0..(size - 1)) {
                with(phoneNumbers[item.index]) {
                    value = item.name
                    // These type strings must match the ones updateViewState maps back to
                    // FieldType; Home and Mobile round trip, any other field type is stored as
                    // "Other".
                    type = when (item.fieldType) {
                        FieldType.Home -> "HomePhone"
                        FieldType.Mobile -> "MobilePhone"
                        else -> "Other"
                    }
                }

            } else {
                val name = item.name

                val type = when (item.fieldType) {
                    FieldType.Home -> "HomePhone"
                    FieldType.Mobile -> "MobilePhone"
                    else -> "Other"
                }

                phoneNumbers.add(EmployeeContactDetails.PhoneNumber(type, name))
            }
        }
    }

    private fun updateEmail(item: ContactModel) {
        cachedContactDetails?.run {
            val emailAddresses = emailAddresses as? MutableList<EmployeeContactDetails.EmailAddresses> ?: return
            val size = emailAddresses.size
            val index = item.index

            // Same rule as phones: an index in range edits in place, anything else appends.
            if (index in 0..(size - 1)) {
                with(emailAddresses[item.index]) {
                    value = item.name
                    type = when (item.fieldType) {
                        // Only Primary round trips; any other field type is stored as "Other" and
                        // shown as FieldType.Other.
                        FieldType.Primary -> "PrimaryEmail"
                        else -> "Other"
                    }
                }

            } else {
                val type = when (item.fieldType) {
                    FieldType.Primary -> "PrimaryEmail"
                    else -> "Other"
                }

                emailAddresses.add(EmployeeContactDetails.EmailAddresses(type, item.name, false))
            }
        }
    }

    private fun updateAddress(item: ContactModel) {
        cachedContactDetails?.run {
            val streetAddresses = streetAddresses as? MutableList<EmployeeContactDetails.StreetAddresses> ?: return
            val size = streetAddresses.size
            val index = item.index

            if (index in 0..(size - 1)) {
                val addressComponent = streetAddresses[item.index]

                // Sets the type on the incoming component and then copies its values into the
                // existing entry; a model without an addressComponent leaves the entry unchanged.
                item.addressComponent?.apply {
                    type = when (item.fieldType) {
                        FieldType.Home -> AddressOption.HomeAddress.name
                        else -> AddressOption.OtherAddress.name
                    }

                    addressComponent.copyValues(this)
                }
            } else {
                // For an index outside the list, the model's own component object is added, and
                // only if it is not null.
                item.addressComponent?.also {
                    it.type = when (item.fieldType) {
                        FieldType.Home -> AddressOption.HomeAddress.name
                        else -> AddressOption.OtherAddress.name
                    }

                    streetAddresses.add(it)
                }
            }
        }
    }

    internal fun updateViewState() {
        // Returns until a load has filled all three caches, so edit callbacks arriving earlier do
        // not change the state.
        val cachedContactDetails = cachedContactDetails ?: return
        val cachedServerPrimaryDetails = cachedServerPrimaryDetails ?: return
        val cachedEmploymentHistory = cachedEmploymentHistory ?: return

        with(cachedServerPrimaryDetails) {
            val futureName = fullName
            val futureNumber = friendlyId.orEmpty()
            // Termination status comes from the filtered history, so a termination still in the
            // future does not mark the employee as terminated.
            val isTerminated = cachedEmploymentHistory.overview.isTerminated()

            val profilePictureUrl = cachedContactDetails.profilePictureUri.orEmpty()

            val birthday = getBirthdayMessage(this)

            // Each contact keeps its list index, which later edits, removals and option handling
            // use to find the entry again.
            val phones = cachedContactDetails.phoneNumbers.mapIndexed { index, phone ->
                ContactModel(
                    ContactType.PhoneNumber,
                    phone.value.orEmpty(),
                    when (phone.type) {
                        "MobilePhone" -> FieldType.Mobile
                        "HomePhone" -> FieldType.Home
                        else -> FieldType.Other
                    },
                    index
                )
            }

            val emails = cachedContactDetails.emailAddresses.mapIndexed { index, email ->
                ContactModel(
                    ContactType.EmailAddress,
                    email.value.orEmpty(),
                    when (email.type) {
                        "PrimaryEmail" -> FieldType.Primary
                        else -> FieldType.Other
                    },
                    index
                )
            }

            // The highlight flag below only applies when there is more than one address, matching
            // when the selector is shown.
            val displayFilterAddress = cachedContactDetails.streetAddresses.containsMoreThanOne

            val addresses = cachedContactDetails.streetAddresses.mapIndexed { index, address ->

                ContactModel(
                    ContactType.Address,
                    address.fullAddress.orEmpty(),
                    when (address.type) {
                        AddressOption.HomeAddress.name -> FieldType.Home
                        else -> FieldType.Other
                    },
                    index,
                    address,
                    index == cachedSelectedAddressIndex && displayFilterAddress
                )
            }

            // Addresses come first in the list, then emails, then phones.
            val futureData = addresses + (emails + phones)

            if (_viewState.value != null) {
                // Replaces the value only when one is already set, which holds from construction
                // since it starts as Loading.
                _viewState.value = _viewState.value?.let {
                    ViewState.ReadyWithContent(
                        headerState = ViewState.HeaderState(
                            name = futureName,
                            number = futureNumber,
                            isTerminated = isTerminated,
                            profilePictureUrl = profilePictureUrl,
                            profilePictureUri = cachedSelectedUriWithFilename?.first,
                            showCameraOverlay = canEditProfilePicture,
                            birthday = birthday
                        ),
                        contactState = ViewState.ContactState(
                            contacts = futureData,
                            canEditPhone = canEditPhone,
                            canEditEmail = canEditEmail,
                            canEditAddress = canEditAddress
                        ),
                        mapMarkerLocation = cachedSelectedAddress,
                        employmentHistoryOverview =
                        cachedEmploymentHistory?.overview?.entries.orEmpty(),
                        canSaveChanges = canEditPhone || canEditAddress || canEditEmail
                    )
                }
            }
        }
    }

    private fun getBirthdayMessage(primaryDetails: EmployeePrimaryDetails): String {

        // A null or blank date of birth gives the fixed text instead of a countdown.
        return if (primaryDetails.dateOfBirth.isNeitherNullNorBlank) {

            val birthday =
                Calendar.getInstance().withDate(
                    primaryDetails.dateOfBirth?.parseDateUsingRegex(DateRegex.ServerDateRegex)
                )

            val today = Calendar.getInstance()

            // Moves the birthday into the current year so only month and day matter for the
            // countdown.
            birthday[Calendar.YEAR] = today[Calendar.YEAR]

            // A birthday already past this year moves to next year; the calendarDaysBetween check
            // keeps today's birthday in place, since it counts as before today once the time of
            // day is later. A birthday three days ago therefore counts toward next year's date.
            if (birthday.before(today) && DateUtils.calendarDaysBetween(today, birthday) != 0L) {
                birthday.add(Calendar.YEAR, 1)
            }

            // The count picks the text: 0 gives the greeting, 1 the singular form, any other value
            // such as 12 gives "12 days to go".
            when (val days = DateUtils.calendarDaysBetween(today, birthday)) {
                0L -> "Happy Birthday!"

                1L -> "$days day to go"

                else -> "$days days to go"
            }

        } else "no birthday set"
    }

    private fun filterForCurrentEmployment(employmentHistory: List<EmploymentHistoryDto>): List<EmploymentHistoryDto> {
        // zeroOut is applied to the calendar before taking its time, which is then used as today's
        // date in both checks below.
        val currentDate = Calendar.getInstance().zeroOut().run { time }

        // Drops entries that are hired and terminated in the future; terminations
        // still ahead are not shown as terminated
        return employmentHistory
            .filterNot { dto ->
                val hiresAfterNow = dto.formattedHireDate?.after(currentDate) == true

                // An entry is dropped only when both dates are after today; for example, hired in
                // ten days and terminated in forty. An entry hired later with no termination date
                // is kept, since a null date gives false.
                hiresAfterNow && dto.formattedTerminationDate?.after(currentDate) == true
            }
            .onEach {
                // Changes the dtos passed in, which is why updateCachedData passes copies. An
                // entry with hasTermination true and a termination date in a week keeps its place
                // but is treated as not terminated.
                if (it.hasTermination == true) {
                    val terminatesAfterNow = it.formattedTerminationDate?.after(currentDate) == true

                    if (terminatesAfterNow) {
                        it.hasTermination = false
                    }
                }
            }
    }

    ////////// Remove Contact

    private fun removeSelectedContact() {
        // New contacts carry index -1, so this guard means Delete does nothing until the selected
        // contact exists in a list.
        cachedSelectedContact?.takeIf { it.index >= 0 }?.apply {

            cachedContactDetails?.run {
                when (this@apply.type) {

                    ContactType.PhoneNumber -> {
                        val size = phoneNumbers.size
                        val index = this@apply.index

                        // Each branch checks the index against the current list size before
                        // removing, so an index left over from an older list does nothing.
                        if (index in 0..(size - 1)) {
                            (phoneNumbers as MutableList<*>).removeAt(this@apply.index)
                        }
                    }

                    ContactType.EmailAddress -> {
                        val size = emailAddresses.size
                        val index = this@apply.index

                        if (index in 0..(size - 1)) {
                            (emailAddresses as MutableList<*>).removeAt(this@apply.index)
                        }
                    }

                    ContactType.Address -> {
                        val size = streetAddresses.size
                        val index = this@apply.index

                        if (index in 0..(size - 1)) {
                            // Adjusts the selected index before the removal, while it still refers
                            // to the old positions.
                            updateHighlightedAddressIndex(this@apply.index)

                            (streetAddresses as MutableList<*>).removeAt(this@apply.index)

                            // Runs after the removal so the map shows whatever address is now at
                            // the adjusted index.
                            updateMapAddress()
                        }
                    }

                    else -> {
                        /* no-op */
                    }
                }

                // Rebuilds state for every selected contact with a non-negative index, even if
                // nothing was removed.
                updateViewState()
            }
        }

    }

    private fun updateHighlightedAddressIndex(removedIndex: Int) {

        // The block reads the old index as this and writes the new value back to the field.
        cachedSelectedAddressIndex.apply {

            // Subtract one from selected index if it was located at or after removed index
            if (removedIndex <= this) {
                // With the second address selected at index 1: removing index 0 or 1 selects index
                // 0, removing index 2 keeps 1; removing index 0 while index 0 is selected stays at
                // 0.
                cachedSelectedAddressIndex = max(0, this - 1)
            }
        }
    }

    ////////// Map and Intents / Map Interactions

    fun onEmploymentHistoryClicked(index: Int) {
        // Out-of-range indexes and a missing history are ignored, so no details event is sent.
        cachedEmploymentHistory?.entries?.takeIf { index in it.indices }?.also {
            _events.onNext(Event(UiEvent.ShowHistoryDetails(it[index])))
        }
    }

    ////////// Image Loader / Camera Interactions

    fun onProfilePictureClicked() {
        // Without permission the tap does nothing.
        if (canEditProfilePicture) {
            _events.onNext(Event(UiEvent.ShowImagePicker))
        }
    }

    fun onContentUriChosen(
        uri: Uri,
        contentResolver: ContentResolver
    ) {
        // The filename lookup goes through ResultLauncher with the content resolver and is kept
        // with the URI for the upload.
        val filename = ResultLauncher.getFilename(uri, contentResolver)

        cachedSelectedUriWithFilename = uri to filename

        // The upload starts at once; it does not wait for save().
        saveProfileImage(contentResolver)

        // Header state takes cachedSelectedUriWithFilename.first, so the picked image shows before
        // the upload finishes.
        updateViewState()
    }

    private fun saveProfileImage(contentResolver: ContentResolver) {

        // Destructures the cached pair; with no picked image nothing is sent.
        cachedSelectedUriWithFilename?.let { (uri, filename) ->

            var profilePictureUrl: String? = null

            // The loading flag here is attached before mapping, unlike save(), where it wraps the
            // mapped Single.
            val request = with(NetworkExtensions) {
                val single = repository.saveProfileImage(employeeId, uri, filename, contentResolver)
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())

                single.doOnSubscribe { _loading.value = true }.doFinally { _loading.value = false }
                    .onResultSuccess {
                        // Captured into the local variable so the subscriber below can write it
                        // into both caches.
                        profilePictureUrl = cachedSelectedUriWithFilename?.first?.toString()
                    }
            }

            val mapped = request.map<NetworkStateHandler<Boolean>> { handler ->
                when (handler) {
                    is NetworkStateHandler.Success -> NetworkStateHandler.Success(true)
                    is NetworkStateHandler.Error -> NetworkStateHandler.Error(handler.error)
                }
            }

            val disposable = mapped.subscribeBy(
                defaultErrorHandler()
            ) { state ->
                when (state) {
                    is NetworkStateHandler.Success -> {
                        // Writes the same value to the server copy, so this picture does not show
                        // up as a difference against the local copy.
                        cachedContactDetails?.profilePictureUri = profilePictureUrl

                        cachedServerContactDetails?.profilePictureUri = profilePictureUrl
                    }

                    is NetworkStateHandler.Error -> {
                        _events.onNext(Event(UiEvent.ShowError(state.error)))
                    }
                }
            }

            compositeDisposable.add(disposable)
        }
    }

    ////////// View Interactions

    /* Action-Options Selector / Retrieving Options */

    fun onContactDotsClicked(model: ContactModel) {
        // Copy is always offered; Edit is inserted at position 0 when permitted, and Delete is
        // appended last. A phone with edit and delete rights gives Edit, Copy, Call, Text, Delete.
        val options = mutableListOf(
            ActionOption.Copy.identityDto
        )

        when (model.type) {
            ContactType.PhoneNumber -> {
                options.add(ActionOption.Call.identityDto)
                options.add(ActionOption.Text.identityDto)

                if (canEditPhone) {
                    options.add(0, ActionOption.Edit.identityDto)
                }

                if (canDeletePhone) {
                    options.add(ActionOption.Delete.identityDto)
                }
            }

            ContactType.EmailAddress -> {
                options.add(ActionOption.SendEmail.identityDto)

                if (canEditEmail) {
                    options.add(0, ActionOption.Edit.identityDto)
                }

                if (canDeleteEmail) {
                    options.add(ActionOption.Delete.identityDto)
                }
            }

            ContactType.Address -> {
                options.add(ActionOption.OpenNavigation.identityDto)

                if (canEditAddress) {
                    options.add(0, ActionOption.Edit.identityDto)
                }

                if (canDeleteAddress) {
                    options.add(ActionOption.Delete.identityDto)
                }
            }

            else -> {
                /* no-op */
            }
        }

        // Stored so the option chosen next in onOptionSelected acts on this contact.
        cachedSelectedContact = model

        _events.onNext(Event(UiEvent.SelectFrom(options)))
    }

    private fun sendTextIntent() {
        // The contact's name field holds the displayed value, such as the number or address, which
        // is what the intent URIs are built from; blank values send nothing.
        cachedSelectedContact?.name?.takeIf { it.isNeitherNullNorBlank }?.also {
            sendIntentForUri(Uri.parse("sms:$it"))
        }
    }

    private fun actionEditForCachedContact() {
        // Sends a copy, so changes made in the details screen only reach the caches through
        // onContactUpdated.
        _events.onNext(Event(UiEvent.ShowContactDetails(cachedSelectedContact?.copy())))
    }

    private fun sendCallIntent() {
        cachedSelectedContact?.name?.takeIf { it.isNeitherNullNorBlank }?.also {
            sendIntentForUri(Uri.parse("tel:$it"))
        }
    }

    private fun sendMapIntent() {
        cachedSelectedContact?.name?.takeIf { it.isNeitherNullNorBlank }?.also {
            // Spaces are left unencoded and then turned into plus signs, so "1 Main St" becomes
            // "geo:0,0?q=1+Main+St".
            val uri = "geo:0,0?q=" + Uri.encode(it, " ").replace(" ", "+")
            sendIntentForUri(Uri.parse(uri))
        }
    }

    private fun sendEmailIntent() {
        cachedSelectedContact?.name?.takeIf { it.isNeitherNullNorBlank }?.also {
            sendIntentForUri(Uri.parse("mailto:$it"))
        }
    }

    private fun sendIntentForUri(uri: Uri) {
        // Every action uses ACTION_VIEW, and the URI scheme picks the app.
        _events.onNext(Event(UiEvent.SendIntent(Intent(Intent.ACTION_VIEW, uri))))
    }

    ////////// Contacts

    fun onAddNewAddress() {
        // Clearing the selection means onAddressUpdated later types a new address as OtherAddress.
        cachedSelectedContact = null

        // Index -1 marks the model as new, so update and delete paths treat it as an append and
        // never as an index.
        val model = ContactModel(ContactType.Address, "", FieldType.Other, -1)

        _events.onNext(Event(UiEvent.ShowContactDetails(model)))
    }

    fun onAddNewContact() {
        cachedSelectedContact = null

        // Offers only the types the user may edit, so the list is empty when no email or phone
        // permission is held.
        val options = listOf(
            if (canEditEmail) ContactType.EmailAddress.identityDto else null,

            if (canEditPhone) ContactType.PhoneNumber.identityDto else null
        ).filterNotNull()

        _events.onNext(Event(UiEvent.SelectFrom(options)))
    }

    fun onOptionSelected(option: IdentityDto) {
        // Option ids come from the names of three enums and are matched in one when, so names have
        // to stay distinct across ActionOption, AddressOption and ContactType.
        when (option.id) {
            ActionOption.Edit.name -> actionEditForCachedContact()
            ActionOption.Copy.name -> _events.onNext(
                Event(UiEvent.CopyToClipboard(cachedSelectedContact?.name.orEmpty()))
            )

            ActionOption.Delete.name -> removeSelectedContact()

            ActionOption.SendEmail.name -> sendEmailIntent()
            ActionOption.Call.name -> sendCallIntent()
            ActionOption.Text.name -> sendTextIntent()

            ActionOption.OpenNavigation.name -> sendMapIntent()

            AddressOption.HomeAddress.name,
            AddressOption.OtherAddress.name -> {
                // A placeholder with index -1 whose field type records the choice;
                // onAddressUpdated reads it to type the picked address.
                cachedSelectedContact = ContactModel(
                    ContactType.Address,
                    "",
                    when (option.id) {
                        AddressOption.HomeAddress.name -> FieldType.Home
                        else -> FieldType.Other
                    },
                    -1
                )

                _events.onNext(Event(UiEvent.ShowAddressPicker(null)))
            }

            // Each of these builds a fresh model from the contact type alone, for adding a new
            // entry.
            ContactType.PhoneNumber.name -> _events.onNext(ContactType.PhoneNumber.let {
                Event(UiEvent.ShowContactDetails(ContactModel(it)))
            })
            ContactType.EmailAddress.name -> _events.onNext(ContactType.EmailAddress.let {
                Event(UiEvent.ShowContactDetails(ContactModel(it)))
            })
            ContactType.Address.name -> _events.onNext(ContactType.Address.let {
                Event(UiEvent.ShowContactDetails(ContactModel(it)))
            })
        }
    }

    ////////// Drawer / Navigation Interactions

    fun onDrawerOpened(context: Context) {
        // Opening the drawer only prompts about unsaved changes and never dismisses the screen.
        checkForChanges(context, false)
    }

    fun onBackPressed(context: Context) {
        checkForChanges(context, true)
    }

    ////////// Selector Methods

    override fun showSelector(): Boolean {
        // The address selector is shown only when containsMoreThanOne holds for the address list.
        return cachedContactDetails?.streetAddresses?.containsMoreThanOne ?: false
    }

    override fun setLabel(): String {
        val size = cachedContactDetails?.streetAddresses?.size ?: 0

        // Shows a 1-based position: index 0 with three addresses gives "1/3"; with no addresses it
        // gives "1/0".
        return "${cachedSelectedAddressIndex + 1}/${size}"
    }

    override fun onUp() {
        val current = cachedSelectedAddressIndex

        val size = cachedContactDetails?.streetAddresses?.size ?: 0

        // Clamped to the last index: with three addresses, index 2 stays at 2; with none, max(0,
        // -1) gives 0.
        cachedSelectedAddressIndex = min(max(0, size - 1), current + 1)

        updateMapAddress()

        // Sent even when the index did not move, carrying the same old and new values.
        updateHighlightedAddress(current, cachedSelectedAddressIndex)
    }

    override fun onDown() {
        val current = cachedSelectedAddressIndex

        // Clamped at 0, so pressing down on the first address keeps it selected.
        cachedSelectedAddressIndex = max(0, current - 1)

        updateMapAddress()

        updateHighlightedAddress(current, cachedSelectedAddressIndex)
    }

    private fun updateMapAddress() {
        // When the index is out of range the getter returns null and no map event is sent.
        cachedSelectedAddress?.apply {
            _events.onNext(Event(UiEvent.ShowAddressOnMap(this)))
        }
    }

    private fun updateHighlightedAddress(oldIndex: Int, newIndex: Int) {
        _events.onNext(Event(UiEvent.UpdateHighlightedAddress(oldIndex, newIndex)))
    }

    companion object {
        /** The loading resets of the doFinally calls, for EmployeeInfoViewModelRunnable and DispatchingRunnable. */
        @JvmStatic fun hideLoadingAfterLoad(viewModel: EmployeeInfoViewModel) { viewModel._loading.value = false }
        /**
         * Each of these three sets the same flag to false, like the doFinally calls on the
         * requests.
         */
        @JvmStatic fun hideLoadingAfterSave(viewModel: EmployeeInfoViewModel) { viewModel._loading.value = false }
        @JvmStatic fun hideLoadingAfterProfileSave(viewModel: EmployeeInfoViewModel) { viewModel._loading.value = false }
    }

    /* Ready / View Actions - UiEvents */

    @Suppress("unused")
    sealed class UiEvent {
        object ShowImagePicker : UiEvent()

        object Dismiss : UiEvent()
        object CloseDrawer : UiEvent()

        object ShowSavedMessage : UiEvent()

        /**
         * Used for the failed initial load, with no message; save and upload failures use
         * ShowError instead.
         */
        data class Error(val message: String?, val error: NetworkError?) : UiEvent()
        data class ShowError(val networkError: NetworkError) : UiEvent()

        data class ShowContactDetails(val model: ContactModel?) : UiEvent()
        data class ShowAddressPicker(val model: ContactModel?) : UiEvent()

        data class SendIntent(val intent: Intent) : UiEvent()

        data class SelectFrom(val options: List<IdentityDto>) : UiEvent()
        data class ShowHistoryDetails(val model: HistoryModel) : UiEvent()

        data class CopyToClipboard(val data: String) : UiEvent()


        data class ShowAddressOnMap(val address: EmployeeContactDetails.StreetAddresses) : UiEvent()

        data class UpdateHighlightedAddress(val oldIndex: Int, val newIndex: Int) : UiEvent()
    }

    /* Selectable / Interactive Lists Values */

    enum class ActionOption {
        Edit, Copy,
        Delete,
        SendEmail,
        Call, Text,
        OpenNavigation;

        /**
         * The id is the enum name, which onOptionSelected matches; the display text adds spaces
         * only for SendEmail and OpenNavigation.
         */
        val identityDto: IdentityDto by lazy {
            IdentityDto(
                name,
                when (this) {
                    SendEmail -> "Send Email"
                    OpenNavigation -> "Open Navigation"
                    else -> name
                }
            )
        }
    }

    enum class AddressOption(val displayName: String) {
        HomeAddress("Home Address"),
        OtherAddress("Other Address");

        /**
         * Also matched by name in onOptionSelected, and its name is stored as the address type
         * string.
         */
        val identityDto: IdentityDto = IdentityDto(name, displayName)
    }

    ////////// View State

    @Suppress("unused")
    sealed class ViewState {
        object Loading : ViewState()

        object ReadyWithNoContent : ViewState()

        /**
         * mapMarkerLocation is null when the selected address index is outside the list.
         */
        data class ReadyWithContent(
            val headerState: HeaderState,
            val contactState: ContactState,
            val mapMarkerLocation: EmployeeContactDetails.StreetAddresses?,
            val employmentHistoryOverview: List<EmployeeEmploymentEntryOverview>,
            val canSaveChanges: Boolean
        ) : ViewState()

        /**
         * profilePictureUri holds a locally picked image, while profilePictureUrl comes from the
         * cached contact details.
         */
        data class HeaderState(
            val name: String = "",
            val number: String = "",
            val isTerminated: Boolean = false,

            val profilePictureUrl: String = "",
            val profilePictureUri: Uri? = null,
            val showCameraOverlay: Boolean = false,

            val birthday: String = ""
        )

        /**
         * The contacts are ordered addresses, then emails, then phones, each with its index within
         * its own list.
         */
        data class ContactState(
            val contacts: List<ContactModel>,
            val canEditPhone: Boolean,
            val canEditEmail: Boolean,
            val canEditAddress: Boolean
        )
    }
}
