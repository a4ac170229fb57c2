/*
 * Routes callbacks from many listener, dialog, result and task interfaces to one handler, chosen
 * by the kind number and the target object given to the constructor. Each interface method either
 * ignores kind or switches on it, then casts target to the type that branch expects and passes the
 * callback arguments straight through. The default branch of each switch takes every kind not
 * listed there, so a kind paired with a target of the wrong type fails with a ClassCastException
 * at the cast instead of being skipped. Both fields are fixed at construction and nothing else is
 * stored.
 */
package com.ixtetia;

import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixtetia.networking.NetworkErrorDialog;
import com.ixtetia.resultlauncher.ResultLauncher;
import com.ixtetia.rosterentrydetails.RosterEntryDetailsFragment;
import com.ixtetia.settings.ChangePasswordDialog;
import com.ixtetia.timesheetdetails.TimesheetDetailsFragment;
import com.ixtetia.timesheetdetails.components.WorkOrderTaskDialog;
import com.zalnevan.fragments.announcements.AnnouncementsFragment;
import com.zalnevan.fragments.di.ServiceModule$provideCameraService$1;
import com.zalnevan.fragments.documentdetail.DocumentDetailFragment;
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsFragment;
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel;
import com.zalnevan.fragments.leave.LeaveFragment;
import com.zalnevan.fragments.teamlisting.TeamListingFragment;
import com.zalnevan.fragments.variance.TeamVarianceFragment;
import com.zalnevan.fragments.variance.TeamVarianceRepository;
import com.zalnevan.fragments.variance.VarianceReportRepository;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import ec.d;

import hd.p_2;

import io.fotoapparat.facedetector.processor.FaceDetectorProcessor;

import j5.l_2;
import j5.o;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import p8.q0_2;

import rb.i_2;

import v6.c_2;
import v6.e_2;
import v6.j_2;

import vb.f_2;

/**
 * Shared callback implementation; {@code kind} selects which target handler a callback is routed to.
 */
public final class CallbackDispatcher implements e_2, MaterialDialog.e_2, ActivityResultCallback,
        MaterialDialog.b_2, OnItemClickListener, FaceDetectorProcessor.OnFacesDetectedListener,
        f_2, BottomNavigationView.b_2, i_2, k5.a_2.a_3, l_2.c_2,
        i9.a_2.a_3, c_2 {

  /**
   * Read by the switching methods; each method checks only its own case list, so a kind listed
   * nowhere in a method falls to that method's default handler.
   */
  public final int kind;

  /**
   * Receiver of the routed call; the type it must have depends on which interface method fires and
   * on kind.
   */
  public final Object target;

  public CallbackDispatcher(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void a(final i9.b_2 p0) {
    m8.c_2 crashlyticsComponent = (m8.c_2) this.target;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    m8.a_2 nativeComponent = (m8.a_2) p0.get();
    crashlyticsComponent.b.set(nativeComponent);
  }

  @Override
  public final Object b() {
    switch (kind) {
      case 21:
        return ((j5.c_2) target).s();
      default: {
        i5.k_2 uploader = (i5.k_2) target;
        for (e5.k_2 context : uploader.b.H()) {
          uploader.c.a(context, 1);
        }
        return null;
      }
    }
  }

  @Override
  public final void onActivityResult(final Object p0) {
    switch (kind) {
      case 2:
        ResultLauncher.FilePickerLauncher.onFilePicked((ResultLauncher.FilePickerLauncher) target, (Uri) p0);
        return;
      default:
        ResultLauncher.TakePictureLauncher.onPictureTaken((ResultLauncher.TakePictureLauncher) target, (Boolean) p0);
        return;
    }
  }

  @Override
  public final void d(final MaterialDialog p0, final Editable p1) {
    WorkOrderTaskDialog.onTaskInput((WorkOrderTaskDialog) target, p0, p1);
  }

  @Override
  public final void e(final MaterialDialog p0, final com.afollestad.materialdialogs.b_2 p1) {
    switch (kind) {
      case 1:
        NetworkErrorDialog.onButtonClicked((hd.a_2) target, p0, p1);
        return;
      case 4:
        RosterEntryDetailsFragment.invokeonCreateView$lambda$4((RosterEntryDetailsFragment) target, p0, p1);
        return;
      case 5:
        ChangePasswordDialog.onCreateView$lambda$8$lambda$6((ChangePasswordDialog) target, p0, p1);
        return;
      case 6:
        TimesheetDetailsFragment.showConfirmWithdrawDialog$lambda$7((TimesheetDetailsFragment) target, p0, p1);
        return;
      default:
        DocumentDetailFragment.onDialogButtonClicked((DocumentDetailFragment) target, p0, p1);
    }
  }

  @Override
  public final void onItemClick(final Item p0, final View p1) {
    switch (kind) {
      case 8:
        AnnouncementsFragment.onViewCreated$lambda$0((AnnouncementsFragment) target, p0, p1);
        return;
      case 11:
        EmergencyContactsFragment.onItemClicked((EmergencyContactsFragment) target, p0, p1);
        return;
      case 14:
        LeaveFragment.onViewCreated$lambda$7(
            (LeaveFragment) target,
            p0,
            p1
        );
        return;
      case 16:
        TeamListingFragment.onItemClicked((TeamListingFragment) target, p0, p1);
        return;
      default:
        TeamVarianceFragment.onCreateView$lambda$0((TeamVarianceFragment) target, p0, p1);
    }
  }

  @Override
  public final void h(final d.a_2 p0) {
    switch (kind) {
      case 18:
        TeamVarianceRepository.bindReloadingReportEmitter((TeamVarianceRepository) target, p0);
        return;
      default:
        VarianceReportRepository.bindReportEmitter((VarianceReportRepository) target, p0);
    }
  }

  @Override
  public final Object i() {
    return ((o) target).getWritableDatabase();
  }

  @Override
  public final Object j(final Object p0, final Object p1, final Object p2) {
    return EmployeeInfoViewModel.combine(
        (p_2) target,
        p0, p1, p2);
  }

  @Override
  public final void onComplete(final j_2 p0) {
    App.onTaskComplete((App) target, p0);
  }

  @Override
  public final void onFacesDetected(final List p0) {
    ServiceModule$provideCameraService$1.handleFacesDetected((ServiceModule$provideCameraService$1) target, p0);
  }

  @Override
  public final Object then(final j_2 p0) {
    CountDownLatch latch = (CountDownLatch) target;
    ExecutorService executor = q0_2.a;
    latch.countDown();
    return null;
  }
}
