/*
 * Loads an employee's superannuation details from the web service as a network state tagged with
 * the load action.
 */
package com.zalnevan.fragments.superannuation

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Superannuation
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single

class SuperannuationModel(
  val webService: WebService
) : SuperannuationContract.Model {

  override fun loadSuperannuation(employeeId: String): Single<NetworkStateHandler<Superannuation>> {
    // parseResultFor turns the raw reply into the returned NetworkStateHandler, labelled with the
    // item name.
    return webService.getSuperannuationDetails(employeeId)
      .parseResultFor(
        action = NetworkRequestAction.LOAD,
        item = "superannuation"
      )
  }
}
