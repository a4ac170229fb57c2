package com.zalnevan.fragments.pendingactions.pages.timesheets;

import com.zalnevan.fragments.superannuation.SuperannuationPresenter;
import com.zalnevan.fragments.teamlisting.TeamListingPresenter;
import com.zalnevan.fragments.timesheets.TimesheetsPresenter;
import com.zalnevan.fragments.variance.TeamVarianceRepository;
import com.zalnevan.fragments.variance.VarianceReportRepository;
import com.zalnevan.fragments.workrestrictions.WorkRestrictionsViewModel;

import kotlin.jvm.functions.Function1;

import vb.e_2;

/**
 * Passes a value to the presenter, repository or view model handler selected by {@code mode}.
 */
public final class ActionDispatcher implements e_2 {


	public final Function1 function;
	public final int mode;

	/**
	 * mode is not validated here. It only selects a branch when accept runs.
	 */
	public ActionDispatcher(Function1 function1, int i) {
		this.mode = i;
		this.function = function1;
	}

	@Override
	public final void accept(Object obj) {
		int i = this.mode;
		Function1 function = this.function;
		// Each case passes function and obj on unchanged and then returns. Modes 0 to 8 reach
		// distinct handlers. Every other value, for example 9 or -1, is routed to acceptError, so
		// a wrong mode lands there instead of being rejected.
		switch (i) {
			case 0:
				TimesheetApprovalsPresenter.invokePastApprovalsCallback(function, obj);
				return;
			case 1:
				TimesheetApprovalsPresenter.invokeApproveClickedCallback(function, obj);
				return;
			case 2:
				SuperannuationPresenter.invokeFunction(function, obj);
				return;
			case 3:
				TeamListingPresenter.acceptStartStateHandler(function, obj);
				return;
			case 4:
                TeamListingPresenter.acceptEmployeeClickedResult(function, obj);
				return;
			case 5:
				TimesheetsPresenter.invokeNewTimePeriodConsumer(function, obj);
				return;
			case 6:
				TeamVarianceRepository.acceptReloadEvent(function, obj);
				return;
			case 7:
				VarianceReportRepository.forwardValue(function, obj);
				return;
			case 8:
				WorkRestrictionsViewModel.acceptLoading(function, obj);
				return;
			default:
				WorkRestrictionsViewModel.acceptError(function, obj);
		}
	}
}
