/*
 * Rebuilds a successful work order task result as a new Success holding the same data, and passes
 * an error through as the same object.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.models.NetworkStateHandler

private object WorkOrderTasksMapper :
    (NetworkStateHandler<List<String>>) -> NetworkStateHandler<List<String>> {
    override fun invoke(res: NetworkStateHandler<List<String>>): NetworkStateHandler<List<String>> {
        return when (res) {
            is NetworkStateHandler.Success -> NetworkStateHandler.Success(res.data)
            is NetworkStateHandler.Error -> res
        }
    }
}
