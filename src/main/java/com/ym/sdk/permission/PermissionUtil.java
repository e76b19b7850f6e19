/*
 * Asks only for the permissions not yet granted and reports one combined result: 1 when all asked
 * are granted, else 0. With nothing to ask, the callback is told at once with 1 and the full list.
 * Otherwise a headless PermissionFragment is added, makes the request, and on the result removes
 * itself and passes the answer on. An unknown package, or any RuntimeException on the way, goes to
 * requestErrorCallback instead.
 */
package com.ym.sdk.permission;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment, which receives the result.
 */
public final class PermissionUtil {
    private static final String FRAGMENT_TAG = "PermissionUtil";

    private PermissionUtil() {
    }

    /** Asks for the manifest's requested permissions that are not granted yet. */
    public static void requestPermission(FragmentActivity activity, int code, IPermission callback) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // A manifest without permissions gives an empty array, which reaches the
            // nothing-missing case and reports 1.
            String[] permissions = info.requestedPermissions != null ? info.requestedPermissions : new String[0];
            requestPermission(activity, permissions, code, callback);
        } catch (PackageManager.NameNotFoundException e) {
            callback.requestErrorCallback(code, e.getMessage());
        }
    }

    /** Asks for those of the given permissions that are not granted yet. */
    public static void requestPermission(FragmentActivity activity, String[] permissions, int code,
                                         IPermission callback) {
        try {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.requestPermissionResult(code, permissions, 1);
                return;
            }
            PermissionFragment fragment = new PermissionFragment();
            fragment.callback = callback;
            // commitNow attaches the fragment before returning, since requestPermissions on a
            // fragment not yet added to an activity throws.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            fragment.requestPermissions(missing.toArray(new String[0]), code);
        } catch (RuntimeException e) {
            callback.requestErrorCallback(code, e.getMessage());
        }
    }

    /** Receives the result, hands it on and removes itself. */
    public static class PermissionFragment extends Fragment {
        /**
         * Not saved with the fragment, so a fragment the system recreates has no callback and its
         * result is dropped.
         */
        private IPermission callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            int granted = 1;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = 0;
                }
            }
            // commitAllowingStateLoss lets the removal go through even if the activity's state was
            // saved before the result arrived.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.requestPermissionResult(requestCode, permissions, granted);
            }
        }
    }
}
