package com.ixrevan.sns.internal.core.common

/**
 * Uses the identity hash, not hashCode, so a data class's name stays the same as its fields
 * change.
 */
object ObjectUtils {

    /**
     * A short name of [value] for a log line: its class and identity hash, as Object.toString.
     */
    fun describe(value: Any): String = "${value.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(value))}"
}
