/*
 * Defines the contract of the settings screen: the view renders states and navigates, the
 * presenter takes UI events through dispatch and exposes render states as LiveData, and the model
 * holds settings state in a BehaviorSubject that changes when actions are dispatched. Events are
 * what the UI reports; the presenter handles some as navigation and turns the rest into actions,
 * so dialog visibility and password text are kept in model state.
 */
package com.ixtetia.settings

import androidx.lifecycle.MutableLiveData
import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseViewRefactor
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface SettingsContract {

    interface View : BaseViewRefactor {

        fun render(state: SettingsState.Sealed)
        fun showNetworkError(networkError: NetworkError)
        fun navigateToConfigureWidgetsFragment()
        fun navigateToConfigureQuickLinksFragment()
        fun navigateToAboutFragment()
        fun navigateToNotificationSettings()
    }

    interface Presenter : BasePresenterRefactor {

        val state: MutableLiveData<SettingsState.Sealed>

        fun dispatch(event: Event)
    }

    interface Model {

        /**
         * A BehaviorSubject replays its current value, so the presenter gets the present state as
         * soon as it subscribes.
         */
        val state: BehaviorSubject<SettingsState>

        fun dispatch(action: Action)
        /**
         * Takes only the user id, because the password fields are read from the model's own state.
         */
        fun submitPassword(userId: String): Single<NetworkStateHandler<String>>
    }

    sealed class Event {
        object ConfigureDashboardWidgetsClicked : Event()
        object ConfigureQuickLinksClicked : Event()
        object AboutClicked : Event()
        object NotificationSettingsClicked : Event()
        object ChangePasswordClicked : Event()
        data class OldPasswordTextChanged(val value: String) : Event()
        data class NewPasswordTextChanged(val value: String) : Event()
        data class ConfirmNewPasswordTextChanged(val value: String) : Event()
        object CancelPasswordClicked : Event()
        object SubmitPasswordClicked : Event()
    }

    sealed class Action {
        object ShowChangePasswordDialog : Action()
        object HideChangePasswordDialog : Action()
        data class OldPasswordText(val value: String) : Action()
        data class NewPasswordText(val value: String) : Action()
        data class ConfirmNewPasswordText(val value: String) : Action()
    }
}
