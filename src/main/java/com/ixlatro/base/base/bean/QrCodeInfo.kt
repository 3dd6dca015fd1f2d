/*
 * Carries what is shown beside a QR code: user or group id, avatar, title, name, the encoded
 * content, logo, two tips, and a flag for user codes.
 */
package com.ixlatro.base.base.bean

import app.ui.binding.BaseModel

data class QrCodeInfo(
    //userId
    var userId: String? = null,

    var groupId: String? = null,

    //头像路径
    var avatar: String? = null,

    //标题
    var title: String? = null,

    var name: String? = null,
    //二维码内容
    var qrCodeValue: String? = null,
    //二维码Logo
    var logoUrl: String? = null,

    var tip: String? = null,

    var qrTip: String? = null,

    var isQrCode4User: Boolean = false

) : BaseModel()
