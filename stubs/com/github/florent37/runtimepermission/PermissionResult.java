// Stand-in for florent37 RuntimePermission 1.1.2 (com.github.florent37:runtime-permission), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.github.florent37.runtimepermission;

import java.util.List;

/** The answer to a permission request: what was granted, denied, and denied for good. */
public class PermissionResult {
    private final RuntimePermission runtimePermission;
    private final List<String> accepted;
    private final List<String> foreverDenied;
    private final List<String> denied;

    PermissionResult(RuntimePermission runtimePermission, List<String> accepted, List<String> foreverDenied, List<String> denied) {
        this.runtimePermission = runtimePermission;
        this.accepted = accepted;
        this.foreverDenied = foreverDenied;
        this.denied = denied;
    }

    public void askAgain() {
        runtimePermission.ask();
    }

    public boolean isAccepted() {
        return foreverDenied.isEmpty() && denied.isEmpty();
    }

    public void goToSettings() {
        runtimePermission.goToSettings();
    }

    public boolean hasDenied() {
        return !denied.isEmpty();
    }

    public boolean hasForeverDenied() {
        return !foreverDenied.isEmpty();
    }

    public List<String> getAccepted() {
        return accepted;
    }

    public List<String> getForeverDenied() {
        return foreverDenied;
    }

    public List<String> getDenied() {
        return denied;
    }

    public RuntimePermission getRuntimePermission() {
        return runtimePermission;
    }
}
