/*
 * Shows a live camera preview in a bottom sheet and hands one captured bitmap to the caller. When
 * face recognition is on, the capture button stays off until the camera service reports a face.
 * newInstance puts the service and callbacks into fields, and onViewCreated then attaches the
 * service to the preview and either listens for face changes or posts the status update once.
 * statusRunnable, run on the main looper, copies faceIsVisible onto the focus ring, the capture
 * button and the hint, but does nothing while a capture is running. A capture reads
 * cameraService.photo and closes the sheet only if onImageCaptured returns true; every close ends
 * in onDismiss, which detaches the camera and calls onDismissCallback.
 */
package com.ixtetia.timeclock

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtetia.base.classes.RoundedBottomSheetDialogFragment
import com.ixtetia.camera.CameraService
import com.ixtetia.timeclock.databinding.FragmentTimeClockCameraBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class CameraBottomSheetFragment: RoundedBottomSheetDialogFragment() {
    
    companion object {
        private const val TAG = "CameraBottomSheetFragment"
        fun getTAG() = TAG
        
        /**
         * These values live only in this instance's fields, so a fragment the system recreates
         * from its no-argument constructor has them unset; the isInitialized checks below handle
         * that case.
         */
        fun newInstance(cameraService: CameraService, useFaceRecognition: Boolean, onDismiss: () -> Unit, onImageCaptured: (bitmap: Bitmap) -> Boolean): CameraBottomSheetFragment {
            return CameraBottomSheetFragment().also {
                it.onImageCaptured = onImageCaptured
                it.cameraService = cameraService
                it.useFaceRecognition = useFaceRecognition
                it.onDismissCallback = onDismiss
            }
        }
    }
    
    private var useFaceRecognition = false
    /**
     * True from the start of a capture until its result arrives; while set, statusRunnable changes
     * nothing, so a face change cannot turn the button back on during a capture.
     */
    private var cameraUpdatesDisabled = false
    /**
     * A return of true means the sheet should close; false keeps it open for another attempt.
     */
    lateinit var onImageCaptured: (bitmap: Bitmap) -> Boolean
    private lateinit var cameraService: CameraService
    private var faceIsVisible = false
    private lateinit var binding: FragmentTimeClockCameraBinding
    private val compositeDisposable = CompositeDisposable()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * In face mode it follows faceIsVisible: with false, the button is off and unselected and the
     * no-face hint is shown. Without face recognition it forces everything on.
     */
    private val statusRunnable = Runnable {
        if (!cameraUpdatesDisabled) {
            if (useFaceRecognition) {
                binding.cameraViewLayout.focusView.isSelected = faceIsVisible
                binding.menuTakePicture.isEnabled = faceIsVisible
                binding.menuTakePicture.isSelected = faceIsVisible
                binding.cameraFaceVisible.visibility = if (faceIsVisible) View.INVISIBLE else View.VISIBLE
            } else {
                binding.cameraViewLayout.focusView.isSelected = true
                binding.menuTakePicture.isEnabled = true
                binding.menuTakePicture.isSelected = true
                binding.cameraFaceVisible.visibility = View.INVISIBLE
            }
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTimeClockCameraBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Start locked until the first face report arrives.
        if (useFaceRecognition) {
            binding.cameraViewLayout.focusView.isSelected = false
            binding.menuTakePicture.isEnabled = false
            binding.menuTakePicture.isSelected = false
            binding.cameraFaceVisible.visibility = View.VISIBLE
        }
        
        if (::cameraService.isInitialized) {
            // The safe call skips start when attach returns null.
            cameraService.attach(binding.cameraViewLayout.cameraView, useFaceRecognition)?.start()
            if (useFaceRecognition) {
                cameraService.faceVisibilityChangeCallback = { visible ->
                    updateFaceVisible(visible)
                }
            } else {
                // One post is enough in this mode, because nothing here changes the state again.
                mainHandler.post(statusRunnable)
            }
        }
        
        binding.menuTakePicture.setOnClickListener {
            captureImage()
        }
        binding.menuCancelPicture.setOnClickListener {
            removeFragment()
        }
    }
    
    /**
     * Any pause, such as leaving the app, closes the sheet, unless removeFragment finds the state
     * already saved.
     */
    override fun onPause() {
        super.onPause()
        removeFragment()
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every close comes here, back and swipe without removeFragment, so the camera is released here.
        if (::cameraService.isInitialized) cameraService.detach()
        onDismissCallback?.let { it() }
    }
    
    /**
     * This covers closes that bypassed removeFragment, so no queued update or pending photo
     * outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(statusRunnable)
        compositeDisposable.dispose()
    }
    
    fun captureImage() {
        // captureImage is public, so the face check is repeated here rather than relying on the
        // button being disabled.
        if (faceIsVisible || !useFaceRecognition) {
            disableCameraUpdates()
            binding.menuTakePicture.isEnabled = false
            if (::cameraService.isInitialized) {
                // A timeout after 5 seconds arrives as onError, which only unlocks the controls
                // and leaves the sheet open.
                val disposable = cameraService.photo
                    .subscribeOn(Schedulers.io())
                    .timeout(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            enableCameraUpdates()
                        },
                        onSuccess = { bitmap ->
                            enableCameraUpdates()
                            if (::onImageCaptured.isInitialized) {
                                if (onImageCaptured(bitmap)) {
                                    removeFragment()
                                }
                            }
                        }
                    )
                // Keeping the subscription here lets removeFragment and onDestroy cancel a capture
                // that is still in flight.
                compositeDisposable.add(disposable)
            }
        }
    }
    
    private fun disableCameraUpdates() {
        binding.menuTakePicture.isEnabled = false
        binding.menuTakePicture.isSelected = false
        cameraUpdatesDisabled = true
    }
    
    private fun enableCameraUpdates() {
        cameraUpdatesDisabled = false
        if (!useFaceRecognition) {
            binding.menuTakePicture.isEnabled = true
            binding.menuTakePicture.isSelected = true
        } else {
            // No face change may follow, so the last known face state is posted again.
            mainHandler.post(statusRunnable)
        }
    }
    
    fun removeFragment() {
        // dismiss commits a fragment transaction, which is not allowed after state is saved;
        // isVisible makes a second call after the sheet is hidden do nothing.
        if (!isStateSaved && isVisible) {
            mainHandler.removeCallbacks(statusRunnable)
            compositeDisposable.dispose()
            dismiss()
        }
    }
    
    private fun updateFaceVisible(visible: Boolean) {
        faceIsVisible = visible
        // Dropping the pending post first folds quick toggles into one update that reads the
        // latest faceIsVisible.
        mainHandler.removeCallbacks(statusRunnable)
        if (!cameraUpdatesDisabled) {
            mainHandler.post(statusRunnable)
        }
    }
}
