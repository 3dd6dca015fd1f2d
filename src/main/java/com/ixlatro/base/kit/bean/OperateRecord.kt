/*
 * Immutable record of one operation on a business item, with its remark, operator and time.
 */
package com.ixlatro.base.kit.bean

import app.ui.binding.BaseModel
import java.util.Date

data class OperateRecord(
    val id: Long,
    val businessId: Long,
    val remark: String,
    val operator: String,
    val operateTime: Date
) : BaseModel()
