package com.ixviria.qxda.model

import app.ui.binding.BaseBean

/**
 * Language entry with a display name, a string code and a numeric code.
 */
class LanguageInfo : BaseBean() {
    var name: String = ""
    var code: String = ""
    var codeNum: Int = 0

}
