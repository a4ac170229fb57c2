// Stand-in for florent37 RuntimePermission 1.1.2 (com.github.florent37:runtime-permission), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Headless fragment that asks the system for the permissions and reports the answer once. */
public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 23;
    private List<String> permissions = new ArrayList<>();
    private Listener listener;
    private boolean asked = false;

    interface Listener {
        void onRequestPermissionsResult(List<String> accepted, List<String> foreverDenied, List<String> denied);
    }

    static PermissionFragment newInstance(List<String> permissions, Listener listener) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onResume() {
        super.onResume();
        if (!asked && !permissions.isEmpty()) {
            asked = true;
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        List<String> accepted = new ArrayList<>();
        List<String> foreverDenied = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                accepted.add(permission);
            } else if (shouldShowRequestPermissionRationale(permission)) {
                denied.add(permission);
            } else {
                foreverDenied.add(permission);
            }
        }
        if (listener != null) {
            listener.onRequestPermissionsResult(accepted, foreverDenied, denied);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    List<String> getPermissions() {
        return Arrays.asList(permissions.toArray(new String[0]));
    }
}
