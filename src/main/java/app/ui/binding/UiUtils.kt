package app.ui.binding

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object UiUtils {

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, @StringRes res: Int) {
        if (context == null) return
        showToast(context, context.getString(res))
    }

    @JvmStatic
    fun showToastRes(context: Context?, @StringRes res: Int) = showToast(context, res)
}
