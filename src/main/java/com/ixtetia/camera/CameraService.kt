package com.ixtetia.camera

import android.graphics.Bitmap

import io.fotoapparat.view.CameraView

import rb.m_2

interface CameraService {

    val photo: m_2<Bitmap?>?

    var faceVisibilityChangeCallback: ((Boolean) -> Unit)?

    fun attach(cameraView: CameraView, useFaceDetection: Boolean): CameraService?

    fun detach()

    fun start()

    fun stop()
}
