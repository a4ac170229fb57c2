/*
 * Injected singleton exposing one mutable AtomicBoolean foreground flag, false until a caller sets
 * it.
 */
package com.ixtetia.models

import javax.inject.Inject
import javax.inject.Singleton

import java.util.concurrent.atomic.AtomicBoolean

@Singleton
class ForegroundStateProvider @Inject constructor() {
    private val _isInForeground = AtomicBoolean(false)
    val isInForeground: AtomicBoolean
        get() = _isInForeground
}
