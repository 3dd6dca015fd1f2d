/*
 * An empty hook, marked JvmStatic so Java calls it as a static method; it changes nothing.
 */
package app.ui.binding

import android.app.Activity

/**
 * The hook BaseActivity calls before it sets its content, for dependencies handed to a screen.
 * No screen in the tree declares any, so there is nothing to inject.
 */
object ActivityInjector {
    @JvmStatic
    fun inject(activity: Activity) {
    }
}
