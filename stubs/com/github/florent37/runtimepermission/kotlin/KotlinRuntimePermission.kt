// Stand-in for florent37 RuntimePermission Kotlin 1.1.2 (com.github.florent37:runtime-permission-kotlin),
// which the registry does not serve; written from the app's calls, not from the library's source.
package com.github.florent37.runtimepermission.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission

/**
 * A permission request made by askPermission, sent when it is created. Permissions already granted
 * answer at once; otherwise the system is asked and the answer comes later, so onDeclined (run on
 * any refusal) can still be added after askPermission returns.
 */
class KotlinRuntimePermission(var runtimePermission: RuntimePermission) {

    init {
        runtimePermission.ask()
    }

    fun onDeclined(block: (PermissionResult) -> Unit): KotlinRuntimePermission {
        runtimePermission.onDenied { block(it) }
        runtimePermission.onForeverDenied { block(it) }
        return this
    }
}

/** Asks for [permissions]; [acceptedblock] runs once all are granted. */
fun Fragment.askPermission(vararg permissions: String, acceptedblock: (PermissionResult) -> Unit): KotlinRuntimePermission =
    KotlinRuntimePermission(RuntimePermission.askPermission(this, *permissions).onAccepted { acceptedblock(it) })

/** Asks for [permissions]; [acceptedblock] runs once all are granted. */
fun FragmentActivity.askPermission(vararg permissions: String, acceptedblock: (PermissionResult) -> Unit): KotlinRuntimePermission =
    KotlinRuntimePermission(RuntimePermission.askPermission(this, *permissions).onAccepted { acceptedblock(it) })
