/*
 * Describes one choice of clearing period; getDurationMillis turns the count and type code into
 * milliseconds, and getTimeLabel builds the text shown for it.
 */
package com.ixlatro.base.base.bean

import app.ui.binding.BaseModel

open class TimingClearTypeBean(
    //显示时间
    var timeIndex: Long = 0L,
    //显示类型
    var timeType: String,
    //类型
    var timeTypeCode: Int = 0,
    //是否选中
    var isSelect: Boolean = false
) : BaseModel() {
    // Duration in milliseconds for the selected type, or -1 when none applies
    fun getDurationMillis(): Long {

        // Code 0 has no duration, and neither has any code above 4.
        if (timeTypeCode == 0) {
            return -1
        }
        return if (timeTypeCode == 1) {
            // The product starts from the Long timeIndex, so it stays Long; a day is 86,400,000
            // ms, so timeIndex 2 under code 2 gives 1,209,600,000.
            timeIndex * 24 * 60 * 60 * 1000
        } else if (timeTypeCode == 2) {
            timeIndex * 7 * 24 * 60 * 60 * 1000
        } else if (timeTypeCode == 3) {
            // A month counts as 30 days here, and a year under code 4 as 365.
            timeIndex * 30 * 24 * 60 * 60 * 1000
        } else if (timeTypeCode == 4) {
            timeIndex * 365 * 24 * 60 * 60 * 1000
        } else {
            -1
        }
    }

    fun getTimeLabel(): String {
        // Code 0 shows timeType alone; otherwise a timeIndex of 3 gives "3" followed by timeType.
        return if (timeTypeCode == 0) {
            timeType
        } else {
            timeIndex.toString() + timeType
        }
    }
}
