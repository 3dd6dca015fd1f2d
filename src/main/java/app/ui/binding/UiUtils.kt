/*
 * Shared helpers for toasts and the loading dialog. The object keeps at most one loading dialog:
 * showLoading replaces it and dismissLoading clears it.
 */
package app.ui.binding

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.ixlatro.base.base.R

object UiUtils {

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        // A null context, or a null or empty text, shows nothing.
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, @StringRes res: Int) {
        if (context == null) return
        // The resolved string goes through the text overload's check, so an empty string resource
        // also shows nothing.
        showToast(context, context.getString(res))
    }

    /** The loading dialog showLoading put up, until dismissLoading takes it down. */
    private var loadingDialog: LoadingDialog? = null

    @JvmStatic
    fun showNetErrorToast(context: Context?) {
        showToast(context, R.string.net_error)
    }

    @JvmStatic
    fun showLoading(activity: FragmentActivity?) {
        if (activity == null) return
        // Dismisses any earlier dialog first, so a second call never leaves a dialog on screen
        // with nothing referring to it.
        dismissLoading()
        loadingDialog = LoadingDialog(activity).also { it.show(activity.getString(R.string.LOADING)) }
    }

    @JvmStatic
    fun dismissLoading() {
        loadingDialog?.dismiss()
        // Clearing the field releases the dialog, and with it the activity it was built from.
        loadingDialog = null
    }

    @JvmStatic
    fun showToastRes(context: Context?, @StringRes res: Int) = showToast(context, res)
}
