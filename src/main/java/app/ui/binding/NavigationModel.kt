package app.ui.binding

/** A start request: the activity to open, its extras, and the request code (-1: no result wanted). */
data class NavigationModel(
    val targetClass: Class<*>,
    val extras: HashMap<String, Any?>? = null,
    val requestCode: Int = -1
)
