/*
 * Camera contract over a CameraView: attach, start, stop and detach, with the photo as a Single
 * and face-visibility callbacks.
 */
package com.ixtetia.camera

import android.graphics.Bitmap

import io.fotoapparat.view.CameraView

import io.reactivex.Single

interface CameraService {

    val photo: Single<Bitmap>

    var faceVisibilityChangeCallback: ((Boolean) -> Unit)?

    fun attach(cameraView: CameraView, useFaceDetection: Boolean): CameraService?

    fun detach()

    fun start()

    fun stop()
}
