package com.ixrevan.sns.internal.core.data.source.applicant.remote

/**
 * A language that the applicant can choose: its code and its name.
 */
data class LanguageItem(
    val code: String,
    val name: String,
)
