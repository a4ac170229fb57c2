// Stand-in for Play Core 1.10 (com.google.android.play:core), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.google.android.play.core.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
