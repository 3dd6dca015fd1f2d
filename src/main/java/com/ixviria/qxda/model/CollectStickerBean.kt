/*
 * Pairs a sticker file with a checked flag and its list position.
 */
package com.ixviria.qxda.model

import app.ui.binding.BaseModel
import java.io.File

data class CollectStickerBean(
    var file: File,
    var isCheck: Boolean = false,
    var position: Int,
) : BaseModel()
