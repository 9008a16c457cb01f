/*
 * Checks a set of runtime permissions. When any is missing and the context is a FragmentActivity,
 * it requests them through a headless fragment added to that activity. Both paths end in report,
 * which shows deniedMsg as a toast on refusal and passes the combined result to the callback. A
 * context that is not a FragmentActivity cannot make the request, so it only receives the current
 * state.
 */
package com.solsanix.hornbill.classroom.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

/**
 * 运行时权限：已全部授予时立即回调 true，否则向用户申请并回调结果
 */
public class PermissionUtils {

    /**
     * Ready-made permission groups for callers to pass in.
     */
    public static final String[] SD_WRITE_READ_PER = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] RECORD_PER = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] LOCATION_CONTACT = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Every request uses the same code. The fragment does not check it, because each request gets
     * its own fragment.
     */
    private static final int REQUEST_CODE = 1;

    public static void checkPermission(Context context, String[] permissions, PermissionCallback callback) {
        checkPermission(context, permissions, null, callback);
    }

    public static void checkPermission(Context context, String[] permissions, String deniedMsg) {
        checkPermission(context, permissions, deniedMsg, null);
    }

    public static void checkPermission(Context context, String[] permissions, String deniedMsg, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            // A single missing permission makes the whole set count as not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted || !(context instanceof FragmentActivity)) {
            report(context, granted, deniedMsg, callback);
            return;
        }
        // 由一个无界面的 Fragment 发起申请并接收结果（经 ActivityCompat.requestPermissions）
        RequestFragment fragment = new RequestFragment();
        fragment.deniedMsg = deniedMsg;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    private static void report(Context context, boolean granted, String deniedMsg, PermissionCallback callback) {
        if (!granted && !TextUtils.isEmpty(deniedMsg)) ToastUtils.showToast(context, deniedMsg);
        if (callback != null) callback.onRequestCallBack(granted);
    }

    public static class RequestFragment extends Fragment {
        String deniedMsg;
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            report(getActivity(), granted, deniedMsg, callback);
            // The fragment removes itself after reporting, so a finished request leaves nothing
            // behind in the activity.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
