/*
 * Holds resource ids rather than text, so the screen resolves the message and colour against its
 * own context. LoadingType names the kinds of dialog a request can pick.
 */
package app.ui.binding

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * A view model's request to its screen's status dialog (BaseActivity observes BaseViewModel2's
 * uiEvent): which dialog, with which message and colour.
 */
data class LoadingEvent(
    val type: LoadingType,
    @StringRes val messageRes: Int,
    @ColorRes val colorRes: Int
)

enum class LoadingType {
    LOADING_TYPE_DEFAULT,
    LOADING_TYPE_SUCCESS,
    LOADING_TYPE_ERROR,
    LOADING_TYPE_WARRING,
    LOADING_TYPE_TIPS,
    LOADING_TYPE_DISMISS
}
