package com.zalnevan.fragments.pendingactions.pages.timesheets;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Passes a value to the presenter, repository or view model handler selected by {@code mode}.
 */
public final class ActionDispatcher implements Consumer {


	public final Function1 function;
	public final int mode;

	/**
	 * mode is not validated here. It only selects a branch when accept runs.
	 */
	public ActionDispatcher(Function1 function, int mode) {
		this.mode = mode;
		this.function = function;
	}

	@Override
	public final void accept(Object obj) {
		// Each case hands obj to function and then returns. Every other value, for example 9 or
		// -1, reaches the default case, so a wrong mode is not rejected.
		switch (this.mode) {
			case 0:
				this.function.invoke(obj);
				return;
			case 1:
				this.function.invoke(obj);
				return;
			case 2:
				this.function.invoke(obj);
				return;
			case 3:
				this.function.invoke(obj);
				return;
			case 4:
                this.function.invoke(obj);
				return;
			case 5:
				this.function.invoke(obj);
				return;
			case 6:
				this.function.invoke(obj);
				return;
			case 7:
				this.function.invoke(obj);
				return;
			case 8:
				this.function.invoke(obj);
				return;
			default:
				this.function.invoke(obj);
		}
	}
}
