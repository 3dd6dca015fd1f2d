/*
 * Chooses the putExtra overload by the value's runtime type, testing the types in order so that
 * the first match wins.
 */
package app.ui.binding

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts a value of any type into an intent's extras under its own type, as the base screens copy
 * a view model's navigation and result maps into intents. A null value or one of another type is
 * put as nothing.
 */
object IntentExtras {
    @JvmStatic
    fun putExtra(intent: Intent, key: String, value: Any?) {
        // Order matters here: a String is also a CharSequence and Serializable, and a Bundle is
        // Parcelable, so the specific branches come first. A value that is both Parcelable and
        // Serializable goes in as Parcelable. Boxed numbers unbox to their primitive overloads, so
        // an Int must be read back with getIntExtra.
        when (value) {
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Byte -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
}
