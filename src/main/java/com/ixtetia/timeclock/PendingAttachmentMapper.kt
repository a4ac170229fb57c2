/*
 * Reduces an attachment list result to the fileId of its first attachment. This gives null for an
 * empty list or a null fileId. An error passes through unchanged.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.Attachment
import com.ixtetia.models.NetworkStateHandler

internal object PendingAttachmentMapper : Function1<NetworkStateHandler<out List<Attachment>>, NetworkStateHandler<String?>> {

    override fun invoke(
        networkStateHandler: NetworkStateHandler<out List<Attachment>>
    ): NetworkStateHandler<String?> {
        return when (networkStateHandler) {
            is NetworkStateHandler.Success -> NetworkStateHandler.Success(networkStateHandler.data.firstOrNull()?.fileId)
            is NetworkStateHandler.Error -> networkStateHandler
        }
    }
}
