/*
 * Runs SNSVerificationStepViewModel against the in-memory server, or against a fake that gives
 * every request and check the same answer. Each test reads step, error, progress, lastError and
 * the outbox right after the call. That works only because the launched coroutine finishes before
 * the call returns on Robolectric's main thread. The expected texts come from the shipped
 * properties file through the default ResourcesProvider.
 */
package com.ixrevan.sns.internal.core.presentation.screen.verification

import com.ixrevan.sns.internal.core.data.source.applicant.remote.ApiException
import com.ixrevan.sns.internal.core.data.source.applicant.remote.ApplicantRemoteDataSource
import com.ixrevan.sns.internal.core.data.source.applicant.remote.InMemoryApplicantServer
import com.ixrevan.sns.internal.core.domain.RequestCodeUseCase
import com.ixrevan.sns.internal.core.domain.ValidateIdentifierUseCase
import com.ixrevan.sns.internal.core.presentation.screen.verification.SNSVerificationStepViewModel.CodeRequestResult
import com.ixrevan.sns.internal.core.presentation.screen.verification.SNSVerificationStepViewModel.Step
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SNSVerificationStepViewModelTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty outbox.
     */
    private val server = InMemoryApplicantServer()

    private fun viewModel(type: ValidationIdentifierType, dataSource: ApplicantRemoteDataSource = server) =
        SNSVerificationStepViewModel(type, RequestCodeUseCase(dataSource), ValidateIdentifierUseCase(dataSource))

    /** A server that answers requests and checks with [answer]. */
    private class AnsweringServer(private val answer: () -> JsonObject) : ApplicantRemoteDataSource {
        // The answer lambda is called on each request. A throwing lambda makes the call fail, as
        // in the failed-check test.
        override suspend fun requestCode(type: String, value: String) = answer()
        override suspend fun checkCode(value: String, code: String) = answer()
    }

    @Test
    fun `requesting a code for an email fills the result from the server's answer`() {
        val viewModel = viewModel(ValidationIdentifierType.EMAIL)
        viewModel.requestCode("anna@example.com")
        assertEquals(CodeRequestResult("anna@example.com"), viewModel.codeRequestResult)
        assertEquals(Step.ENTER_CODE, viewModel.step)
        // The sent code is exactly six digits.
        assertTrue(server.outbox.getValue("anna@example.com").matches(Regex("\\d{6}")))
        assertFalse(viewModel.progress)
        assertNull(viewModel.error)
    }

    @Test
    fun `a phone number is sent with a leading plus`() {
        // Both numbers end up with one leading plus. The number that already had one is not given
        // a second.
        viewModel(ValidationIdentifierType.PHONE).requestCode("4915112345678")
        viewModel(ValidationIdentifierType.PHONE).requestCode("+4420123456")
        assertEquals(setOf("+4915112345678", "+4420123456"), server.outbox.keys)
    }

    @Test
    fun `an invalid email sends nothing and goes back to INIT with its text`() {
        val viewModel = viewModel(ValidationIdentifierType.EMAIL)
        // The missing @ fails the email check before anything reaches the server.
        viewModel.requestCode("anna.example.com")
        assertEquals("The email address is not valid", viewModel.error)
        assertEquals(Step.INIT, viewModel.step)
        assertTrue(server.outbox.isEmpty())
        assertFalse(viewModel.progress)
    }

    @Test
    fun `a refused request sets the resolved error and goes back to INIT`() {
        val viewModel = viewModel(ValidationIdentifierType.PHONE)
        // The server refuses "12ab" with an ApiException. Its message is shown as it is, plus
        // included, in place of the general text.
        viewModel.requestCode("12ab")
        assertEquals("Can't deliver a code to +12ab", viewModel.error)
        assertTrue(viewModel.lastError is ApiException)
        assertEquals(Step.INIT, viewModel.step)
        assertNull(viewModel.codeRequestResult)
    }

    @Test
    fun `the right code moves the step on, a wrong one sets the not-valid text`() {
        val viewModel = viewModel(ValidationIdentifierType.PHONE)
        viewModel.requestCode("4915112345678")
        val code = server.outbox.getValue("+4915112345678")
        // Picks a code that always differs from the real one.
        viewModel.checkCode(if (code == "000000") "111111" else "000000")
        assertEquals("The code is not valid", viewModel.error)
        assertEquals(Step.ENTER_CODE, viewModel.step)
        viewModel.checkCode(code)
        assertEquals(Step.CONFIRMED, viewModel.step)
        assertNull(viewModel.error)
        assertFalse(viewModel.progress)
    }

    @Test
    fun `a failed check sets the resolved error`() {
        // The thrown exception is not an ApiException, so error gets the general "something went
        // wrong" text.
        val viewModel = viewModel(ValidationIdentifierType.EMAIL, AnsweringServer { throw IllegalStateException("down") })
        // No code was requested, so the check goes out for the view model's empty value.
        viewModel.checkCode("123456")
        assertEquals("Something went wrong. Please try again", viewModel.error)
        assertTrue(viewModel.lastError is IllegalStateException)
        assertFalse(viewModel.progress)
    }

    @Test
    fun `an unexpected answer reaches processError`() {
        // An empty answer has no "identifier" or "valid" key, so getValue throws
        // NoSuchElementException. That exception reaches processError and lastError, and error
        // stays null.
        val viewModel = viewModel(ValidationIdentifierType.EMAIL, AnsweringServer { JsonObject(emptyMap()) })
        viewModel.requestCode("anna@example.com")
        assertTrue(viewModel.lastError is NoSuchElementException)
        assertNull(viewModel.error)
        val checking = viewModel(ValidationIdentifierType.EMAIL, AnsweringServer { JsonObject(emptyMap()) })
        checking.checkCode("123456")
        assertTrue(checking.lastError is NoSuchElementException)
    }
}
