/*
 * Asks the view model's request use case to send a confirmation code to the entered email or phone
 * number. An email is checked locally first, and a phone number gets a leading plus. The parsed
 * response is stored in codeRequestResult. On any local or remote failure, the error text is set
 * and step goes back to INIT.
 */
package com.ixrevan.sns.internal.core.presentation.screen.verification

import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.ErrorMessageResolver
import com.ixrevan.sns.internal.core.presentation.screen.base.EmailValidator
import com.ixrevan.sns.internal.log.SnsLogger
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Requests a confirmation code for the entered email or phone number.
 */
internal class RequestCodeCoroutine(
    private val base: BaseViewModel,
    private val tag: String,
    private val viewModel: SNSVerificationStepViewModel,
    private val value: String,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.logicCurrentStep = true

            viewModel.error = null
            viewModel.showProgress(true)

            // An invalid email stops here, before any request is made. The error is read by text
            // key, and progress is hidden before the early return.
            if (viewModel.identifierType == ValidationIdentifierType.EMAIL
                && !EmailValidator.isValid(
                    value
                )
            ) {
                val errorMessageEmailKey = "sns_confirmation_contact_email_isNotValid"
                viewModel.error = viewModel.getText(errorMessageEmailKey)
                viewModel.step = SNSVerificationStepViewModel.Step.INIT
                viewModel.showProgress(false)
                return
            }

            // Only phone numbers are prefixed. For example, "15551234567" becomes "+15551234567",
            // "+15551234567" stays as it is, and email values pass through unchanged.
            val valueWithPlus = if (viewModel.identifierType == ValidationIdentifierType.PHONE && !value.startsWith("+")) {
                "+$value"
            } else {
                value
            }

            viewModel.requestCodeUseCase.execute(viewModel.identifierType.type, valueWithPlus).onSuccess { response ->
                viewModel.codeRequestResult = viewModel.parseCodeResponse(response)
                viewModel.showProgress(false)
            }.onFailure {
                SnsLogger.e(viewModel.logTag(), "request code error", it)
                viewModel.setError(it)
                viewModel.error = ErrorMessageResolver.resolve(it, viewModel.resourcesProvider())
                // Unlike a failed code check, a failed request also returns the step to INIT, so
                // the user can enter the identifier again.
                viewModel.step = SNSVerificationStepViewModel.Step.INIT
                viewModel.showProgress(false)
            }
        } catch (e: CancellationException) {
            SnsLogger.d(scope.logTag(), "CancellationException happened")
        } catch (e: Exception) {
            base.processError(e, tag = tag)
        }
    }

}
