/*
 * Checks a confirmation code against the identifier on the caller's coroutine, using the view
 * model's validate use case. A successful result goes to handleCheckCodeResponse. A failed result
 * is logged and becomes a readable error message. Exceptions thrown outside the result go to the
 * base view model's processError with the given tag.
 */
package com.ixrevan.sns.internal.core.presentation.screen.verification

import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.ErrorMessageResolver
import com.ixrevan.sns.internal.log.SnsLogger
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Checks the entered confirmation code and shows an error message when the check fails.
 */
internal class CheckCodeCoroutine(
    private val base: BaseViewModel,
    private val tag: String,
    private val viewModel: SNSVerificationStepViewModel,
    private val value: String,
    private val code: String,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.error = null
            viewModel.showProgress(true)
            // Failures arrive as a failed Result, not as a thrown exception, so they reach
            // onFailure rather than the catch blocks below.
            viewModel.validateIdentifierUseCase.execute(value, code).onSuccess { response ->
                viewModel.handleCheckCodeResponse(response)
                viewModel.showProgress(false)
            }.onFailure {
                SnsLogger.e(viewModel.logTag(), "request code error", it)
                viewModel.setError(it)
                viewModel.error = ErrorMessageResolver.resolve(it, viewModel.resourcesProvider())
                viewModel.showProgress(false)
            }
        } catch (e: CancellationException) {
            // Cancellation is only logged at debug level, so it never reaches processError or sets
            // an error.
            SnsLogger.d(scope.logTag(), "CancellationException happened")
        } catch (e: Exception) {
            base.processError(e, tag = tag)
        }
    }

}
