package com.ixrevan.sns.internal.videoident.presentation

/**
 * Explains why a permission is needed.
 */
data class ExplanationDialog(
    val message: CharSequence?,
    val buttonPositive: CharSequence?,
    val buttonNegative: CharSequence?,
)
