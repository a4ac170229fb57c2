/*
 * Binds the employee profile header from a HeaderState snapshot: camera overlay flag, terminated
 * flag, name, number, birthday and profile picture. Equality and hashing rest on headerState
 * alone, so two items with equal states are equal even when their click callbacks differ. Each
 * bind builds one listener that wraps onProfilePictureClicked and gives it both to the binding
 * variable and directly to the overlay image view.
 */
package com.zalnevan.fragments.employeeinfo.items

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.EmployeeInfoHeaderBinding
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel
import com.xwray.groupie.Item

class EmployeeInfoHeaderItem(
    private val headerState: EmployeeInfoViewModel.ViewState.HeaderState,
    private val onProfilePictureClicked: () -> Unit
) : BindableItem<EmployeeInfoHeaderBinding>() {

    override fun equals(other: Any?): Boolean =
        other is EmployeeInfoHeaderItem && other.headerState == headerState

    override fun hashCode(): Int = headerState.hashCode()

    override fun getLayout(): Int = R.layout.employee_info_header

    /**
     * Any two header items are the same row for diffing, and equals then decides whether that
     * row's content changed.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is EmployeeInfoHeaderItem

    override fun bind(viewBinding: EmployeeInfoHeaderBinding, position: Int) {
        val onClickListener = View.OnClickListener {
            onProfilePictureClicked.invoke()
        }
        viewBinding.apply {
            showCameraOverlay = headerState.showCameraOverlay
            isTerminated = headerState.isTerminated
            name = headerState.name
            number = headerState.number
            birthday = headerState.birthday
            // Only reassign the picture when it changed, to avoid reloading the image
            if (profilePicture != headerState.profilePictureUrl) profilePicture = headerState.profilePictureUrl
            if (profilePictureUri != headerState.profilePictureUri) profilePictureUri = headerState.profilePictureUri
            this.onClickListener = onClickListener
            imageViewProfileImageOverlay.setOnClickListener(onClickListener)
        }
    }
}
