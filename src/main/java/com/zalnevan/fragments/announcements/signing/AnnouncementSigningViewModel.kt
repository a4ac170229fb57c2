/*
 * Decodes an optional base64 signature string into a bitmap on a background thread and publishes
 * the outcome through LiveData as Loading, Error, WithContent or WithNoContent. onCreate sets
 * Loading synchronously, then the background block decodes and caches the bitmap. Results are
 * posted from that worker thread.
 */
package com.zalnevan.fragments.announcements.signing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.jetbrains.anko.doAsync

@HiltViewModel
class AnnouncementSigningViewModel @Inject constructor() : ViewModel() {

    data class ViewState(
        val bitmapState: BitmapState = BitmapState.Loading
    ) {
        sealed class BitmapState {
            object Loading : BitmapState()
            data class Error(val message: String?) : BitmapState()
            sealed class Ready {
                data class WithContent(val bitmap: Bitmap) : BitmapState()
                object WithNoContent : BitmapState()
            }
        }

        companion object {
            val Initial = ViewState()
        }
    }

    private val _viewState = MutableLiveData<ViewState>(ViewState.Initial)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Once set, later onCreate calls skip decoding and reuse this bitmap, ignoring their
     * signatureData.
     */
    private var cachedBitmap: Bitmap? = null

    fun onCreate(signatureData: String?) {
        // The value starts as ViewState.Initial, so this resets to Loading before the background
        // work runs.
        if (_viewState.value != null) {
            _viewState.setValue(_viewState.value?.copy(
                bitmapState = ViewState.BitmapState.Loading
            ))
        }
        doAsync {
            if (cachedBitmap == null && signatureData != null) {
                try {
                    val signatureBytes = Base64.decode(signatureData, 0)
                    // decodeByteArray returns null for bytes that are not an image, leaving
                    // cachedBitmap null, so the state becomes WithNoContent rather than Error.
                    val bitmap = BitmapFactory.decodeByteArray(signatureBytes, 0, signatureBytes.size)
                    cachedBitmap = bitmap
                } catch (exception: Exception) {
                    // postValue is used because this runs off the main thread.
                    _viewState.postValue(_viewState.value?.copy(
                        bitmapState = ViewState.BitmapState.Error(exception.message)
                    ))
                    return@doAsync
                }
            }
            cachedBitmap?.let { bitmap ->
                _viewState.postValue(_viewState.value?.copy(
                    bitmapState = ViewState.BitmapState.Ready.WithContent(bitmap)
                ))
            } ?: run {
                _viewState.postValue(_viewState.value?.copy(
                    bitmapState = ViewState.BitmapState.Ready.WithNoContent
                ))
            }
        }
    }
}
