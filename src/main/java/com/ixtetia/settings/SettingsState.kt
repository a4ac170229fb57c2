/*
 * Holds the change-password form state and folds each action into a new immutable snapshot. The
 * reducer returns a copy with submit enabled only when the old and new passwords are non-empty and
 * the new password equals the confirmation. The mismatch error follows the two new-password
 * fields. toSealed then narrows a snapshot to either the hidden-dialog case or a ChangePassword
 * case.
 */
package com.ixtetia.settings

data class SettingsState(
    val isChangePasswordDialogVisible: Boolean,
    val oldPasswordText: String,
    val newPasswordText: String,
    val confirmNewPasswordText: String,
    val isSubmitPasswordEnabled: Boolean,
    val isConfirmPasswordErrorVisible: Boolean
) {

    companion object {

        /**
         * The starting snapshot has the dialog hidden, every text field empty and both flags off.
         */
        val initialState = SettingsState(
            isChangePasswordDialogVisible = false,
            oldPasswordText = "",
            newPasswordText = "",
            confirmNewPasswordText = "",
            isSubmitPasswordEnabled = false,
            isConfirmPasswordErrorVisible = false
        )

        /**
         * Each branch recomputes the flags from the incoming value plus the other stored fields,
         * since the new value is not yet in state. Example: old "a", new "xy", confirm "x" gives
         * submit false and error true, and then confirm "xy" gives submit true and error false.
         * Showing the dialog resets the flags that hiding leaves as they were. The confirmation
         * branch shows the error even for an empty confirmation, while the new-password branch
         * needs a non-empty confirmation first.
         */
        fun reducer(
            state: SettingsState,
            action: SettingsContract.Action
        ): SettingsState = when (action) {
            is SettingsContract.Action.ShowChangePasswordDialog -> state.copy(
                isChangePasswordDialogVisible = true,
                oldPasswordText = "",
                newPasswordText = "",
                confirmNewPasswordText = "",
                isSubmitPasswordEnabled = false,
                isConfirmPasswordErrorVisible = false
            )
            is SettingsContract.Action.HideChangePasswordDialog -> state.copy(
                isChangePasswordDialogVisible = false,
                oldPasswordText = "",
                newPasswordText = "",
                confirmNewPasswordText = ""
            )
            is SettingsContract.Action.OldPasswordText -> state.copy(
                oldPasswordText = action.value,
                isSubmitPasswordEnabled = action.value.isNotEmpty() &&
                        state.newPasswordText.isNotEmpty() &&
                        state.newPasswordText == state.confirmNewPasswordText
            )
            is SettingsContract.Action.NewPasswordText -> state.copy(
                newPasswordText = action.value,
                isSubmitPasswordEnabled = state.oldPasswordText.isNotEmpty() &&
                        state.confirmNewPasswordText.isNotEmpty() &&
                        state.confirmNewPasswordText == action.value,
                isConfirmPasswordErrorVisible = state.confirmNewPasswordText.isNotEmpty() &&
                        state.confirmNewPasswordText != action.value
            )
            is SettingsContract.Action.ConfirmNewPasswordText -> state.copy(
                confirmNewPasswordText = action.value,
                isSubmitPasswordEnabled = state.oldPasswordText.isNotEmpty() &&
                        state.newPasswordText.isNotEmpty() &&
                        state.newPasswordText == action.value,
                isConfirmPasswordErrorVisible = state.newPasswordText != action.value
            )
        }
    }

    /**
     * This is a narrowed view in which the password fields exist only while the dialog is shown.
     */
    sealed class Sealed {

        object Initial : Sealed()

        data class ChangePassword(
            val oldPasswordText: String,
            val newPasswordText: String,
            val confirmNewPasswordText: String,
            val isSubmitPasswordEnabled: Boolean,
            val isConfirmPasswordErrorVisible: Boolean
        ) : Sealed()
    }
}

/**
 * The password fields are dropped whenever the dialog flag is false, and the rest are passed
 * positionally in constructor order.
 */
fun SettingsState.toSealed() = if (isChangePasswordDialogVisible) {
    SettingsState.Sealed.ChangePassword(
        oldPasswordText,
        newPasswordText,
        confirmNewPasswordText,
        isSubmitPasswordEnabled,
        isConfirmPasswordErrorVisible
    )
} else {
    SettingsState.Sealed.Initial
}
