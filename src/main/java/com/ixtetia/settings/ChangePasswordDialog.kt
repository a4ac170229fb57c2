/*
 * Shows a fragment-hosted Material dialog with three password fields and passes every edit to a
 * listener as the full current text. The host drives the dialog back through isSubmitEnabled and
 * confirmPasswordError. Pressing the positive button calls onSubmit and leaves the dialog open
 * because autoDismiss is off, while the negative button dismisses it. Whenever the fragment stops,
 * the listener receives onCancel. Instances are created with newInstance and displayed with show.
 */
package com.ixtetia.settings

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.settings.databinding.DialogChangePasswordBinding

class ChangePasswordDialog : BaseDialogFragment() {
    interface OnInteractionListener {
        fun onOldPasswordChanged(text: String)
        fun onNewPasswordChanged(text: String)
        fun onConfirmNewPasswordChanged(text: String)
        fun onSubmit()
        fun onCancel()
    }

    private var editTextOldPassword: EditText? = null
    private var editTextNewPassword: EditText? = null
    private var editTextConfirmPassword: EditText? = null

    var onInteractionListener: OnInteractionListener? = null

    /**
     * Enables or disables the positive button on the live dialog. When no dialog exists, only the
     * field is stored.
     */
    var isSubmitEnabled: Boolean = false
        set(value) {
            field = value
            dialog?.let { it.findViewById<MDButton>(R.id.md_buttonDefaultPositive).isEnabled = value }
        }

    /**
     * A non-null message puts both new-password fields into error state. The new field gets a
     * single space, so it is styled as an error without repeating the text. For example,
     * "Mismatch" gives the new field " " and the confirm field "Mismatch", while null clears both.
     */
    var confirmPasswordError: String? = null
        set(value) {
            field = value
            binding?.apply {

                textInputNewPassword.isErrorEnabled = value?.let { true } ?: false
                textInputNewPassword.error = value?.let { " " }

                textInputConfirmPassword.isErrorEnabled = value?.let { true } ?: false
                textInputConfirmPassword.error = value

            }
            dialog
        }

    enum class PasswordEditText {
        OLD,
        NEW,
        CONFIRM_NEW,
    }

    /**
     * Starts with the positive button disabled, looks up the three fields inside the custom view
     * and gives each field a watcher tagged with its role.
     */
    private fun initDialog(materialDialog: MaterialDialog) {

        materialDialog.view
            ?.findViewById<MDButton>(R.id.md_buttonDefaultPositive)
            ?.isEnabled = false

        materialDialog.apply {
            editTextOldPassword =
                customView?.findViewById(R.id.edit_text_old_password)
            editTextNewPassword =
                customView?.findViewById(R.id.edit_text_new_password)
            editTextConfirmPassword =
                customView?.findViewById(R.id.edit_text_confirm_password)
        }

        editTextOldPassword?.addTextChangedListener(passwordTextWatcher(PasswordEditText.OLD))
        editTextNewPassword?.addTextChangedListener(passwordTextWatcher(PasswordEditText.NEW))
        editTextConfirmPassword?.addTextChangedListener(passwordTextWatcher(PasswordEditText.CONFIRM_NEW))
    }

    /**
     * Only onTextChanged forwards anything. It sends the whole current text, with a null sequence
     * becoming an empty string, to the listener method for that field's role.
     */
    private fun passwordTextWatcher(
        editTextType: PasswordEditText,
    ): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (editTextType) {
                PasswordEditText.OLD -> onInteractionListener?.onOldPasswordChanged(s?.toString() ?: "")
                PasswordEditText.NEW -> onInteractionListener?.onNewPasswordChanged(s?.toString() ?: "")
                PasswordEditText.CONFIRM_NEW -> onInteractionListener?.onConfirmNewPasswordChanged(s?.toString() ?: "")
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Set in onCreateDialog. Before then, the confirmPasswordError setter only stores its value.
     */
    private var binding: DialogChangePasswordBinding? = null

    /**
     * autoDismiss(false) keeps the dialog open after submit so the host can validate, which is why
     * the negative button has to call dismiss itself.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogChangePasswordBinding.inflate(LayoutInflater.from(requireContext()))
        return MaterialDialog.Builder(requireContext()).apply {
            title("Change Password")
            customView(binding!!.root, false)
            positiveText("Change Password")
            negativeText("Cancel")
            onPositive { _, _ -> onInteractionListener?.onSubmit() }
            onNegative { _, _ -> dismiss() }
            autoDismiss(false)
        }.let {
            it.build()
        }.also {
            initDialog(it)
        }
    }

    override fun onStop() {
        super.onStop()
        onInteractionListener?.onCancel()
    }

    /**
     * The isAdded check keeps a second tap from adding the same fragment twice.
     */
    fun show(activity: FragmentActivity?) {

        if (!this.isAdded) {
            activity?.supportFragmentManager!!.let {
                show(it, TAG)
            }
        }
    }

    companion object {
        val TAG = "ChangePasswordDialog"

        /**
         * Attaches the listener before the dialog is shown, so the first keystrokes already reach
         * it.
         */
        fun newInstance(
            onPasswordInteractionListenerListener: OnInteractionListener,
        ): ChangePasswordDialog {
            return ChangePasswordDialog().apply {
                onInteractionListener = onPasswordInteractionListenerListener
            }
        }
    }
}
