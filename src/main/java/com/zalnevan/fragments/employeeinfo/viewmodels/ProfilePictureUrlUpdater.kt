/*
 * Records the URL returned by a successful upload in the shared reference and logs a
 * profile-picture-updated event. Any non-Success result leaves the reference and the log
 * untouched.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.NetworkStateHandler.Success
import kotlin.jvm.internal.Ref

class ProfilePictureUrlUpdater(
    private val newProfilePictureUrl: Ref.ObjectRef<String?>,
    private val viewModel: EmployeeInfoViewModel
) {
    operator fun invoke(handler: NetworkStateHandler<String>) {
        if (handler is Success) {
            newProfilePictureUrl.element = handler.data
            viewModel.eventLogger.employeeProfilePictureUpdated()
        }
    }
}
