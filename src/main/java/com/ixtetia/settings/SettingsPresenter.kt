/*
 * Bridges the settings view and model: onStart subscribes to the model's state stream and converts
 * each distinct state into its render form in LiveData, and onStop clears that subscription
 * together with any pending password request. UI events either navigate through the view or become
 * model actions; submitting a password hides the dialog as the request is subscribed, then shows a
 * success message or a network error.
 */
package com.ixtetia.settings

import androidx.lifecycle.MutableLiveData
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.settings.SettingsContract.Action.ConfirmNewPasswordText
import com.ixtetia.settings.SettingsContract.Action.HideChangePasswordDialog
import com.ixtetia.settings.SettingsContract.Action.NewPasswordText
import com.ixtetia.settings.SettingsContract.Action.OldPasswordText
import com.ixtetia.settings.SettingsContract.Action.ShowChangePasswordDialog
import com.ixtetia.settings.SettingsContract.Event
import com.ixtetia.settings.SettingsState.Sealed
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

internal class SettingsPresenter(val view: SettingsContract.View, val model: SettingsContract.Model, private val dataManager: DataManager) : SettingsContract.Presenter {

    override val state = MutableLiveData<Sealed>()

    private val compositeDisposable = CompositeDisposable()

    override fun onStart() {
        // distinctUntilChanged drops a state equal to the previous one, so an action that yields
        // an equal state does not set LiveData again.
        val disposable = model.state.distinctUntilChanged()
                .subscribe { state.value = it.toSealed() }
        compositeDisposable.add(disposable)
    }

    override fun onStop() {
        // clear, unlike dispose, leaves the container usable, so a later onStart can add a new
        // subscription; it also cancels an in-flight password request.
        compositeDisposable.clear()
    }

    override fun dispatch(event: Event) {
        when (event) {
            is Event.ConfigureDashboardWidgetsClicked -> view.navigateToConfigureWidgetsFragment()
            is Event.ConfigureQuickLinksClicked -> view.navigateToConfigureQuickLinksFragment()
            is Event.AboutClicked -> view.navigateToAboutFragment()
            is Event.NotificationSettingsClicked -> view.navigateToNotificationSettings()
            is Event.ChangePasswordClicked -> model.dispatch(ShowChangePasswordDialog)
            is Event.OldPasswordTextChanged -> model.dispatch(OldPasswordText(event.value))
            is Event.NewPasswordTextChanged -> model.dispatch(NewPasswordText(event.value))
            is Event.ConfirmNewPasswordTextChanged -> model.dispatch(ConfirmNewPasswordText(event.value))
            is Event.CancelPasswordClicked -> model.dispatch(HideChangePasswordDialog)
            is Event.SubmitPasswordClicked -> compositeDisposable.add(
                    model.submitPassword(dataManager.user.nameId).doOnSubscribe {
                                // Runs at subscription, before any response, so the dialog closes
                                // while the request is in flight; the password fields were already
                                // read by submitPassword, so hiding the dialog does not affect the
                                // request.
                                model.dispatch(HideChangePasswordDialog)
                            }.subscribeBy(
                            defaultErrorHandler()
                    ) {
                        when (it) {
                            is NetworkStateHandler.Success -> view.showMessage(it.data, MessageType.POSITIVE)
                            is NetworkStateHandler.Error -> view.showNetworkError(it.error)
                        }
                    }
            )
        }
    }
}
