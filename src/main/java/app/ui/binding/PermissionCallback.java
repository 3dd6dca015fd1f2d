/*
 * PermissionRequester calls exactly one of these for each request, once the answer is known.
 */
package app.ui.binding;

/** What a permission request ends in: all granted, only the user's picked media (Android 14), or denied. */
public interface PermissionCallback {
    void onPermissionGranted();

    void onGrantedReadMediaVisualUserSelected();

    void onPermissionDenied();
}
