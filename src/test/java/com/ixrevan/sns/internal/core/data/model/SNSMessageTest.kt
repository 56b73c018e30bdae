/*
 * Pins the wire format of SNSMessage. ServerMessage.parse must turn socket text into the right
 * typed message, and each message serializer's output is compared character for character with a
 * written JSON string. Both helpers build or check exact text, so every expectation spells out its
 * JSON. Robolectric runs the class for two reasons: android.util.Log calls land in ShadowLog,
 * where the parse failure is checked, and Parcel works for ScreenShotPayload.
 */
package com.ixrevan.sns.internal.core.data.model

import android.os.Parcel
import android.util.Log
import com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage
import com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage
import com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ScreenShotPayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SNSMessageTest {

    private val json = Json

    /**
     * Builds {"type":"T"} or, when a payload is given, {"type":"T","payload":P}. For example,
     * ("moderatorName", {"name":"Anna"}) gives {"type":"moderatorName","payload":{"name":"Anna"}}.
     */
    private fun parse(type: String, payload: String? = null) =
        ServerMessage.parse(json, """{"type":"$type"${payload?.let { ",\"payload\":$it" } ?: ""}}""")

    /**
     * Checks the encoded text first, then decodes the expected string and returns the result.
     * Callers compare that result with the input or read its type.
     */
    private fun <T> roundTrip(serializer: KSerializer<T>, value: T, expected: String): T {
        assertEquals(expected, json.encodeToString(serializer, value))
        return json.decodeFromString(serializer, expected)
    }

    @Test
    fun `parse gives each server type its class and payload`() {
        // UNKNOWN and EMPTY are left out because parse gives them for unrecognized or blank input,
        // as the next test shows.
        val types = ServerMessage.Type.entries - ServerMessage.Type.UNKNOWN - ServerMessage.Type.EMPTY
        for (type in types) {
            // An empty payload object must be enough for each type to decode as itself. So a
            // payload with a field that must be present would make this loop fail.
            assertEquals(type, parse(type.type, "{}").type)
        }
        assertEquals(ServerMessage.ModeratorName(ServerMessage.ModeratorName.Payload("Anna")), parse("moderatorName", """{"name":"Anna"}"""))
        // Completed's payload is nullable, hence the safe call before applicantCompleted.
        assertEquals(true, (parse("completed", """{"applicantCompleted":true}""") as ServerMessage.Completed).payload?.applicantCompleted)
        // The payload's own "type" field, ID_CARD, is separate from the message's "type",
        // readyForScreenshot.
        assertEquals(ServerMessage.ReadyForScreenshot(ScreenShotPayload(type = "ID_CARD")), parse("readyForScreenshot", """{"type":"ID_CARD"}"""))
        assertEquals(ServerMessage.MakeScreenshot(ScreenShotPayload(variant = "UPLOAD")), parse("makeScreenshot", """{"variant":"UPLOAD"}"""))
        assertEquals(ServerMessage.StepChange(ServerMessage.StepChange.Payload("IDENTITY")), parse("stepChange", """{"idDocSetType":"IDENTITY"}"""))
        assertEquals(ServerMessage.ApplicantStatusChange(ServerMessage.ApplicantStatusChange.Payload("pending")), parse("applicantStatusChange", """{"reviewStatus":"pending"}"""))
        // The wire name applicantActionStatusChange decodes to the Control class.
        assertEquals(ServerMessage.Control(ServerMessage.Control.Payload("a1", "completed")), parse("applicantActionStatusChange", """{"applicantActionId":"a1","reviewStatus":"completed"}"""))
        assertEquals(ServerMessage.ApplicantLevelChange(ServerMessage.ApplicantLevelChange.Payload("basic")), parse("applicantLevelChange", """{"levelName":"basic"}"""))
        assertEquals(ServerMessage.AddedIdDoc(ServerMessage.AddedIdDoc.Payload("img1", "s1")), parse("addedIdDoc", """{"imageId":"img1","sessionId":"s1"}"""))
        // An absent sessionId decodes as null.
        assertEquals(ServerMessage.ApplicantImageReviewed(ServerMessage.ApplicantImageReviewed.Payload("t1", null)), parse("applicantImageReviewed", """{"newToken":"t1"}"""))
        assertEquals(ServerMessage.ApplicantQueueStatus(ServerMessage.ApplicantQueueStatus.Payload(30, 2)), parse("applicantQueueStatus", """{"waitTimeSec":30,"queuePlace":2}"""))
    }

    @Test
    fun `parse turns blank, unknown and broken text into Empty and Unknown`() {
        // Text that is only whitespace gives Empty, not Unknown.
        assertTrue(ServerMessage.parse(json, "  ") is ServerMessage.Empty)
        // An unrecognized type is kept inside Unknown.
        assertEquals(ServerMessage.Unknown("somethingNew"), parse("somethingNew"))
        // A known type with its payload missing also falls back to Unknown carrying that type, not
        // to its class with a null payload.
        assertEquals(ServerMessage.Unknown("moderatorName"), parse("moderatorName"))
        // Text that is not JSON gives Unknown with no type, and an ERROR log line must end with
        // the raw text.
        assertEquals(ServerMessage.Unknown(), ServerMessage.parse(json, "not a message"))
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg == "Can't parse server message=not a message" })
    }

    @Test
    fun `client messages encode to the socket JSON and decode back`() {
        // The returned value is decoded from the expected text, so its payload proves the decode
        // side.
        val visible = roundTrip(ClientMessage.UserVisibilityState.serializer(), ClientMessage.UserVisibilityState.createVisible(), """{"type":"userVisibilityState","payload":{"visibilityState":"visible"}}""")
        assertEquals("visible", visible.payload.visibilityState)
        // Hidden is only checked on the encode side.
        assertEquals("""{"type":"userVisibilityState","payload":{"visibilityState":"hidden"}}""", json.encodeToString(ClientMessage.UserVisibilityState.serializer(), ClientMessage.UserVisibilityState.createHidden()))
        val made = ClientMessage.ScreenshotMade(ClientMessage.ScreenshotMade.Payload("img1"))
        assertEquals(made, roundTrip(ClientMessage.ScreenshotMade.serializer(), made, """{"type":"screenshotMade","payload":{"imageId":"img1"}}"""))
        // Messages without a payload encode as the type alone, and decoding restores that type.
        assertEquals(ClientMessage.Type.COULD_NOT_MAKE_SCREENSHOT, roundTrip(ClientMessage.CouldNotMakeScreenshot.serializer(), ClientMessage.CouldNotMakeScreenshot(), """{"type":"couldNotMakeScreenshot"}""").type)
        assertEquals(ClientMessage.Type.VERIFY_MOBILE_PHONE_TAN_SUCCESS, roundTrip(ClientMessage.VerifyMobilePhoneTanSuccess.serializer(), ClientMessage.VerifyMobilePhoneTanSuccess(), """{"type":"verifyMobilePhoneTanSuccess"}""").type)
        assertEquals(ClientMessage.Type.VERIFY_MOBILE_PHONE_TAN_REQUESTED, roundTrip(ClientMessage.VerifyMobilePhoneTanRequested.serializer(), ClientMessage.VerifyMobilePhoneTanRequested(), """{"type":"verifyMobilePhoneTanRequested"}""").type)
        assertEquals(ClientMessage.Type.VERIFY_MOBILE_PHONE_TAN_RETRY_CODE, roundTrip(ClientMessage.VerifyMobilePhoneTanRetryCode.serializer(), ClientMessage.VerifyMobilePhoneTanRetryCode(), """{"type":"verifyMobilePhoneTanRetryCode"}""").type)
        assertEquals(ClientMessage.Type.CANCEL_VERIFY_MOBILE_PHONE_TAN, roundTrip(ClientMessage.CancelVerifyMobilePhoneTan.serializer(), ClientMessage.CancelVerifyMobilePhoneTan(), """{"type":"cancelVerifyMobilePhoneTan"}""").type)
        // The generic serializer works from a bare ClientMessage that carries only its Type.
        assertEquals(ClientMessage.Type.SCREENSHOT_MADE, roundTrip(ClientMessage.ClientMessageSerializer, ClientMessage(ClientMessage.Type.SCREENSHOT_MADE), """{"type":"screenshotMade"}""").type)
    }

    @Test
    fun `server messages go through their hand-written serializers and back`() {
        // Server messages without a payload also encode as the type alone.
        assertEquals(ServerMessage.Type.CANCEL_SCREENSHOT, roundTrip(ServerMessage.CancelScreenshot.serializer(), ServerMessage.CancelScreenshot(), """{"type":"cancelScreenshot"}""").type)
        assertEquals(ServerMessage.Type.UPDATE_REQUIRED_ID_DOCS, roundTrip(ServerMessage.UpdateRequiredIdDocs.serializer(), ServerMessage.UpdateRequiredIdDocs(), """{"type":"updateRequiredIdDocs"}""").type)
        assertEquals(ServerMessage.Type.WELCOME, roundTrip(ServerMessage.Welcome.serializer(), ServerMessage.Welcome(), """{"type":"welcome"}""").type)
        val added = ServerMessage.AddedIdDoc(ServerMessage.AddedIdDoc.Payload(imageId = "img1"))
        // sessionId is left out of the text, not written as null, because it is at its default and
        // this Json skips defaults.
        assertEquals(added, roundTrip(ServerMessage.AddedIdDoc.serializer(), added, """{"type":"addedIdDoc","payload":{"imageId":"img1"}}"""))
        val reviewed = ServerMessage.ApplicantImageReviewed(ServerMessage.ApplicantImageReviewed.Payload(sessionId = "s1"))
        // Here newToken is the field at its default, so only sessionId appears.
        assertEquals(reviewed, roundTrip(ServerMessage.ApplicantImageReviewed.serializer(), reviewed, """{"type":"applicantImageReviewed","payload":{"sessionId":"s1"}}"""))
        val queue = ServerMessage.ApplicantQueueStatus(ServerMessage.ApplicantQueueStatus.Payload(waitTimeSec = 60))
        // queuePlace is at its default and left out, so the payload holds only waitTimeSec.
        assertEquals(queue, roundTrip(ServerMessage.ApplicantQueueStatus.serializer(), queue, """{"type":"applicantQueueStatus","payload":{"waitTimeSec":60}}"""))
        // Variant encodes as a bare JSON string.
        assertEquals(ScreenShotPayload.Variant.UPLOAD, roundTrip(ScreenShotPayload.Variant.serializer(), ScreenShotPayload.Variant.UPLOAD, "\"UPLOAD\""))
    }

    @Test
    fun `a message without its required type fails to decode`() {
        // Six server and six client serializers, all of whose messages can come without a payload.
        val serializers = listOf(
            ServerMessage.CancelScreenshot.serializer(), ServerMessage.UpdateRequiredIdDocs.serializer(),
            ServerMessage.AddedIdDoc.serializer(), ServerMessage.Welcome.serializer(),
            ServerMessage.ApplicantImageReviewed.serializer(), ServerMessage.ApplicantQueueStatus.serializer(),
            ClientMessage.ClientMessageSerializer, ClientMessage.CouldNotMakeScreenshot.serializer(),
            ClientMessage.VerifyMobilePhoneTanSuccess.serializer(), ClientMessage.VerifyMobilePhoneTanRequested.serializer(),
            ClientMessage.VerifyMobilePhoneTanRetryCode.serializer(), ClientMessage.CancelVerifyMobilePhoneTan.serializer(),
        )
        for (serializer in serializers) {
            // Decoding "{}" must throw for each serializer, and the only missing field must be
            // type. So payload is never required.
            val error = assertThrows(MissingFieldException::class.java) { json.decodeFromString(serializer, "{}") }
            assertEquals(listOf("type"), error.missingFields)
        }
    }

    @Test
    fun `ScreenShotPayload keeps a null, fills an absent field with empty text and leaves defaults out`() {
        // An explicit null for type stays null, while absent fields become empty text, not null.
        val decoded = json.decodeFromString(ScreenShotPayload.serializer(), """{"type":null,"country":"DE"}""")
        assertEquals(ScreenShotPayload(type = null, idDocSubType = "", country = "DE", idDocSetType = "", variant = ""), decoded)
        // type is written as null because it differs from its empty-text default. The other empty
        // fields are dropped.
        assertEquals("""{"type":null,"country":"DE"}""", json.encodeToString(ScreenShotPayload.serializer(), decoded))
        // A payload with every field at its default encodes as an empty object.
        assertEquals("{}", json.encodeToString(ScreenShotPayload.serializer(), ScreenShotPayload()))
        val withDefaults = Json { encodeDefaults = true }
        // With encodeDefaults on, all five fields are written, in declaration order.
        assertEquals("""{"type":"","idDocSubType":"","country":"","idDocSetType":"","variant":""}""", withDefaults.encodeToString(ScreenShotPayload.serializer(), ScreenShotPayload()))
        // The default payload of AddedIdDoc is null, and it is written as an explicit null once
        // defaults are encoded.
        assertEquals("""{"type":"addedIdDoc","payload":null}""", withDefaults.encodeToString(ServerMessage.AddedIdDoc.serializer(), ServerMessage.AddedIdDoc()))
    }

    @Test
    fun `ScreenShotPayload is read back from a Parcel through its CREATOR`() {
        // The arguments are type, idDocSubType, country, idDocSetType and variant in that order.
        // The null second argument checks that the Parcel keeps a null.
        val payload = ScreenShotPayload("ID_CARD", null, "DE", "IDENTITY", ScreenShotPayload.Variant.SCREENSHOT.value)
        val parcel = Parcel.obtain()
        // The same write, rewind and read cycle as in the example. Equality needs the CREATOR to
        // restore every field, the null included.
        parcel.writeParcelable(payload, 0)
        parcel.setDataPosition(0)
        assertEquals(payload, parcel.readParcelable(ScreenShotPayload::class.java.classLoader, ScreenShotPayload::class.java))
        parcel.recycle()
    }
}
