/*
 * Defers one update to subscription time as an RxJava Single source. On subscribe, it asks the
 * stored fragment to update work orders for the stored project and costing, then passes that
 * Single's value or error to its own emitter. Each subscription starts a fresh update, and nothing
 * runs at construction.
 */
package com.ixtetia.timeclock;

import com.ixtetia.models.Costing;
import com.ixtetia.models.TimeClockEmployee;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;


public final class ChangeDutiesListCallback implements SingleOnSubscribe<Costing> {
    public final TimeClockEmployee.AvailableProject availableProject;
    /**
     * Raw list that subscribe treats as work orders; the element type is not checked here.
     */
    public final List list;
    public final ChangeDutiesFragment changeDutiesFragment;
    public final Costing costing;

    public ChangeDutiesListCallback(ChangeDutiesFragment changeDutiesFragment, TimeClockEmployee.AvailableProject availableProject, List list, Costing costing) {
        this.availableProject = availableProject;
        this.list = list;
        this.changeDutiesFragment = changeDutiesFragment;
        this.costing = costing;
    }

    @Override
    public final void subscribe(SingleEmitter<Costing> emitter) {
        ChangeDutiesFragment changeDutiesFragment = this.changeDutiesFragment;
        TimeClockEmployee.AvailableProject availableProject = this.availableProject;
        List<TimeClockEmployee.AvailableProject.WorkOrder> list = this.list;
        changeDutiesFragment.updateWorkOrders(availableProject, list, this.costing).subscribe(emitter::onSuccess, emitter::onError);
    }
}
