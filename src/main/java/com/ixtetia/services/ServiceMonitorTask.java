package com.ixtetia.services;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action that releases one ServiceMonitor receiver when run. The action code is fixed at
 * construction, so an instance always releases the same receiver.
 */
public final class ServiceMonitorTask implements Action {
    public final int action;
    public final ServiceMonitor monitor;

    public ServiceMonitorTask(ServiceMonitor monitor, int action) {
        this.action = action;
        this.monitor = monitor;
    }

    // ServiceMonitor has one receiver, for both location and Bluetooth changes; every action
    // value unregisters it.
    @Override
    public void run() {
        switch (action){
            case 0:
                monitor.unregisterReceiver();
                break;
            default:
                monitor.unregisterReceiver();
                break;
        }
    }
}
