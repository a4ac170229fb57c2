// Stand-in for florent37 RuntimePermission 1.1.2 (com.github.florent37:runtime-permission), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface ResponseCallback {
    void onResponse(PermissionResult result);
}
