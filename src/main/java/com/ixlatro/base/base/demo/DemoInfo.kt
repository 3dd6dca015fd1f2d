/*
 * A model holding an optional title and url for one demo entry.
 */
package com.ixlatro.base.base.demo

import app.ui.binding.BaseModel

class DemoInfo : BaseModel() {

    var title: String? = null
    var url: String? = null


}
