/*
 * A builder collects the permissions, the dialog texts and the callback, and request() then takes
 * one of three paths. If everything is already granted, it ends at once. If the system advises a
 * rationale, a dialog comes first; otherwise the system prompt opens directly. The prompt is
 * raised from a RequestFragment added to the activity, which removes itself when the answer
 * arrives and hands control back to answered(), where the grant state is read again. Everything,
 * the callback included, must be set before request() is called.
 */
package app.ui.binding;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and tells the callback how it went. When the system advises a
 * reason, the title and message are shown first; the request itself goes through a headless
 * fragment, which hears the answer.
 */
public class PermissionRequester {
    private final FragmentActivity activity;
    /**
     * Empty until permissions() is called. With no permissions, allGranted is true and request()
     * reports granted at once.
     */
    private String[] permissions = new String[0];
    private String title;
    private String message;
    private String settingsHint;
    private PermissionCallback callback;

    private PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequester with(FragmentActivity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester title(String title) {
        this.title = title;
        return this;
    }

    public PermissionRequester message(String message) {
        this.message = message;
        return this;
    }

    /** The text of the reason dialog's button that declines. */
    public PermissionRequester settingsHint(String settingsHint) {
        this.settingsHint = settingsHint;
        return this;
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (allGranted()) {
            callback.onPermissionGranted();
            return;
        }
        boolean explain = false;
        for (String permission : permissions) {
            // A single permission wanting a rationale is enough to show the dialog for the whole
            // set.
            explain |= activity.shouldShowRequestPermissionRationale(permission);
        }
        if (explain) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> ask())
                .setNegativeButton(settingsHint != null ? settingsHint : activity.getString(android.R.string.cancel), (d, w) -> callback.onPermissionDenied())
                .show();
        } else {
            ask();
        }
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void ask() {
        RequestFragment fragment = new RequestFragment();
        fragment.requester = this;
        // commitNow attaches the fragment synchronously, because requestPermissions on a fragment
        // that is not yet attached would throw.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNow();
        // The request code is never checked, since each fragment serves only this one request.
        fragment.requestPermissions(permissions, 1);
    }

    /**
     * Decides from the current grant state rather than the grantResults array, so a permission
     * granted meanwhile still counts.
     */
    private void answered() {
        if (allGranted()) {
            callback.onPermissionGranted();
        } else if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(activity,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            // On Android 14 and up the user may grant only picked photos and videos, and that
            // partial grant gets its own callback.
            callback.onGrantedReadMediaVisualUserSelected();
        } else {
            callback.onPermissionDenied();
        }
    }

    public static class RequestFragment extends Fragment {
        PermissionRequester requester;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // commitAllowingStateLoss lets the removal go through even when the result arrives
            // after the activity has saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // requester is a plain field, so a fragment recreated by the system has none and
            // reports nothing.
            if (requester != null) requester.answered();
        }
    }
}
