/*
 * Holds a language's display name, code string and numeric code.
 */
package com.ixviria.qxda.model

import app.ui.binding.BaseModel

class LanguageInfo : BaseModel() {
    var name: String = ""
    var code: String = ""
    var codeNum: Int = 0

}
