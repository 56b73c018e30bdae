package com.ixrevan.sns.internal.core.presentation.screen.verification

import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.ResourcesProvider
import com.ixrevan.sns.internal.core.domain.RequestCodeUseCase
import com.ixrevan.sns.internal.core.domain.ValidateIdentifierUseCase
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

/**
 * The verification step: sends a confirmation code to the applicant's email or phone number and
 * checks the code that the applicant enters.
 */
internal class SNSVerificationStepViewModel(
    val identifierType: ValidationIdentifierType,
    val requestCodeUseCase: RequestCodeUseCase,
    val validateIdentifierUseCase: ValidateIdentifierUseCase,
    private val resources: ResourcesProvider = ResourcesProvider(),
) : BaseViewModel() {

    /**
     * Moves INIT to ENTER_CODE to CONFIRMED. A failed request goes back to INIT, and a wrong code
     * stays at ENTER_CODE.
     */
    enum class Step {
        INIT,
        ENTER_CODE,
        CONFIRMED,
    }

    data class CodeRequestResult(val identifier: String)

    var step = Step.INIT
    var error: CharSequence? = null
    var progress = false
        private set
    var logicCurrentStep = false
    var codeRequestResult: CodeRequestResult? = null
    private var value = ""

    /**
     * Requests a code for [value] and moves on to entering it; a failed request goes back to INIT.
     */
    fun requestCode(value: String) {
        this.value = value
        // Set before the request runs. The request puts it back to INIT if it fails.
        step = Step.ENTER_CODE
        val viewModel = this
        viewModelScope.launch { RequestCodeCoroutine(viewModel, viewModel.logTag, viewModel, value).run(this) }
    }

    /**
     * Checks the [code] entered for the identifier that the server sent it to (a phone number with
     * its leading plus), or the value as entered before any code was sent.
     */
    fun checkCode(code: String) {
        val viewModel = this
        // Uses the server's form when there is one. For example, "4915112345678" as typed becomes
        // "+4915112345678".
        val identifier = codeRequestResult?.identifier ?: value
        viewModelScope.launch { CheckCodeCoroutine(viewModel, viewModel.logTag, viewModel, identifier, code).run(this) }
    }

    fun showProgress(show: Boolean) {
        progress = show
    }

    fun getText(key: String): CharSequence? = resources.getString(key)

    fun resourcesProvider(): ResourcesProvider = resources

    /**
     * Throws NoSuchElementException when the answer has no "identifier".
     */
    fun parseCodeResponse(response: JsonObject) = CodeRequestResult(response.getValue("identifier").jsonPrimitive.content)

    fun handleCheckCodeResponse(response: JsonObject) {
        // A missing "valid" throws here. A false one keeps the step and sets the text.
        if (response.getValue("valid").jsonPrimitive.boolean) {
            step = Step.CONFIRMED
        } else {
            error = getText("sns_confirmation_code_isNotValid")
        }
    }
}
