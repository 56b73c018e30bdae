package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.internal.log.SnsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base of the SDK's view models: owns the scope that their jobs run on, on the main thread, and
 * keeps the last error where the screen can read it.
 */
abstract class BaseViewModel {

    /**
     * SupervisorJob keeps one failed job from cancelling the others. Main.immediate starts a
     * launch from the main thread at once, so work that never suspends is done before launch
     * returns.
     */
    protected val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    var lastError: Throwable? = null
        private set

    fun setError(throwable: Throwable) {
        lastError = throwable
    }

    /**
     * Logs the throwable and keeps it as lastError; the screen's error text is left alone.
     */
    fun processError(throwable: Throwable, tag: String) {
        SnsLogger.e(tag, "Unexpected error", throwable)
        setError(throwable)
    }
}
