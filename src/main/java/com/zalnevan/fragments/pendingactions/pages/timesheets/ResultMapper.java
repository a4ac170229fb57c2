package com.zalnevan.fragments.pendingactions.pages.timesheets;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Maps a value through the presenter or repository handler selected by {@code mode}.
 */
public final class ResultMapper implements Function {

	public final Function1 function;
	public final int mode;

	/**
	 * Stores mode without checking it, so values outside 0 to 3 are not rejected here.
	 */
	public ResultMapper(Function1 function, int mode) {
		this.mode = mode;
		this.function = function;
	}


	@Override
	public final Object apply(Object obj) {
		// Every mode maps obj through function. Any value other than 0 to 3, such as 4 or -1,
		// falls through to the default case.
		switch (this.mode) {
			case 0:
				return this.function.invoke(obj);
			case 1:
				return this.function.invoke(obj);
			case 2:
				return this.function.invoke(obj);
			case 3:
				return this.function.invoke(obj);
			default:
				return this.function.invoke(obj);
		}
	}
}
