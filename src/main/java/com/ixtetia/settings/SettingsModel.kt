/*
 * Holds settings state in a BehaviorSubject seeded with the initial state, replacing it with the
 * reducer's result for each action, and sends a password change built from the text fields in that
 * state. The request runs on the io scheduler and delivers on the main thread.
 */
package com.ixtetia.settings

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.ChangePasswordDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

internal class SettingsModel(val webService: WebService) : SettingsContract.Model {

    override val state: BehaviorSubject<SettingsState> = BehaviorSubject.createDefault(SettingsState.initialState)
    /**
     * The !! holds because createDefault gives the subject a value, and this code only ever calls
     * onNext on it.
     */
    private val stateValue get() = state.value!!

    override fun dispatch(action: SettingsContract.Action) {
        state.onNext(SettingsState.reducer(stateValue, action))
    }

    override fun submitPassword(userId: String): Single<NetworkStateHandler<String>> {
        // Fields are read once here, so later text edits don't change this request.
        val dto = ChangePasswordDto(stateValue.oldPasswordText, stateValue.newPasswordText, stateValue.confirmNewPasswordText)
        // Replace the raw response body with a confirmation message on success
        return webService
                        .putPassword(userId, dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .parseResultFor(NetworkRequestAction.CHANGE, "password")
                        .map {
            when (it) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success("Your password has been changed")
                is NetworkStateHandler.Error -> it
            }
        }
    }
}
