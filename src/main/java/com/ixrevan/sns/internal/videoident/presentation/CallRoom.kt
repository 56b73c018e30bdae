package com.ixrevan.sns.internal.videoident.presentation

/**
 * The video room of a call with the operator.
 */
data class CallRoom(
    val name: String,
)
