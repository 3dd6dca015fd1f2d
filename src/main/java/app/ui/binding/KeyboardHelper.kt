/*
 * Shows and hides the soft keyboard through InputMethodManager for a given EditText or Activity
 * window. Hiding needs only a window token. Showing first makes the EditText focusable and
 * focused, since the input method attaches to the focused view. The delayed variant waits 200 ms
 * on a Timer thread, then switches back to the UI thread before touching views.
 */
package app.ui.binding

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.Timer
import java.util.TimerTask

object KeyboardHelper
{
    @JvmStatic
    fun hideKeyboard(context: Context?, editText: EditText)
    {
        if (context != null) {
            val imm =
                try {
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            // When the service lookup throws, the catch yields null and nothing is hidden.
            if (null != imm) {
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }

    fun showKeyboardDelayed(context: Context, edittext: EditText?)
    {
        // show keyboard with a small delay
        Timer().schedule(object : TimerTask() {
            override fun run() {
                (context as Activity).runOnUiThread {
                    // A null edittext makes the scheduled task do nothing, though the timer still
                    // fires.
                    if (edittext != null) {
                        try {
                            edittext.setFocusable(true)
                            edittext.setFocusableInTouchMode(true)
                            edittext.requestFocus()
                            val inputManager =
                                edittext.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputManager.showSoftInput(edittext, 0)
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }
                    }
                }
            }
        }, 200)
    }

    fun hideKeyboardFromActivity(activity: Activity?)
    {
        if (activity != null) {
            val imm =
                try {
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            if (null != imm) {
                // Uses the decor view's token, so no particular focused view has to be passed in.
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
        }
    }

    fun showKeyboard(mContent: Context, editText: EditText)
    {
        // Unlike the delayed variant, this runs on the caller's thread and lets lookup exceptions
        // propagate.
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        val inputManager =
            mContent.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, 0)
    }
}
