package com.ixtetia.settings

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.ChangePasswordDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import fc.j_2
import rb.m_2

internal class SettingsModel(val webService: WebService) : SettingsContract.Model {

    override val state: pc.a_2<SettingsState> = pc.a_2.p(SettingsState.initialState)
    /**
     * The non-null assertion relies on state being seeded with initialState at construction.
     */
    private val stateValue get() = state.q()!!

    override fun dispatch(action: SettingsContract.Action) {
        // Each action is reduced against the latest state, so actions apply in dispatch order.
        state.d(SettingsState.reducer(stateValue, action))
    }

    override fun submitPassword(userId: String): m_2<NetworkStateHandler<String>> {
        // Uses the three fields as they stand at submit time; empty or mismatched values are sent
        // unchanged.
        val dto = ChangePasswordDto(stateValue.oldPasswordText, stateValue.newPasswordText, stateValue.confirmNewPasswordText)
        // Replace the raw response body with a confirmation message on success
        return j_2(
                webService
                        .putPassword(userId, dto)
                        .j(oc.a_2.b)
                        .f(tb.a_2.a())
                        .parseResultFor(NetworkRequestAction.CHANGE, "password")
        ) {
            // Errors pass through unchanged, so callers receive either the fixed message or the
            // original error.
            when (it) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success("Your password has been changed") as NetworkStateHandler<String>
                is NetworkStateHandler.Error -> it as NetworkStateHandler<String>
            }
        }
    }
}
