/*
 * Delivers a ready map to either the address fragment (selector 0) or a map list item (any other
 * selector), casting the stored target to that type, so selector and target must agree.
 */
package com.ixtetia.employeeaddress;

import com.zalnevan.fragments.recyclerview.MapItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyDispatcher implements OnMapReadyCallback {
  public final int dispatchType;

  public final Object target;

  public MapReadyDispatcher(int dispatchType, Object target) {
    this.dispatchType = dispatchType;
    this.target = target;
  }

  @Override
  public final void onMapReady(GoogleMap map) {
    switch(this.dispatchType) {
      case 0: {
        EmployeeAddressFragment.onMapReady(((EmployeeAddressFragment) this.target), map);
        return;
      }
      default: {
        MapItem.onMapReady((MapItem) this.target, map);
        return;
      }
    }
  }
}
