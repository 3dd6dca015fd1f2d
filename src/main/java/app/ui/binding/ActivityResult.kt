package app.ui.binding

/** A page's finish request: whether to finish, the result extras and the result code. */
data class ActivityResult(
    val shouldFinish: Boolean,
    val data: HashMap<String, Any?>? = null,
    val resultCode: Int = 0
)
