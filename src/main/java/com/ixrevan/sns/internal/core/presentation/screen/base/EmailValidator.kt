/*
 * Matches the whole text against Android's Patterns.EMAIL_ADDRESS pattern.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base

import android.util.Patterns

object EmailValidator {

    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
