/*
 * Turns a Boolean save result into UI events. On Success(true), the URL recorded earlier is copied
 * into both the editable and the server contact-detail copies, and a saved message is emitted.
 * Success(false) emits a fixed bad-request error. An Error result forwards its own error.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.NetworkStateHandler.Error
import com.ixtetia.models.NetworkStateHandler.Success
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.UiEvent.ShowError
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.UiEvent.ShowSavedMessage
import kotlin.jvm.internal.Ref

internal class SaveProfileImageResultHandler(
    private val newProfilePictureUrl: Ref.ObjectRef<String?>,
    private val viewModel: EmployeeInfoViewModel
) {
    operator fun invoke(
        handler: NetworkStateHandler<Boolean>
    ) {
        if (handler is Success) {
            if (handler.data) {
                // If no URL was recorded, a successful save emits nothing and leaves both caches
                // unchanged.
                newProfilePictureUrl.element?.let {
                    viewModel.cachedContactDetails?.profilePictureUri = it
                    // Setting the server copy to the same URI keeps the two copies in agreement
                    // about the picture after the save.
                    viewModel.cachedServerContactDetails?.profilePictureUri = it
                    viewModel._events.onNext(Event(ShowSavedMessage))
                }
            } else {
                // A Success carrying false is reported as a fixed bad-request error with a local
                // message rather than the server's error.
                viewModel._events.onNext(
                    Event(
                        ShowError(
                            NetworkError(
                                NetworkErrorTitle.BAD_REQUEST,
                                "Could not save profile picture"
                            )
                        )
                    )
                )
            }
        } else if (handler is Error) viewModel._events.onNext(Event(ShowError(handler.error)))
    }
}
