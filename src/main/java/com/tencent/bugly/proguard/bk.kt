/*
 * Declares interface bk with two overloads of a, taking an event, a duration and optionally a sum.
 */
package com.tencent.bugly.proguard

interface bk {
    fun a(event: String, duration: Long)

    fun a(event: String, duration: Long, sum: Long)
}
