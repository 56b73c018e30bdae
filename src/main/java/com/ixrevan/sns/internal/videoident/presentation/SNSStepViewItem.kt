package com.ixrevan.sns.internal.videoident.presentation

/**
 * A document step of the call, as the list on the screen shows it.
 */
data class SNSStepViewItem(
    val title: CharSequence?,
    val done: Boolean,
)
