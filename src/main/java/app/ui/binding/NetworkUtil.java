package app.ui.binding;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network. */
public class NetworkUtil {
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.Companion.getInstance().getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
