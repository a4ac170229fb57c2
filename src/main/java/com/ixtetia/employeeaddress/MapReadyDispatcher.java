package com.ixtetia.employeeaddress;

import com.zalnevan.fragments.recyclerview.MapItem;

import o6.b_2;
import o6.d;

/**
 * dispatchType 0 sends the map to EmployeeAddressFragment and any other value to MapItem. target
 * must match that type or the cast throws.
 */
public final class MapReadyDispatcher implements d {
  public final int dispatchType;

  public final Object target;

  public MapReadyDispatcher(int dispatchType, Object target) {
    this.dispatchType = dispatchType;
    this.target = target;
  }

  @Override
  public final void onMapReady(b_2 map) {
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
