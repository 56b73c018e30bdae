/*
 * The title and description of a video-ident error; either may be null.
 */
package com.ixrevan.sns.internal.videoident.presentation

data class ErrorInfo(
    val title: CharSequence?,
    val description: CharSequence?,
)
