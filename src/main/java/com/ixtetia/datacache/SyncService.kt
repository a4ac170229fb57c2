/*
 * Declares a sync that streams its progress as states, ending in success, a messaged failure or a
 * reauthentication request.
 */
package com.ixtetia.datacache

import io.reactivex.Observable

interface SyncService {

    sealed class SyncState {
        object SyncStarted : SyncState()
        object Syncing : SyncState()
        object SyncSuccess : SyncState()
        sealed class SyncError : SyncState() {
            /**
             * A null message is replaced by the same default text.
             */
            class Error(message: String? = "Sync Failed") : SyncError() { val message: String = message ?: "Sync Failed" }
            object Reauthenticate : SyncError()
        }
    }

    fun sync(): Observable<SyncState>
}
