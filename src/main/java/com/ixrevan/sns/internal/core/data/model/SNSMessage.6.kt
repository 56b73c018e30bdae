package com.ixrevan.sns.internal.core.data.model

import com.ixrevan.sns.internal.log.SnsLogger
import com.ixrevan.sns.internal.log.d
import com.ixrevan.sns.internal.log.e
import com.ixrevan.sns.internal.log.logTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * ServerMessage instances come from parse, while ClientMessage carries a separate Type set whose
 * names never go through parse.
 */
sealed class SNSMessage {

    @Serializable
    open class ServerMessage constructor(
        val type: Type,
    ) : SNSMessage() {

        companion object {

            // Picks the message class by the envelope's type; anything unparsable becomes Unknown.
            fun parse(json: Json, text: String): ServerMessage {
                return try {
                    // Blank input returns Empty straight from parse, before any decoding, so it is
                    // neither logged nor turned into Unknown.
                    if (text.isBlank()) return Empty()

                    val envelope = json.decodeFromString<MessageEnvelope>(text)
                    // Matching is exact and case-sensitive on the raw string. An envelope typed
                    // "unknown" or "empty" has no branch here, so it falls into else.
                    val parsed = when (envelope.type) {
                        Type.CANCEL_VERIFY_MOBILE_PHONE_TAN.type -> CancelVerifyMobilePhoneTan()
                        Type.VERIFY_MOBILE_PHONE_TAN.type -> VerifyMobilePhoneTan()
                        Type.STEP_CHANGE.type -> StepChange(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(StepChange.Payload.serializer(), it) }
                        )
                        Type.COMPLETED.type -> Completed(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(Completed.Payload.serializer(), it) }
                        )
                        // A moderatorName message without a payload is not built with a null
                        // payload like the other types. It falls back to Unknown carrying its
                        // type.
                        Type.MODERATOR_NAME.type -> envelope.payload
                            ?.let { json.decodeFromJsonElement(ModeratorName.Payload.serializer(), it) }
                                ?.let { ModeratorName(it) }
                                ?: Unknown(messageType = envelope.type)
                        Type.READY_FOR_SCREENSHOT.type -> ReadyForScreenshot(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ScreenShotPayload.serializer(), it) }
                        )
                        // makeScreenshot decodes the same payload shape as readyForScreenshot but
                        // builds a different message class.
                        Type.MAKE_SCREENSHOT.type -> Payload(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ScreenShotPayload.serializer(), it) }
                        )
                        Type.CANCEL_SCREENSHOT.type -> CancelScreenshot()
                        Type.UPDATE_REQUIRED_ID_DOCS.type -> UpdateRequiredIdDocs()
                        Type.APPLICANT_LEVEL_CHANGE.type -> ApplicantLevelChange(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ApplicantLevelChange.Payload.serializer(), it) }
                        )
                        Type.APPLICANT_STATUS_CHANGE.type -> ApplicantStatusChange(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ApplicantStatusChange.Payload.serializer(), it) }
                        )
                        Type.APPLICANT_ACTION_STATUS_CHANGE.type -> Control(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(Control.Payload.serializer(), it) }
                        )
                        Type.WELCOME.type -> Welcome()
                        Type.ADDED_ID_DOC.type -> AddedIdDoc(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(AddedIdDoc.Payload.serializer(), it) }
                        )
                        Type.APPLICANT_IMAGE_REVIEWED.type -> ApplicantImageReviewed(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ApplicantImageReviewed.Payload.serializer(), it) }
                        )
                        Type.APPLICANT_QUEUE_STATUS.type -> ApplicantQueueStatus(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ApplicantQueueStatus.Payload.serializer(), it) }
                        )
                        else -> {
                            // Unrecognized types are kept in messageType and logged only at debug
                            // level, with the full text.
                            SnsLogger.d(logTag, "unknown message: $text")
                            Unknown(messageType = envelope.type)
                        }
                    }
                    parsed
                } catch (e: Exception) {
                    SnsLogger.e(logTag, "Can't parse server message=$text", e)
                    Unknown()
                }
            }
        }

        class Empty : ServerMessage(Type.EMPTY)

        @Serializable
        data class Unknown(
            val messageType: String? = null,
        ) : ServerMessage(Type.UNKNOWN)

        /**
         * Each constant's string must equal its SerialName, because parse matches on the string
         * while serialization uses the annotation. A new constant also needs a branch in parse, or
         * its messages become Unknown.
         */
        @Serializable
        enum class Type constructor(val type: String) {
            @SerialName("moderatorName")
            MODERATOR_NAME("moderatorName"),

            @SerialName("completed")
            COMPLETED("completed"),

            @SerialName("readyForScreenshot")
            READY_FOR_SCREENSHOT("readyForScreenshot"),

            @SerialName("makeScreenshot")
            MAKE_SCREENSHOT("makeScreenshot"),

            @SerialName("cancelScreenshot")
            CANCEL_SCREENSHOT("cancelScreenshot"),

            @SerialName("updateRequiredIdDocs")
            UPDATE_REQUIRED_ID_DOCS("updateRequiredIdDocs"),

            @SerialName("stepChange")
            STEP_CHANGE("stepChange"),

            @SerialName("verifyMobilePhoneTan")
            VERIFY_MOBILE_PHONE_TAN("verifyMobilePhoneTan"),

            @SerialName("cancelVerifyMobilePhoneTan")
            CANCEL_VERIFY_MOBILE_PHONE_TAN("cancelVerifyMobilePhoneTan"),

            @SerialName("applicantStatusChange")
            APPLICANT_STATUS_CHANGE("applicantStatusChange"),

            @SerialName("applicantActionStatusChange")
            APPLICANT_ACTION_STATUS_CHANGE("applicantActionStatusChange"),

            @SerialName("applicantLevelChange")
            APPLICANT_LEVEL_CHANGE("applicantLevelChange"),

            @SerialName("addedIdDoc")
            ADDED_ID_DOC("addedIdDoc"),

            @SerialName("welcome")
            WELCOME("welcome"),

            @SerialName("applicantImageReviewed")
            APPLICANT_IMAGE_REVIEWED("applicantImageReviewed"),

            @SerialName("applicantQueueStatus")
            APPLICANT_QUEUE_STATUS("applicantQueueStatus"),

            @SerialName("unknown")
            UNKNOWN("unknown"),

            @SerialName("empty")
            EMPTY("empty");
        }
    }

    @Serializable
    open class ClientMessage(
        val type: Type,
    ) : SNSMessage() {

        /**
         * cancelVerifyMobilePhoneTan here is the same string as the server type of that name, so
         * both enums must keep it identical.
         */
        @Serializable
        enum class Type constructor(val value: String) {
            @SerialName("userVisibilityState")
            USER_VISIBILITY_STATE("userVisibilityState"),

            @SerialName("screenshotMade")
            SCREENSHOT_MADE("screenshotMade"),

            @SerialName("couldNotMakeScreenshot")
            COULD_NOT_MAKE_SCREENSHOT("couldNotMakeScreenshot"),

            @SerialName("verifyMobilePhoneTanSuccess")
            VERIFY_MOBILE_PHONE_TAN_SUCCESS("verifyMobilePhoneTanSuccess"),

            @SerialName("cancelVerifyMobilePhoneTan")
            CANCEL_VERIFY_MOBILE_PHONE_TAN("cancelVerifyMobilePhoneTan"),

            @SerialName("verifyMobilePhoneTanRequested")
            VERIFY_MOBILE_PHONE_TAN_REQUESTED("verifyMobilePhoneTanRequested"),

            @SerialName("verifyMobilePhoneTanRetryCode")
            VERIFY_MOBILE_PHONE_TAN_RETRY_CODE("verifyMobilePhoneTanRetryCode");
        }
    }

}
