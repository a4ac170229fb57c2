/*
 * Always yields a success holding Permissions. A fetched list of permission strings builds them.
 * An error is swallowed and they are built from an empty list instead, so downstream code never
 * sees the failure.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions

internal object PermissionsMapper : Function1<NetworkStateHandler<out List<String>>, NetworkStateHandler.Success<Permissions>> {

    override operator fun invoke(
        networkStateHandler: NetworkStateHandler<out List<String>>
    ): NetworkStateHandler.Success<Permissions> = when (networkStateHandler) {
        is NetworkStateHandler.Success -> NetworkStateHandler.Success(data = Permissions.newInstance(networkStateHandler.data))
        is NetworkStateHandler.Error -> NetworkStateHandler.Success(data = Permissions.newInstance(emptyList()))
    }
}
