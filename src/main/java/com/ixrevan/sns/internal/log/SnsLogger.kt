package com.ixrevan.sns.internal.log

import android.util.Log

/**
 * The SDK's log, written through android.util.Log.
 */
object SnsLogger {

    fun d(tag: String, message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}

/**
 * The tag that an object logs under: its class's simple name.
 */
val Any.logTag: String
    get() = javaClass.simpleName

/**
 * The same value as the property: the simple class name, which is empty for an anonymous class.
 */
fun Any.logTag(): String = logTag
