/*
 * Adapts a Kotlin function to a lifecycle Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around equal functions count as equal observers.
 */
package com.ixtetia.timeclock

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(
    private val function: (T?) -> Unit,
) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
