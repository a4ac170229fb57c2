// Stand-in for florent37 RuntimePermission 1.1.2 (com.github.florent37:runtime-permission), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.github.florent37.runtimepermission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;
import com.github.florent37.runtimepermission.callbacks.ForeverDeniedCallback;
import com.github.florent37.runtimepermission.callbacks.ResponseCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions. If all are already granted the accepted callbacks run at once;
 * otherwise a headless fragment asks the system and the callbacks run with its answer.
 */
public class RuntimePermission {

    private static final String TAG = "TAG_PERMISSION_FRAGMENT";

    private final Reference<FragmentActivity> activityReference;
    private final List<String> permissionsToRequest = new ArrayList<>();
    private final List<ResponseCallback> responseCallbacks = new ArrayList<>();
    private final List<AcceptedCallback> acceptedCallbacks = new ArrayList<>();
    private final List<ForeverDeniedCallback> foreverDeniedCallbacks = new ArrayList<>();
    private final List<DeniedCallback> deniedCallbacks = new ArrayList<>();

    public RuntimePermission(FragmentActivity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public static RuntimePermission askPermission(FragmentActivity activity, String... permissions) {
        return new RuntimePermission(activity).request(permissions);
    }

    public static RuntimePermission askPermission(Fragment fragment, String... permissions) {
        FragmentActivity activity = fragment == null ? null : fragment.getActivity();
        return new RuntimePermission(activity).request(permissions);
    }

    public RuntimePermission request(String... permissions) {
        return request(Arrays.asList(permissions));
    }

    public RuntimePermission request(List<String> permissions) {
        if (permissions != null) {
            permissionsToRequest.clear();
            permissionsToRequest.addAll(permissions);
        }
        return this;
    }

    public RuntimePermission onResponse(ResponseCallback callback) {
        if (callback != null) responseCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onAccepted(AcceptedCallback callback) {
        if (callback != null) acceptedCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onDenied(DeniedCallback callback) {
        if (callback != null) deniedCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onForeverDenied(ForeverDeniedCallback callback) {
        if (callback != null) foreverDeniedCallbacks.add(callback);
        return this;
    }

    public void ask(ResponseCallback responseCallback) {
        onResponse(responseCallback);
        ask();
    }

    public void ask() {
        final FragmentActivity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissionsToRequest) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onReceivedPermissionResult(new ArrayList<>(permissionsToRequest), new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        final List<String> granted = new ArrayList<>(permissionsToRequest);
        granted.removeAll(missing);
        PermissionFragment fragment = PermissionFragment.newInstance(missing, new PermissionFragment.Listener() {
            @Override
            public void onRequestPermissionsResult(List<String> accepted, List<String> foreverDenied, List<String> denied) {
                List<String> allAccepted = new ArrayList<>(granted);
                allAccepted.addAll(accepted);
                onReceivedPermissionResult(allAccepted, foreverDenied, denied);
            }
        });
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    private void onReceivedPermissionResult(List<String> accepted, List<String> foreverDenied, List<String> denied) {
        PermissionResult result = new PermissionResult(this, accepted, foreverDenied, denied);
        if (result.isAccepted()) {
            for (AcceptedCallback callback : acceptedCallbacks) callback.onAccepted(result);
        }
        if (result.hasDenied()) {
            for (DeniedCallback callback : deniedCallbacks) callback.onDenied(result);
        }
        if (result.hasForeverDenied()) {
            for (ForeverDeniedCallback callback : foreverDeniedCallbacks) callback.onForeverDenied(result);
        }
        for (ResponseCallback callback : responseCallbacks) callback.onResponse(result);
    }

    /** Opens this app's page of the system settings. */
    public void goToSettings() {
        FragmentActivity activity = activityReference.get();
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
