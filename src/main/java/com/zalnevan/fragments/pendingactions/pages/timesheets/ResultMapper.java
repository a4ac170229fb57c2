package com.zalnevan.fragments.pendingactions.pages.timesheets;

import com.zalnevan.fragments.timesheets.TimesheetsPresenter;
import com.zalnevan.fragments.variance.VarianceReportRepository;

import kotlin.jvm.functions.Function1;

import vb.g_2;

/**
 * Maps a value through the presenter or repository handler selected by {@code mode}.
 */
public final class ResultMapper implements g_2 {

	public final Function1 function;
	public final int mode;

	/**
	 * Stores mode without checking it, so values outside 0 to 3 are not rejected here.
	 */
	public ResultMapper(Function1 function1, int i) {
		this.mode = i;
		this.function = function1;
	}


	@Override
	public final Object apply(Object obj) {
		int i = this.mode;
		Function1 function = this.function;
		// Modes 0 to 3 pick a named handler. Any other value, such as 4 or -1, falls through to
		// mapWorkAlerts.
		switch (i) {
			case 0:
				return TimesheetApprovalsPresenter.invokePendingApprovalsMapper(function, obj);
			case 1:
				return TimesheetsPresenter.applyFilterMapping(function, obj);
			case 2:
				return TimesheetsPresenter.applyPublicHolidaysResult(function, obj);
			case 3:
				return TimesheetsPresenter.applyWorkScheduleResult(function, obj);
			default:
				return VarianceReportRepository.mapWorkAlerts(function, obj);
		}
	}
}
