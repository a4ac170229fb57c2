/*
 * Holds the screen state for an announcement's acknowledgement custom fields and exposes it to
 * observers as LiveData. onCreate first sets the state to Loading on the calling thread. It then
 * builds the field list on a background thread and posts it as ready content, keeping the previous
 * state's other fields through copy.
 */
package com.zalnevan.fragments.announcements.responses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.models.Announcement
import com.ixtetia.models.CustomField
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import strings.stringOrNull

@HiltViewModel
class AnnouncementResponsesViewModel @Inject constructor() : ViewModel() {

    data class ViewState(
        val isReadOnly: Boolean = false,
        val responseState: ResponseState = ResponseState.Loading
    ) {
        sealed class ResponseState {
            object Loading : ResponseState()
            data class Error(val message: String?) : ResponseState()
            sealed class Ready : ResponseState() {
                object WithNoContent : ResponseState()
                data class WithContent(val items: List<CustomField>) : ResponseState()
            }
        }

        companion object {
            val Initial = ViewState()
        }
    }

    /**
     * Starts at the default state, so the value is non-null before onCreate runs.
     */
    private val _viewState = MutableLiveData(ViewState.Initial)
    val viewState: LiveData<ViewState> = _viewState

    fun onCreate(
        announcement: Announcement?,
        readOnly: Boolean
    ) {
        _viewState.value?.let {
            _viewState.value = it.copy(
                    responseState = ViewState.ResponseState.Loading
            )
        }
        // This block runs off the main thread, which is why the result is delivered with postValue
        // rather than by assigning value.
        doAsync {
            // In read-only mode only string values are kept, run through stringOrNull
            val items = if (readOnly) {
                announcement?.acknowledgement?.customFields?.map { customField ->
                    customField.copy(value = stringOrNull(customField.value as? String))
                } ?: emptyList()
            } else {
                // A missing announcement, acknowledgement or field list gives an empty list, which
                // is still reported as WithContent.
                announcement?.acknowledgement?.customFields ?: emptyList()
            }

            _viewState.postValue(
                _viewState.value?.copy(
                    isReadOnly = readOnly,
                    responseState = ViewState.ResponseState.Ready.WithContent(items)
                )
            )

        }
    }

}
