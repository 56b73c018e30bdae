/*
 * Checks what each SNSViewState factory builds and the seven boolean flags each state derives. The
 * flags are packed into a string of 0s and 1s, in the order flags' KDoc lists, so a state's whole
 * flag set is compared in one assertion. For example, "0011000" means hasVideo and isVideoCall
 * only.
 */
package com.ixrevan.sns.internal.videoident.presentation

import android.graphics.Bitmap
import com.ixrevan.sns.internal.videoident.presentation.SNSViewState.StepState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SNSViewStateTest {

    /** isLoading, isPreview, hasVideo, isVideoCall, isWaiting, isError, isReconnecting */
    private fun flags(state: SNSViewState) = listOf(
        state.isLoading, state.isPreview, state.hasVideo, state.isVideoCall, state.isWaiting, state.isError, state.isReconnecting,
    ).joinToString("") { if (it) "1" else "0" }

    private val steps = listOf(SNSStepViewItem("Passport", done = false))

    @Test
    fun `the factories build their states and flags`() {
        val preview = StepState.createPreview("message", "title", "subtitle", showActions = true)
        // A preview sets isPreview and hasVideo.
        assertEquals("0110000", flags(preview))
        assertEquals(ButtonAction.START_CALL, preview.buttonAction)
        assertEquals(AnalyticsCallState.PREPARING, preview.callState)

        val waiting = StepState.createWaiting("caption", "subtitle", steps, exitDialog = null)
        // Waiting sets hasVideo and isWaiting, and the microphone is off.
        assertEquals("0010100", flags(waiting))
        assertEquals(AnalyticsCallState.WAITING_FOR_OPERATOR, waiting.callState)
        assertEquals(false, waiting.microphoneEnabled)

        val call = StepState.createVideoCall("subtitle", CallRoom("room"), steps, exitDialog = null)
        assertEquals("0011000", flags(call))
        assertEquals(AnalyticsCallState.IN_PROGRESS, call.callState)
        assertTrue(call.retryable)
        // The call without a room and the call with a photo preview share the in-call flags.
        assertEquals("0011000", flags(StepState.createVideoCallNoRoom("title", "subtitle", exitDialog = null)))
        assertEquals("0011000", flags(StepState.createVideoCallWithPreview("message", ButtonAction.START_CALL, null, null, null)))

        val error = StepState.createError(errorTitle = "title", errorDescription = "description", message = null, action = ButtonAction.START_CALL, exitDialog = null)
        // An error sets only isError and has no analytics call state.
        assertEquals("0000010", flags(error))
        assertEquals(ErrorInfo("title", "description"), error.errorInfo)
        assertEquals(SNSViewState.ErrorState.GENERAL, error.errorState)
        assertNull(error.callState)
    }

    @Test
    fun `loading, progress and reconnecting set their flags, other states none`() {
        assertEquals("1000000", flags(SNSViewState.Loading))
        // Setting progress on a call adds isLoading to its flags.
        assertEquals("1011000", flags(StepState.createVideoCall(null, null, steps, null).apply { progress = true }))
        // Reconnecting clears every other flag, even hasVideo and isVideoCall.
        assertEquals("0000001", flags(StepState.createVideoCall(null, null, steps, null).copy(videoStepState = SNSViewState.VideoStepState.RECONNECTING)))
        // Permissions and LanguageSelection set none of the seven flags.
        assertEquals("0000000", flags(SNSViewState.Permissions(showCameraExplanation = true, explanationDialog = ExplanationDialog("why", "OK", null))))
        assertEquals("0000000", flags(SNSViewState.LanguageSelection("en", emptyList())))
    }

    @Test
    fun `toString tells of a preview without printing it`() {
        val preview = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val state = StepState.createVideoCallWithPreview("message", ButtonAction.START_CALL, null, preview, null)
        // toString gives the class name and identity hash in hex, then the kind, progress, title,
        // the docs (empty here, since this factory takes no steps) and preview=true instead of the
        // bitmap.
        assertTrue(state.toString().matches(Regex("""StepState@\p{XDigit}+ \(VIDEO_CALL, progress=false, title=null, docs=\[], preview=true\)""")))
    }
}
