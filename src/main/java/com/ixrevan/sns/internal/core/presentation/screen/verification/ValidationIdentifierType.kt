package com.ixrevan.sns.internal.core.presentation.screen.verification

/**
 * What the applicant confirms, with the type string that the server is sent.
 */
enum class ValidationIdentifierType(val type: String) {
    /**
     * These strings are what requestCode sends as its type.
     */
    EMAIL("email"),
    PHONE("phone"),
}
