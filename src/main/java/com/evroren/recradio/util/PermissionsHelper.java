/*
 * Wraps the check and the request-result cycle for WRITE_EXTERNAL_STORAGE, and exposes
 * READ_PHONE_STATE as a StateFlow. After requestWriteExternalStorage, the fragment must pass its
 * permission result to resultWriteExternalStorage, which matches on the shared request code. The
 * phone flow is refreshed only when isPhonePermissionGranted is called; nothing here listens for a
 * grant made in settings.
 */
package com.evroren.recradio.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.google.android.material.snackbar.Snackbar;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Runtime permissions of playback: storage for records, phone state for pausing on calls.
 */
public class PermissionsHelper {
    /**
     * Shared by the request and the result check, so any other request code used in the same
     * fragment must differ from 301.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 301;

    /**
     * One flow shared by all callers; it holds false until the first call reads the real state.
     */
    private static final MutableStateFlow<Boolean> phonePermission = StateFlowKt.MutableStateFlow(false);

    /**
     * The current state of READ_PHONE_STATE, and every later change read by this call.
     */
    public static Flow<Boolean> isPhonePermissionGranted() {
        // A StateFlow emits only on change, so collectors see a new value only when this call
        // finds a state different from the last one.
        phonePermission.setValue(isGranted(App.getContext(), Manifest.permission.READ_PHONE_STATE));
        return phonePermission;
    }

    public static boolean isWriteExternalStorageGranted(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @SuppressWarnings("deprecation")
    public static void requestWriteExternalStorage(Fragment fragment) {
        // Uses the fragment's own request, so the result arrives in that fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
    }

    /**
     * Results of other requests are ignored.
     */
    public static void resultWriteExternalStorage(int requestCode, String[] permissions, int[] grantResults,
                                                  Listener listener) {
        if (requestCode != WRITE_EXTERNAL_STORAGE_REQUEST_CODE) return;
        // An empty result, as when the request is interrupted, counts as denied; only the first
        // entry is checked because only one permission is asked for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.granted();
        } else {
            listener.denied();
        }
    }

    /**
     * Tells that records need storage access, with a button to the app's settings.
     */
    public static void showWriteExternalStorageSnackbar(FragmentActivity activity) {
        // The snackbar attaches to the activity's content view, and its action opens this app's
        // details page in system settings.
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.write_external_storage_denied,
                        Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, v -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }

    /**
     * ContextCompat gives one check call for every API level.
     */
    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public interface Listener {
        void granted();

        void denied();
    }
}
