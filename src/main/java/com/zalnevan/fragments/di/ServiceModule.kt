/*
 * Provides the database service and a camera service that wraps one Fotoapparat instance for
 * front-lens capture. The camera object holds that instance between attach and detach. Attach
 * builds it for a CameraView, start and stop drive the preview, and photo captures a frame as a
 * Single<Bitmap>. An optional face detector reports face visibility through a callback. Start and
 * photo throw IllegalStateException until attach has run. Captured bitmaps are rotated and
 * mirrored by a shared helper before delivery.
 */
package com.zalnevan.fragments.di

import android.graphics.Bitmap
import android.graphics.Matrix
import com.ixtetia.camera.CameraService
import com.ixtetia.database.DatabaseHelper
import com.ixtetia.database.DatabaseService
import com.ixtetia.database.DatabaseServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.fotoapparat.Fotoapparat
import io.fotoapparat.facedetector.processor.FaceDetectorProcessor
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.parameter.selector.LensPositionSelectors
import io.fotoapparat.photo.BitmapPhoto
import io.fotoapparat.view.CameraView
import io.reactivex.Single
import io.reactivex.SingleEmitter

@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    @Provides
    fun provideDatabaseService(dbHelper: DatabaseHelper): DatabaseService = DatabaseServiceImpl(dbHelper)

    /**
     * The provider is unscoped, so each injection gets its own camera object with its own
     * Fotoapparat and callback state.
     */
    @Provides
    fun provideCameraService(): CameraService {
        return object : CameraService {

            private var fotoapparat: Fotoapparat? = null

            override var faceVisibilityChangeCallback: ((Boolean) -> Unit)? = null

            override fun attach(cameraView: CameraView, useFaceDetection: Boolean): CameraService {
                // Re-attaching first detaches, which stops the preview and resets
                // faceVisibilityChangeCallback to null. Callers must therefore set the callback
                // after attach.
                if (fotoapparat != null) detach()
                val builder = Fotoapparat.with(cameraView.context)
                        .into(cameraView)
                        .previewScaleType(ScaleType.CENTER_CROP)
                        .lensPosition(LensPositionSelectors.front())
                // With face detection on, every processed frame's result reaches
                // onFacesDetectedListener.
                fotoapparat = if (useFaceDetection) {
                    builder.frameProcessor(
                                    FaceDetectorProcessor
                                            .with(cameraView.context)
                                            .listener(onFacesDetectedListener)
                                            .build())
                            .build()
                } else {
                    builder.build()
                }
                return this
            }

            override fun detach() {
                stop()
                fotoapparat = null
                faceVisibilityChangeCallback = null
            }

            override val photo: Single<Bitmap> get() {
                if (fotoapparat == null) throw IllegalStateException("CameraView not attached")
                // The check above fails at property access. The check inside create fails at
                // subscription if detach ran in between, and Single.create passes an exception
                // thrown there to the subscriber as an error.
                return Single.create<Bitmap> { emitter ->
                    fotoapparat?.run {
                        try {
                            takePicture()
                                    .toBitmap()
                                    .whenAvailable {
                                        if (it != null) {
                                            val orientedBitmap = it.bitmap.correctBitmapOrientation(it.rotationDegrees)
                                            emitter.onSuccess(orientedBitmap)
                                        } else {
                                            // tryOnError is used because the Single may already be
                                            // disposed when the picture arrives; in that case it
                                            // drops the error instead of sending it to the global
                                            // RxJava error handler.
                                            emitter.tryOnError(IllegalStateException("Could not get image"))
                                        }
                                    }
                        } catch (e: IllegalStateException) {
                            emitter.onError(e)
                        }
                    } ?: throw IllegalStateException("CameraView not attached")
                }
            }

            /**
             * Starts the preview before requesting autofocus. Throws whenever no instance is held,
             * including after detach.
             */
            override fun start() {
                fotoapparat?.run {
                    this.start()
                    this.autoFocus()
                } ?: throw IllegalStateException("CameraView not attached or already started")
            }

            /**
             * Swallows IllegalStateException from stopping, so detach and re-attach can call stop
             * unconditionally.
             */
            override fun stop() {
                try {
                    fotoapparat?.stop()
                } catch (ignored: IllegalStateException) {
                }
            }

            /**
             * Initialised with the other properties when the object is built, so it exists before
             * any attach uses it. It reports true when a detection result holds at least one face.
             */
            private val onFacesDetectedListener = FaceDetectorProcessor.OnFacesDetectedListener {
                faceVisibilityChangeCallback?.invoke(it.isNotEmpty())
            }
        }
    }

    companion object {
        /** Hands a taken photo to the photo emitter, as customfields.CallbackDispatcher calls it. */
        @JvmStatic
        fun deliverPhoto(emitter: SingleEmitter<Bitmap>, photo: BitmapPhoto?) {
            // Same null handling as the photo getter: a missing photo becomes an error through
            // tryOnError.
            if (photo != null) {
                emitter.onSuccess(photo.bitmap.correctBitmapOrientation(photo.rotationDegrees))
            } else {
                emitter.tryOnError(IllegalStateException("Could not get image"))
            }
        }

        /**
         * Example: a 640x480 bitmap with rotationDegrees 90 is rotated by -90 into 480x640, then
         * postScale(-1, 1) mirrors it left to right. createBitmap sizes the output to the
         * transformed bounds, so the pivot does not change the result size. Filtering smooths the
         * resampling.
         */
        private fun Bitmap.correctBitmapOrientation(angle: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(-angle.toFloat())
            matrix.postScale(-1f, 1f, width / 2f, width / 2f)
            return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
        }
    }
}
