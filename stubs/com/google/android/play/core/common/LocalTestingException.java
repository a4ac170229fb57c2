// Stand-in for Play Core 1.10 (com.google.android.play:core), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.google.android.play.core.common;

public class LocalTestingException extends Exception {
    public LocalTestingException(String message) {
        super(message);
    }

    public LocalTestingException(String message, Throwable cause) {
        super(message, cause);
    }
}
