/*
 * Drives ServerMessage parsing, the JSON and Parcel round trips of the socket messages, the email
 * and phone code flow, and the video-ident view states once each, and prints each input next to
 * its result. The confirmation part uses one in-memory server for two view models. It reads the
 * code that was sent from the server's outbox, enters a wrong code and then the right one.
 * SNSMessageTest, SNSVerificationStepViewModelTest and SNSViewStateTest assert the results for the
 * same inputs.
 */
package com.ixrevan.sns

import android.graphics.Bitmap
import android.os.Parcel
import com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage
import com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage
import com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ScreenShotPayload
import com.ixrevan.sns.internal.core.data.source.applicant.remote.InMemoryApplicantServer
import com.ixrevan.sns.internal.core.domain.RequestCodeUseCase
import com.ixrevan.sns.internal.core.domain.ValidateIdentifierUseCase
import com.ixrevan.sns.internal.core.presentation.screen.verification.SNSVerificationStepViewModel
import com.ixrevan.sns.internal.core.presentation.screen.verification.ValidationIdentifierType
import com.ixrevan.sns.internal.videoident.presentation.ButtonAction
import com.ixrevan.sns.internal.videoident.presentation.CallRoom
import com.ixrevan.sns.internal.videoident.presentation.SNSStepViewItem
import com.ixrevan.sns.internal.videoident.presentation.SNSViewState
import com.ixrevan.sns.internal.videoident.presentation.SNSViewState.StepState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The example: goes once through every job of the SDK on its own input, under Robolectric, and
 * prints what comes back. It asserts nothing; the README names the command that runs it.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    /**
     * The default Json instance, so values left at their defaults are not written into the encoded
     * text.
     */
    private val json = Json

    /**
     * Encodes the value, decodes that same text back, and prints the text beside show applied to
     * the decoded value. Callers pass show to print just the payload or the type.
     */
    private fun <T> roundTrip(serializer: KSerializer<T>, value: T, show: (T) -> Any? = { it }) {
        val text = json.encodeToString(serializer, value)
        println("$text -> ${show(json.decodeFromString(serializer, text))}")
    }

    @Test
    fun run() {
        // Sends android.util.Log output to stdout, so the error that parse logs for "not a
        // message" appears among the printed lines.
        ShadowLog.stream = System.out

        println("== Server messages parsed")
        // Per SNSMessageTest, blank text gives Empty, an unknown type gives Unknown with that
        // type, and non-JSON text gives Unknown() plus an error log.
        for (text in listOf(
            """{"type":"moderatorName","payload":{"name":"Anna"}}""",
            """{"type":"applicantQueueStatus","payload":{"waitTimeSec":45,"queuePlace":3}}""",
            "  ",
            """{"type":"somethingNew"}""",
            "not a message",
        )) {
            // Returns a message for each of these inputs, malformed ones included, so nothing here
            // needs a catch.
            val message = ServerMessage.parse(json, text)
            println("'$text' -> ${message.type}: $message")
        }

        println("== Client messages to JSON and back")
        // Visible and hidden differ only in the payload's visibilityState, so only the payload is
        // printed.
        roundTrip(ClientMessage.UserVisibilityState.serializer(), ClientMessage.UserVisibilityState.createVisible()) { it.payload }
        roundTrip(ClientMessage.UserVisibilityState.serializer(), ClientMessage.UserVisibilityState.createHidden()) { it.payload }
        roundTrip(ClientMessage.ScreenshotMade.serializer(), ClientMessage.ScreenshotMade(ClientMessage.ScreenshotMade.Payload("img-1")))
        // These messages carry no payload, so the type is the only thing to print.
        roundTrip(ClientMessage.CouldNotMakeScreenshot.serializer(), ClientMessage.CouldNotMakeScreenshot()) { it.type }
        roundTrip(ClientMessage.VerifyMobilePhoneTanSuccess.serializer(), ClientMessage.VerifyMobilePhoneTanSuccess()) { it.type }
        roundTrip(ClientMessage.VerifyMobilePhoneTanRequested.serializer(), ClientMessage.VerifyMobilePhoneTanRequested()) { it.type }
        roundTrip(ClientMessage.VerifyMobilePhoneTanRetryCode.serializer(), ClientMessage.VerifyMobilePhoneTanRetryCode()) { it.type }
        roundTrip(ClientMessage.CancelVerifyMobilePhoneTan.serializer(), ClientMessage.CancelVerifyMobilePhoneTan()) { it.type }
        // The generic serializer takes the whole text from the type alone, giving
        // {"type":"screenshotMade"}.
        roundTrip(ClientMessage.ClientMessageSerializer, ClientMessage(ClientMessage.Type.SCREENSHOT_MADE)) { it.type }

        println("== Server messages through their own serializers")
        // sessionId stays at its default and is left out of the text.
        roundTrip(ServerMessage.AddedIdDoc.serializer(), ServerMessage.AddedIdDoc(ServerMessage.AddedIdDoc.Payload(imageId = "img-2")))
        roundTrip(ServerMessage.ApplicantImageReviewed.serializer(), ServerMessage.ApplicantImageReviewed(ServerMessage.ApplicantImageReviewed.Payload("token", "session")))
        roundTrip(ServerMessage.Welcome.serializer(), ServerMessage.Welcome()) { it.type }
        // country is an explicit null and is written as null. The fields not passed stay at their
        // empty-text defaults and are left out. variant holds the enum's value string, not the
        // enum.
        val payload = ScreenShotPayload(type = "PASSPORT", country = null, variant = ScreenShotPayload.Variant.UPLOAD.value)
        roundTrip(ScreenShotPayload.serializer(), payload)
        roundTrip(ScreenShotPayload.Variant.serializer(), ScreenShotPayload.Variant.SCREENSHOT)
        // writeParcelable stores the class, then the contents, and readParcelable finds the
        // CREATOR from them.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(payload, 0)
        // Rewinds to the start; without it the read would begin after the written data.
        parcel.setDataPosition(0)
        println("Parcel -> ${parcel.readParcelable(ScreenShotPayload::class.java.classLoader, ScreenShotPayload::class.java)}")
        parcel.recycle()

        println("== Confirmation code")
        // Both view models share this server, so its outbox collects codes from either one.
        val server = InMemoryApplicantServer()
        val email = SNSVerificationStepViewModel(ValidationIdentifierType.EMAIL, RequestCodeUseCase(server), ValidateIdentifierUseCase(server))
        // The text has no @, so per the tests nothing is sent, the step goes back to INIT and
        // error holds the not-valid text.
        email.requestCode("anna.example.com")
        // The launch runs at once on the test's main thread through Dispatchers.Main.immediate, so
        // the outcome can be read as soon as requestCode returns.
        println("email 'anna.example.com' -> step=${email.step}, error=${email.error}")
        val phone = SNSVerificationStepViewModel(ValidationIdentifierType.PHONE, RequestCodeUseCase(server), ValidateIdentifierUseCase(server))
        // The number has no leading plus, and the outbox stores the code under "+4915112345678".
        phone.requestCode("4915112345678")
        println("phone '4915112345678' -> step=${phone.step}, result=${phone.codeRequestResult}, outbox=${server.outbox}")
        // getValue throws if no code was stored under this key.
        val code = server.outbox.getValue("+4915112345678")
        // Always differs from the real code. For example, a sent code 482913 gives wrong = 000000,
        // and a sent 000000 gives 111111.
        val wrong = if (code == "000000") "111111" else "000000"
        // A rejected code leaves the step at ENTER_CODE and sets the not-valid text.
        phone.checkCode(wrong)
        println("code $wrong -> step=${phone.step}, error=${phone.error}")
        // The right code moves the step to CONFIRMED.
        phone.checkCode(code)
        println("code $code -> step=${phone.step}, error=${phone.error}")

        println("== Video-ident states")
        val steps = listOf(SNSStepViewItem("Passport", done = false))
        // Robolectric shadows Bitmap, so the preview picture can be created without a device.
        val preview = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        // Loading plus one state from each StepState factory.
        for (state in listOf(
            SNSViewState.Loading,
            StepState.createPreview("Ready?", "Video call", null, showActions = true),
            StepState.createWaiting("Waiting for an operator", null, steps, null),
            StepState.createVideoCall(null, CallRoom("room-1"), steps, null),
            StepState.createVideoCallNoRoom("Connecting", null, null),
            StepState.createError(errorTitle = "Oops", errorDescription = "No connection", message = null, action = ButtonAction.START_CALL, exitDialog = null),
            StepState.createVideoCallWithPreview("Is the photo clear?", ButtonAction.START_CALL, null, preview, null),
        )) {
            // A StepState prints through its own toString, which reports whether a preview is set
            // instead of dumping it. Loading prints as its class name.
            println("${if (state is StepState) state else state.javaClass.simpleName} loading=${state.isLoading} preview=${state.isPreview} video=${state.hasVideo} call=${state.isVideoCall} waiting=${state.isWaiting} error=${state.isError} reconnecting=${state.isReconnecting}")
        }
    }
}
