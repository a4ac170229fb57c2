/*
 * Defers one of three fragment updates for a project and costing until subscription, then forwards
 * the chosen Single's value or error to the emitter. The index set at construction decides which
 * update runs, so one class backs three different Single sources. The two constructors take their
 * arguments in different orders, so call sites must match the order of the constructor they use.
 */
package com.ixtetia.timeclock;

import com.ixtetia.models.Costing;
import com.ixtetia.models.TimeClockEmployee;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;


public final class ChangeDutiesProjectCallback implements SingleOnSubscribe<Costing> {
    /**
     * Selects the update: 0 for locations, 1 for shift types, any other value for departments.
     */
    public final int index;
    public final TimeClockEmployee.AvailableProject availableProject;
    public final ChangeDutiesFragment changeDutiesFragment;
    public final Costing costing;

    /**
     * In this constructor the project comes first and the index comes last.
     */
    public ChangeDutiesProjectCallback(TimeClockEmployee.AvailableProject availableProject, ChangeDutiesFragment changeDutiesFragment, Costing costing, int index) {
        this.index = index;
        this.availableProject = availableProject;
        this.changeDutiesFragment = changeDutiesFragment;
        this.costing = costing;
    }

    @Override
    public final void subscribe(SingleEmitter<Costing> emitter) {
        int index = this.index;
        TimeClockEmployee.AvailableProject availableProject = this.availableProject;
        Costing costing = this.costing;
        ChangeDutiesFragment changeDutiesFragment = this.changeDutiesFragment;
        // Example: an index of 2, or a negative index, falls to the default and updates
        // departments.
        switch (index) {
            case 0:
                changeDutiesFragment.updateLocations(availableProject, costing).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 1:
                changeDutiesFragment.updateShiftTypes(availableProject, costing).subscribe(emitter::onSuccess, emitter::onError);
                return;
            default:
                changeDutiesFragment.updateDepartments(availableProject, costing).subscribe(emitter::onSuccess, emitter::onError);
                return;
        }
    }

    // Always dispatches to the shift types branch.
    public ChangeDutiesProjectCallback(ChangeDutiesFragment changeDutiesFragment, TimeClockEmployee.AvailableProject availableProject, Costing costing) {
        this.index = 1;
        this.availableProject = availableProject;
        this.costing = costing;
        this.changeDutiesFragment = changeDutiesFragment;
    }
}
