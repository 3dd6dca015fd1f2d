/*
 * Holds one device's type, name and online flag for data binding.
 */
package com.ixlatro.base.base.bean

import app.ui.binding.BaseModel

data class DevicesDo(
    val deviceType: Int = 1,
    val name: String?,

    //是否在线
    var loginStatus: Boolean = false

) : BaseModel()
