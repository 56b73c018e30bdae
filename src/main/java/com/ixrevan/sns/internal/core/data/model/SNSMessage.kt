@file:UseSerializers(SNSMessage.ServerMessage.ScreenShotPayload.ScreenShotPayloadSerializer::class)

package com.ixrevan.sns.internal.core.data.model

import android.os.Parcelable
import com.ixrevan.sns.internal.log.SnsLogger
import com.ixrevan.sns.internal.log.logTag
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import unnamed.az0
import unnamed.bz0
import unnamed.cv7
import unnamed.d44
import unnamed.dv7
import unnamed.f66
import unnamed.fl4
import unnamed.g66
import unnamed.h23
import unnamed.k72
import unnamed.nf8
import unnamed.q92
import unnamed.ru7
import unnamed.ua9
import unnamed.wa0
import unnamed.yf1

/**
 * Sealed root of the message types; its subtypes are the cases a `when` over SNSMessage has to
 * cover.
 * ServerMessage instances come from parse, while ClientMessage carries a separate Type set whose
 * names never go through parse.
 */
sealed class SNSMessage {

    /**
     * Each subclass fixes `type` through its no-argument or payload constructor; only the
     * seen-mask constructors take `type` from decoded input.
     */
    @Serializable
    open class ServerMessage(val type: Type) : SNSMessage() {

        /**
         * Called by the hand-written serializers once their seen-mask check has passed.
         */
        constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : this(type!!)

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
                        Type.MAKE_SCREENSHOT.type -> MakeScreenshot(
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

            /**
             * Writes the base fields: `type` at index 0.
             */
            @JvmStatic
            fun write(self: ServerMessage, output: bz0, serialDesc: ru7) {
                output.encodeSerializableElement(serialDesc, 0, Type.TypeSerializer, self.type)
            }
        }

        /**
         * Empty declares no serializer of its own in this file, unlike the other subclasses.
         */
        class Empty : ServerMessage(Type.EMPTY)

        @Serializable
        data class Unknown(
            val messageType: String? = null,
        ) : ServerMessage(Type.UNKNOWN)

        @Serializable
        class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

        @Serializable
        class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        /**
         * Payload and applicantCompleted default to null, so a completed message without them
         * still decodes.
         */
        @Serializable
        class Completed(val payload: Payload? = null) : ServerMessage(Type.COMPLETED) {

            @Serializable
            data class Payload(
                val applicantCompleted: Boolean? = null
            )
        }

        @Serializable
        data class ModeratorName(
            val payload: Payload,
        ) : ServerMessage(Type.MODERATOR_NAME) {

            @Serializable
            data class Payload(
                val name: String? = null,
            )
        }

        /**
         * Payload defaults to null, so a message without a payload field still decodes.
         */
        @Serializable
        data class ReadyForScreenshot(
            val payload: ScreenShotPayload? = null,
        ) : ServerMessage(Type.READY_FOR_SCREENSHOT)

        @Serializable
        data class MakeScreenshot(
            val payload: ScreenShotPayload? = null,
        ) : ServerMessage(Type.MAKE_SCREENSHOT)

        @Serializable
        data class StepChange(
            val payload: Payload? = null,
        ) : ServerMessage(Type.STEP_CHANGE) {

            @Serializable
            data class Payload(
                val idDocSetType: String? = null,
            )
        }

        @Serializable
        data class ApplicantStatusChange(
            val payload: Payload? = null,
        ) : ServerMessage(Type.APPLICANT_STATUS_CHANGE) {

            @Serializable
            data class Payload(
                val reviewStatus: String? = null,
            )
        }

        /**
         * The status change of an applicant action (`applicantActionStatusChange`).
         */
        @Serializable
        data class Control(
            val payload: Payload? = null,
        ) : ServerMessage(Type.APPLICANT_ACTION_STATUS_CHANGE) {

            @Serializable
            data class Payload(
                val applicantActionId: String? = null,
                val reviewStatus: String? = null,
            )
        }

        @Serializable
        data class ApplicantLevelChange(
            val payload: Payload? = null,
        ) : ServerMessage(Type.APPLICANT_LEVEL_CHANGE) {

            @Serializable
            data class Payload(
                val levelName: String? = null,
            )
        }

        @cv7
        class CancelScreenshot : ServerMessage {

            constructor() : super(Type.CANCEL_SCREENSHOT)

            /**
             * Used by the serializer below; bit 0 of seen1 records whether "type" was decoded.
             */
            constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : super(
                // The required "type" field must have been read before the base class takes it
                seen1.also { if (1 != (it and 1)) f66.a(it, 1, CancelScreenshotSerializer.descriptor) },
                type,
                serializationConstructorMarker,
            )

            companion object {

                @JvmStatic
                fun write(self: CancelScreenshot, output: bz0, serialDesc: ru7) {
                    ServerMessage.write(self, output, serialDesc)
                }

                fun serializer(): d44<CancelScreenshot> = CancelScreenshotSerializer
            }

            object CancelScreenshotSerializer : h23<CancelScreenshot> {
                /**
                 * Field index 0 here must agree with the index used in deserialize and with bit 0
                 * checked in the constructor.
                 */
                override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.CancelScreenshot", this, 1).apply {
                    l("type", false)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf<d44<*>>(
                    Type.TypeSerializer,
                )

                override fun deserialize(decoder: yf1): CancelScreenshot {
                    // Properties
                    var type_: Type? = null
                    // Local fields
                    var seen_ = 0
                    decoder.c(descriptor).apply {
                        // On this path the field is read directly without the index loop, so bit 0
                        // is set without checking.
                        if (m()) {
                            type_ = y(descriptor, 0, Type.TypeSerializer, null)
                            seen_ = 0b1
                        } else {
                            var done_: Boolean = false
                            while (!done_) {
                                // Fields may arrive in any order; -1 ends the object and any other
                                // index is rejected.
                                when (val i_ = v(descriptor)) {
                                    0 -> {
                                        // The value read so far is passed in, so a repeated "type"
                                        // key receives the earlier result.
                                        type_ = y(descriptor, 0, Type.TypeSerializer, type_)
                                        seen_ = seen_ or 0b1
                                    }
                                    -1 -> done_ = true
                                    else -> throw ua9(i_)
                                }
                            }
                        }
                        // Paired with decoder.c(descriptor) above and reached on both the direct
                        // and the loop path.
                        b(descriptor)
                    }

                    return CancelScreenshot(
                        seen_,
                        type_,
                        null,
                    )
                }

                override fun serialize(encoder: k72, value: CancelScreenshot) {
                    // The fields are written only between the c(descriptor) and b(descriptor)
                    // calls on the same output.
                    val output = encoder.c(descriptor)
                    CancelScreenshot.write(value, output, descriptor)
                    output.b(descriptor)
                }
            }
        }

        @cv7
        class UpdateRequiredIdDocs : ServerMessage {

            constructor() : super(Type.UPDATE_REQUIRED_ID_DOCS)

            /**
             * Same bit 0 rule for "type" as in CancelScreenshot.
             */
            constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : super(
                // The required "type" field must have been read before the base class takes it
                seen1.also { if (1 != (it and 1)) f66.a(it, 1, UpdateRequiredIdDocsSerializer.descriptor) },
                type,
                serializationConstructorMarker,
            )

            companion object {

                @JvmStatic
                fun write(self: UpdateRequiredIdDocs, output: bz0, serialDesc: ru7) {
                    ServerMessage.write(self, output, serialDesc)
                }

                fun serializer(): d44<UpdateRequiredIdDocs> = UpdateRequiredIdDocsSerializer
            }

            object UpdateRequiredIdDocsSerializer : h23<UpdateRequiredIdDocs> {
                override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.UpdateRequiredIdDocs", this, 1).apply {
                    l("type", false)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf<d44<*>>(
                    Type.TypeSerializer,
                )

                override fun deserialize(decoder: yf1): UpdateRequiredIdDocs {
                    // Properties
                    var type_: Type? = null
                    // Local fields
                    var seen_ = 0
                    decoder.c(descriptor).apply {
                        // As in CancelScreenshot, this path sets bit 0 without checking.
                        if (m()) {
                            type_ = y(descriptor, 0, Type.TypeSerializer, null)
                            seen_ = 0b1
                        } else {
                            var done_: Boolean = false
                            while (!done_) {
                                when (val i_ = v(descriptor)) {
                                    0 -> {
                                        type_ = y(descriptor, 0, Type.TypeSerializer, type_)
                                        seen_ = seen_ or 0b1
                                    }
                                    -1 -> done_ = true
                                    else -> throw ua9(i_)
                                }
                            }
                        }
                        b(descriptor)
                    }

                    return UpdateRequiredIdDocs(
                        seen_,
                        type_,
                        null,
                    )
                }

                override fun serialize(encoder: k72, value: UpdateRequiredIdDocs) {
                    val output = encoder.c(descriptor)
                    UpdateRequiredIdDocs.write(value, output, descriptor)
                    output.b(descriptor)
                }
            }
        }

        /**
         * Every field is nullable and defaults to "". A field missing from the input becomes "",
         * while a decoded null stays null.
         */
        @cv7
        @Parcelize
        data class ScreenShotPayload(
            var type: String? = "",
            var idDocSubType: String? = "",
            var country: String? = "",
            var idDocSetType: String? = "",
            var variant: String? = "",
        ) : Parcelable {

            /**
             * seen1 holds one bit per field in descriptor order: type 1, idDocSubType 2, country
             * 4, idDocSetType 8, variant 0x10. A field whose bit is clear gets "" in place of the
             * decoded value. For example, seen1 = 0b00101 keeps type and country and sets the
             * other three to "".
             */
            constructor(
                seen1: Int,
                type: String?,
                idDocSubType: String?,
                country: String?,
                idDocSetType: String?,
                variant: String?,
                serializationConstructorMarker: dv7?,
            ) : this(
                if ((seen1 and 1) == 0) "" else type,
                if ((seen1 and 2) == 0) "" else idDocSubType,
                if ((seen1 and 4) == 0) "" else country,
                if ((seen1 and 8) == 0) "" else idDocSetType,
                if ((seen1 and 0x10) == 0) "" else variant,
            ) {
                if ((seen1 and 0) != 0) {
                    f66.a(seen1, 0, ScreenShotPayloadSerializer.descriptor)
                }
            }

            companion object {

                @JvmStatic
                fun write(self: ScreenShotPayload, output: bz0, serialDesc: ru7) {
                    // A field equal to "" is skipped unless e() returns true for its index; null
                    // differs from "" and so is written.
                    if (output.e(serialDesc, 0) || self.type != "") {
                        output.C(serialDesc, 0, nf8.a, self.type)
                    }
                    if (output.e(serialDesc, 1) || self.idDocSubType != "") {
                        output.C(serialDesc, 1, nf8.a, self.idDocSubType)
                    }
                    if (output.e(serialDesc, 2) || self.country != "") {
                        output.C(serialDesc, 2, nf8.a, self.country)
                    }
                    if (output.e(serialDesc, 3) || self.idDocSetType != "") {
                        output.C(serialDesc, 3, nf8.a, self.idDocSetType)
                    }
                    if (output.e(serialDesc, 4) || self.variant != "") {
                        output.C(serialDesc, 4, nf8.a, self.variant)
                    }
                }

                fun serializer(): d44<ScreenShotPayload> = ScreenShotPayloadSerializer
            }

            @cv7
            enum class Variant(val value: String) {
                /**
                 * Encoded by ordinal, so reordering or inserting constants changes the encoded
                 * form and what earlier encoded values decode to.
                 */
                SCREENSHOT("SCREENSHOT"), UPLOAD("UPLOAD");

                companion object {

                    fun serializer(): d44<Variant> = VariantSerializer
                }

                object VariantSerializer : h23<Variant> {
                    /**
                     * Names must stay in the same order as the constants, because the index is
                     * shared with the ordinal.
                     */
                    override val descriptor: ru7 = q92("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ScreenShotPayload.Variant", 2).apply {
                        l("SCREENSHOT", false)
                        l("UPLOAD", false)
                    }

                    override fun childSerializers(): Array<d44<*>> = arrayOf<d44<*>>(
                        nf8.a,
                    )

                    /**
                     * An index outside 0..1 throws from the array lookup.
                     */
                    override fun deserialize(decoder: yf1): Variant = Variant.values()[decoder.B(descriptor)]

                    override fun serialize(encoder: k72, value: Variant) {
                        encoder.m(descriptor, value.ordinal)
                    }
                }
            }

            object ScreenShotPayloadSerializer : h23<ScreenShotPayload> {
                /**
                 * Indexes 0 to 4 here must match the bits in the seen1 constructor and the indexes
                 * used in write.
                 */
                override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ScreenShotPayload", this, 5).apply {
                    l("type", true)
                    l("idDocSubType", true)
                    l("country", true)
                    l("idDocSetType", true)
                    l("variant", true)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf<d44<*>>(
                    wa0.u(nf8.a),
                    wa0.u(nf8.a),
                    wa0.u(nf8.a),
                    wa0.u(nf8.a),
                    wa0.u(nf8.a),
                )

                override fun deserialize(decoder: yf1): ScreenShotPayload {
                    // Properties
                    var type_: String? = null
                    var idDocSubType_: String? = null
                    var country_: String? = null
                    var idDocSetType_: String? = null
                    var variant_: String? = null
                    // Local fields
                    var seen_ = 0
                    decoder.c(descriptor).apply {
                        if (m()) {
                            type_ = k(descriptor, 0, nf8.a, null)
                            idDocSubType_ = k(descriptor, 1, nf8.a, null)
                            country_ = k(descriptor, 2, nf8.a, null)
                            idDocSetType_ = k(descriptor, 3, nf8.a, null)
                            variant_ = k(descriptor, 4, nf8.a, null)
                            // On this path all five fields count as present, so none of them falls
                            // back to "".
                            seen_ = 0b11111
                        } else {
                            var done_: Boolean = false
                            while (!done_) {
                                // Only keys that are present set their bit; absent ones leave it
                                // clear and become "" in the constructor.
                                when (val i_ = v(descriptor)) {
                                    0 -> {
                                        type_ = k(descriptor, 0, nf8.a, type_)
                                        seen_ = seen_ or 0b1
                                    }
                                    1 -> {
                                        idDocSubType_ = k(descriptor, 1, nf8.a, idDocSubType_)
                                        seen_ = seen_ or 0b10
                                    }
                                    2 -> {
                                        country_ = k(descriptor, 2, nf8.a, country_)
                                        seen_ = seen_ or 0b100
                                    }
                                    3 -> {
                                        idDocSetType_ = k(descriptor, 3, nf8.a, idDocSetType_)
                                        seen_ = seen_ or 0b1000
                                    }
                                    4 -> {
                                        variant_ = k(descriptor, 4, nf8.a, variant_)
                                        seen_ = seen_ or 0b10000
                                    }
                                    -1 -> done_ = true
                                    else -> throw ua9(i_)
                                }
                            }
                        }
                        b(descriptor)
                    }

                    return ScreenShotPayload(
                        seen_,
                        type_,
                        idDocSubType_,
                        country_,
                        idDocSetType_,
                        variant_,
                        null,
                    )
                }

                override fun serialize(encoder: k72, value: ScreenShotPayload) {
                    val output = encoder.c(descriptor)
                    ScreenShotPayload.write(value, output, descriptor)
                    output.b(descriptor)
                }
            }
        }

        /** ********** ADDED_ID_DOC ********* */
        @cv7
        class AddedIdDoc : ServerMessage {

            val payload: Payload?

            constructor(payload: Payload? = null) : super(Type.ADDED_ID_DOC) {
                this.payload = payload
            }

            /**
             * Called by AddedIdDocSerializer. In seen1, bit 1 marks `type` and bit 2 marks
             * `payload`; both set gives 3.
             */
            constructor(
                seen1: Int,
                type: Type?,
                payload: Payload?,
                serializationConstructorMarker: dv7?
            ) : super(
                // the required "type" field is checked before the base class gets it
                seen1.also { if (1 != (it and 1)) f66.a(it, 1, AddedIdDocSerializer.descriptor) },
                type,
                serializationConstructorMarker
            ) {
                // An absent payload becomes null even if a value was passed. For example, seen1 =
                // 1 keeps only `type`.
                this.payload = if ((seen1 and 2) == 0) null else payload
            }

            /**
             * Equality ignores `type` and compares only the payload, so two AddedIdDoc with null
             * payloads are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is AddedIdDoc) {
                    return false
                }
                return payload == other.payload
            }

            /**
             * Matches equals: a null payload hashes to 0.
             */
            override fun hashCode(): Int = payload?.hashCode() ?: 0

            override fun toString(): String = "AddedIdDoc(payload=$payload)"

            @cv7
            data class Payload(
                val imageId: String? = null,
                val sessionId: String? = null
            ) {

                /**
                 * Bit 1 of seen1 keeps imageId and bit 2 keeps sessionId. For example, seen1 = 2
                 * yields imageId = null and keeps sessionId.
                 */
                constructor(
                    seen1: Int,
                    imageId: String?,
                    sessionId: String?,
                    serializationConstructorMarker: dv7?
                ) : this(
                    if ((seen1 and 1) == 0) null else imageId,
                    if ((seen1 and 2) == 0) null else sessionId
                ) {
                    if ((seen1 and 0) != 0) {
                        f66.a(seen1, 0, PayloadSerializer.descriptor)
                    }
                }

                object PayloadSerializer : h23<Payload> {

                    /**
                     * Element indices 0 and 1 here must match the indices used in deserialize,
                     * write and childSerializers.
                     */
                    override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.AddedIdDoc.Payload", this, 2).apply {
                        l("imageId", true)
                        l("sessionId", true)
                    }

                    override fun deserialize(decoder: yf1): Payload {
                        val az: az0 = decoder.c(descriptor)

                        var imageId: String? = null
                        var sessionId: String? = null
                        var seen = 0

                        // elements come in declaration order when the format decodes sequentially
                        if (az.m()) {
                            imageId = az.k(descriptor, 0, nf8.a, null)
                            sessionId = az.k(descriptor, 1, nf8.a, null)
                            // 3 sets both bits, so the constructor keeps both decoded values,
                            // including nulls.
                            seen = 3
                        } else {
                            var workingIndex = 0
                            while (workingIndex != -1) {
                                // -1 ends the loop and any index other than 0 or 1 throws ua9.
                                // Each element ORs its bit into seen, so a repeated element
                                // overwrites the earlier value.
                                when (val index = az.v(descriptor)) {
                                    0 -> {
                                        imageId = az.k(descriptor, 0, nf8.a, imageId)
                                        seen = seen or 1
                                    }
                                    1 -> {
                                        sessionId = az.k(descriptor, 1, nf8.a, sessionId)
                                        seen = seen or 2
                                    }
                                    -1 -> workingIndex = -1
                                    else -> throw ua9(index)
                                }
                            }
                        }

                        // Pairs with decoder.c at the start of deserialize and runs only after
                        // every element has been read.
                        az.b(descriptor)
                        return Payload(seen, imageId, sessionId, null)
                    }

                    override fun childSerializers(): Array<d44<*>> = arrayOf(
                        wa0.u(nf8.a),
                        wa0.u(nf8.a)
                    )

                    override fun serialize(encoder: k72, value: Payload) {
                        val bz: bz0 = encoder.c(descriptor)
                        Payload.write(value, bz, descriptor)
                        bz.b(descriptor)
                    }
                }

                companion object {

                    fun serializer(): d44<Payload> = PayloadSerializer

                    @JvmStatic
                    fun write(self: Payload, output: bz0, serialDesc: ru7) {
                        // A null imageId equals the default, so it is written only when output.e
                        // returns true for index 0.
                        if (output.e(serialDesc, 0) || self.imageId != null) {
                            output.C(serialDesc, 0, nf8.a, self.imageId)
                        }
                        if (output.e(serialDesc, 1) || self.sessionId != null) {
                            output.C(serialDesc, 1, nf8.a, self.sessionId)
                        }
                    }
                }
            }

            object AddedIdDocSerializer : h23<AddedIdDoc> {

                /**
                 * `type` is registered with false and its bit is enforced by the constructor;
                 * `payload` is registered with true and may be absent.
                 */
                override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.AddedIdDoc", this, 2).apply {
                    l("type", false)
                    l("payload", true)
                }

                override fun deserialize(decoder: yf1): AddedIdDoc {
                    val az: az0 = decoder.c(descriptor)

                    var type: Type? = null
                    var payload: Payload? = null
                    var seen = 0

                    // elements come in declaration order when the format decodes sequentially
                    if (az.m()) {
                        type = az.y(descriptor, 0, Type.TypeSerializer, null)
                        payload = az.k(descriptor, 1, Payload.PayloadSerializer, null)
                        // 3 covers the required `type` bit, so the constructor's check passes.
                        seen = 3
                    } else {
                        var workingIndex = 0
                        while (workingIndex != -1) {
                            when (val index = az.v(descriptor)) {
                                0 -> {
                                    type = az.y(descriptor, 0, Type.TypeSerializer, type)
                                    seen = seen or 1
                                }
                                1 -> {
                                    payload = az.k(descriptor, 1, Payload.PayloadSerializer, payload)
                                    seen = seen or 2
                                }
                                -1 -> workingIndex = -1
                                else -> throw ua9(index)
                            }
                        }
                    }

                    az.b(descriptor)
                    // If `type` never arrived, seen lacks bit 1 and the constructor's check
                    // reports it.
                    return AddedIdDoc(seen, type, payload, null)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf(
                    Type.TypeSerializer,
                    wa0.u(Payload.PayloadSerializer)
                )

                override fun serialize(encoder: k72, value: AddedIdDoc) {
                    val bz: bz0 = encoder.c(descriptor)
                    AddedIdDoc.write(value, bz, descriptor)
                    bz.b(descriptor)
                }
            }

            companion object {

                fun serializer(): d44<AddedIdDoc> = AddedIdDocSerializer

                @JvmStatic
                fun write(self: AddedIdDoc, output: bz0, serialDesc: ru7) {
                    // The base fields, including `type` at index 0, are written before `payload`
                    // at index 1, which keeps the output in descriptor order.
                    ServerMessage.write(self, output, serialDesc)
                    // A null payload is skipped unless output.e returns true for index 1.
                    if (output.e(serialDesc, 1) || self.payload != null) {
                        output.C(serialDesc, 1, Payload.PayloadSerializer, self.payload)
                    }
                }
            }
        }

        /** ********** WELCOME ********* */
        @cv7
        class Welcome : ServerMessage {

            /**
             * Welcome carries no fields beyond `type`.
             */
            constructor() : super(Type.WELCOME)

            constructor(
                seen1: Int,
                type: Type?,
                serializationConstructorMarker: dv7?
            ) : super(
                // the required "type" field is checked before the base class gets it
                seen1.also { if (1 != (it and 1)) f66.a(it, 1, WelcomeSerializer.descriptor) },
                type,
                serializationConstructorMarker
            )

            object WelcomeSerializer : h23<Welcome> {

                override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.Welcome", this, 1).apply {
                    l("type", false)
                }

                override fun deserialize(decoder: yf1): Welcome {
                    val az: az0 = decoder.c(descriptor)

                    var dType: Type? = null
                    var seen = 0

                    // elements come in declaration order when the format decodes sequentially
                    if (az.m()) {
                        dType = az.y(descriptor, 0, Type.TypeSerializer, null)
                        seen = 1
                    } else {
                        var workingIndex = 0
                        while (workingIndex != -1) {
                            when (val index = az.v(descriptor)) {
                                0 -> {
                                    dType = az.y(descriptor, 0, Type.TypeSerializer, dType)
                                    seen = seen or 1
                                }
                                -1 -> workingIndex = -1
                                else -> throw ua9(index)
                            }
                        }
                    }

                    az.b(descriptor)
                    // seen = 0 here means `type` was missing, and the constructor's check runs on
                    // it.
                    return Welcome(seen, dType, null)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf(
                    Type.TypeSerializer
                )

                override fun serialize(encoder: k72, value: Welcome) {
                    val bz: bz0 = encoder.c(descriptor)
                    Welcome.write(value, bz, descriptor)
                    bz.b(descriptor)
                }
            }

            companion object {

                fun serializer(): d44<Welcome> = WelcomeSerializer

                @JvmStatic
                fun write(self: Welcome, output: bz0, serialDesc: ru7) {
                    // Only the base fields exist, so delegating to ServerMessage.write writes the
                    // whole message.
                    ServerMessage.write(self, output, serialDesc)
                }
            }
        }

        @cv7
        data class ApplicantImageReviewed(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_IMAGE_REVIEWED) {

            @cv7
            data class Payload(
                val newToken: String? = null,
                val sessionId: String? = null
            ) {
                companion object {
                    fun serializer(): d44<Payload> {
                        return PayloadSerializer
                    }

                    @JvmStatic
                    fun write(self: Payload, output: bz0, serialDesc: ru7) {
                        // A null newToken is still written when output.e returns true for index 0;
                        // otherwise null fields are left out.
                        if (output.e(serialDesc, 0) || self.newToken != null) {
                            output.C(serialDesc, 0, nf8, self.newToken)
                        }
                        if (output.e(serialDesc, 1) || self.sessionId != null) {
                            output.C(serialDesc, 1, nf8, self.sessionId)
                        }
                    }
                }

                object PayloadSerializer : h23<Payload> {
                    /**
                     * The element count 2 must match the two l(...) entries and the indices 0 and
                     * 1 used in write and deserialize.
                     */
                    override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ApplicantImageReviewed.Payload", this, 2).apply {
                        l("newToken", true)
                        l("sessionId", true)
                    }

                    override fun deserialize(decoder: yf1): Payload {
                        var newToken: String? = null
                        var sessionId: String? = null
                        // Bit mask of the elements seen: 0x1 for newToken, 0x2 for sessionId.
                        var item = 0
                        val input = decoder.c(descriptor)
                        // When input.m() is true, both elements are read once in index order with
                        // no loop, and item is set to 3 (0x1 or 0x2).
                        if (input.m()) {
                            newToken = input.k(descriptor, 0, nf8, newToken)
                            sessionId = input.k(descriptor, 1, nf8, sessionId)
                            item = 3
                        } else {
                            var complete = false
                            while (!complete) {
                                val index = input.v(descriptor)
                                when {
                                    // An index of -1 ends the loop. Any index outside 0..1 throws
                                    // ua9, so unexpected elements fail the decode rather than
                                    // being skipped.
                                    index == -1 -> {
                                        complete = true
                                    }

                                    // If an index repeats, the earlier value is passed back to
                                    // input.k.
                                    index == 0 -> {
                                        newToken = input.k(descriptor, 0, nf8, newToken)
                                        item = item or 0x1
                                    }

                                    index == 1 -> {
                                        sessionId = input.k(descriptor, 1, nf8, sessionId)
                                        item = item or 0x2
                                    }

                                    else -> throw ua9(index)
                                }
                            }
                        }
                        // input.b must run only after the last element has been read, on both
                        // paths.
                        input.b(descriptor)
                        // Both fields are nullable with null defaults, so elements missing from
                        // the input come out as null, and this Payload never fails for missing
                        // fields.
                        return Payload(
                            newToken,
                            sessionId
                        )
                    }

                    /**
                     * The order must match the descriptor: index 0, then index 1.
                     */
                    override fun childSerializers(): Array<d44<*>> {
                        return arrayOf(
                            wa0.u(nf8),
                            wa0.u(nf8)
                        )
                    }

                    override fun serialize(encoder: k72, value: Payload) {
                        val output = encoder.c(descriptor)
                        write(value, output, descriptor)
                        output.b(descriptor)
                    }
                }
            }

            companion object {
                fun serializer(): d44<ApplicantImageReviewed> {
                    return ApplicantImageReviewedSerializer
                }

                @JvmStatic
                fun write(self: ApplicantImageReviewed, output: bz0, serialDesc: ru7) {
                    // The parent write runs first and handles index 0; this method only writes
                    // index 1 (payload).
                    ServerMessage.write(
                        self,
                        output,
                        serialDesc
                    )
                    // Same rule as the Payload fields: null payload is skipped unless output.e
                    // returns true for index 1.
                    if (output.e(serialDesc, 1) || self.payload != null) {
                        output.C(serialDesc, 1, Payload.PayloadSerializer, self.payload)
                    }
                }
            }

            object ApplicantImageReviewedSerializer : h23<ApplicantImageReviewed> {
                /**
                 * Index 0 is "type" and index 1 is "payload". Both deserialize and the parent
                 * write depend on this order.
                 */
                override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ApplicantImageReviewed", this, 2).apply {
                    l("type", false)
                    l("payload", true)
                }

                override fun deserialize(decoder: yf1): ApplicantImageReviewed {
                    // The type read here is only used for the required check below and is not
                    // passed to the constructor.
                    var type: Type? = null
                    var payload: Payload? = null
                    // 0x1 marks type seen, 0x2 marks payload seen.
                    var item = 0
                    val input = decoder.c(descriptor)
                    if (input.m()) {
                        type = input.y(descriptor, 0, Type.TypeSerializer, type)
                        payload = input.k(descriptor, 1, Payload.PayloadSerializer, payload)
                        item = 3
                    } else {
                        var complete = false
                        while (!complete) {
                            val index = input.v(descriptor)
                            when {
                                index == -1 -> {
                                    complete = true
                                }

                                index == 0 -> {
                                    type = input.y(descriptor, 0, Type.TypeSerializer, type)
                                    item = item or 0x1
                                }

                                index == 1 -> {
                                    payload = input.k(descriptor, 1, Payload.PayloadSerializer, payload)
                                    item = item or 0x2
                                }

                                else -> throw ua9(index)
                            }
                        }
                    }
                    input.b(descriptor)
                    // the "type" element is required
                    if ((item and 0x1) != 0x1) {
                        // Example: input holding only payload gives item = 0x2, and (0x2 and 0x1)
                        // = 0, so f66.a is called with item 2 and mask 1.
                        f66.a(item, 1, descriptor)
                    }
                    // Only payload is passed on, because the constructor sets
                    // Type.APPLICANT_IMAGE_REVIEWED itself.
                    return ApplicantImageReviewed(
                        payload
                    )
                }

                override fun childSerializers(): Array<d44<*>> {
                    // Type.TypeSerializer is not wrapped in wa0.u because type is non-nullable.
                    // The payload serializer is wrapped to match the nullable field.
                    return arrayOf(
                        Type.TypeSerializer,
                        wa0.u(Payload.PayloadSerializer)
                    )
                }

                override fun serialize(encoder: k72, value: ApplicantImageReviewed) {
                    val output = encoder.c(descriptor)
                    write(value, output, descriptor)
                    output.b(descriptor)
                }
            }
        }

        @cv7
        data class ApplicantQueueStatus(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {

            /**
             * Both values are nullable Longs, so a missing waitTimeSec or queuePlace comes out as
             * null, not 0.
             */
            @cv7
            data class Payload(
                val waitTimeSec: Long? = null,
                val queuePlace: Long? = null
            ) {
                companion object {
                    fun serializer(): d44<Payload> {
                        return PayloadSerializer
                    }

                    @JvmStatic
                    fun write(self: Payload, output: bz0, serialDesc: ru7) {
                        // Same rule as the other payload: null values are skipped unless output.e
                        // returns true for that index.
                        if (output.e(serialDesc, 0) || self.waitTimeSec != null) {
                            output.C(serialDesc, 0, fl4, self.waitTimeSec)
                        }
                        if (output.e(serialDesc, 1) || self.queuePlace != null) {
                            output.C(serialDesc, 1, fl4, self.queuePlace)
                        }
                    }
                }

                object PayloadSerializer : h23<Payload> {
                    override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ApplicantQueueStatus.Payload", this, 2).apply {
                        l("waitTimeSec", true)
                        l("queuePlace", true)
                    }

                    override fun deserialize(decoder: yf1): Payload {
                        var waitTimeSec: Long? = null
                        var queuePlace: Long? = null
                        var item = 0
                        val input = decoder.c(descriptor)
                        if (input.m()) {
                            waitTimeSec = input.k(descriptor, 0, fl4, waitTimeSec)
                            queuePlace = input.k(descriptor, 1, fl4, queuePlace)
                            item = 3
                        } else {
                            var complete = false
                            while (!complete) {
                                val index = input.v(descriptor)
                                when {
                                    index == -1 -> {
                                        complete = true
                                    }

                                    index == 0 -> {
                                        waitTimeSec = input.k(descriptor, 0, fl4, waitTimeSec)
                                        item = item or 0x1
                                    }

                                    index == 1 -> {
                                        queuePlace = input.k(descriptor, 1, fl4, queuePlace)
                                        item = item or 0x2
                                    }

                                    else -> throw ua9(index)
                                }
                            }
                        }
                        input.b(descriptor)
                        return Payload(
                            waitTimeSec,
                            queuePlace
                        )
                    }

                    override fun childSerializers(): Array<d44<*>> {
                        return arrayOf(
                            wa0.u(fl4),
                            wa0.u(fl4)
                        )
                    }

                    override fun serialize(encoder: k72, value: Payload) {
                        val output = encoder.c(descriptor)
                        write(value, output, descriptor)
                        output.b(descriptor)
                    }
                }
            }

            companion object {
                fun serializer(): d44<ApplicantQueueStatus> {
                    return ApplicantQueueStatusSerializer
                }

                @JvmStatic
                fun write(self: ApplicantQueueStatus, output: bz0, serialDesc: ru7) {
                    // The parent write covers index 0 (type). The descriptor below must keep
                    // payload at index 1.
                    ServerMessage.write(
                        self,
                        output,
                        serialDesc
                    )
                    if (output.e(serialDesc, 1) || self.payload != null) {
                        output.C(serialDesc, 1, Payload.PayloadSerializer, self.payload)
                    }
                }
            }

            object ApplicantQueueStatusSerializer : h23<ApplicantQueueStatus> {
                override val descriptor: ru7 = g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ApplicantQueueStatus", this, 2).apply {
                    l("type", false)
                    l("payload", true)
                }

                override fun deserialize(decoder: yf1): ApplicantQueueStatus {
                    // As in ApplicantImageReviewed, the decoded type only feeds the required
                    // check, and the constructor fixes Type.APPLICANT_QUEUE_STATUS.
                    var type: Type? = null
                    var payload: Payload? = null
                    var item = 0
                    val input = decoder.c(descriptor)
                    if (input.m()) {
                        type = input.y(descriptor, 0, Type.TypeSerializer, type)
                        payload = input.k(descriptor, 1, Payload.PayloadSerializer, payload)
                        item = 3
                    } else {
                        var complete = false
                        while (!complete) {
                            val index = input.v(descriptor)
                            when {
                                index == -1 -> {
                                    complete = true
                                }

                                index == 0 -> {
                                    type = input.y(descriptor, 0, Type.TypeSerializer, type)
                                    item = item or 0x1
                                }

                                index == 1 -> {
                                    payload = input.k(descriptor, 1, Payload.PayloadSerializer, payload)
                                    item = item or 0x2
                                }

                                else -> throw ua9(index)
                            }
                        }
                    }
                    input.b(descriptor)
                    // the "type" element is required
                    if ((item and 0x1) != 0x1) {
                        // For example, item = 0x2 (payload only) fails the 0x1 check and reaches
                        // f66.a.
                        f66.a(item, 1, descriptor)
                    }
                    return ApplicantQueueStatus(
                        payload
                    )
                }

                override fun childSerializers(): Array<d44<*>> {
                    return arrayOf(
                        Type.TypeSerializer,
                        wa0.u(Payload.PayloadSerializer)
                    )
                }

                override fun serialize(encoder: k72, value: ApplicantQueueStatus) {
                    val output = encoder.c(descriptor)
                    write(value, output, descriptor)
                    output.b(descriptor)
                }
            }
        }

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

            /**
             * The serializer that the hand-written serializers read and write `type` with.
             */
            object TypeSerializer : KSerializer<Type> by serializer()
        }
    }

    /**
     * ClientMessage carries only its type. Each hand-written subclass fixes that type in its
     * no-argument constructor and adds no fields, so all of them share the single "type" element
     * and differ only in serial name.
     */
    @Serializable
    open class ClientMessage(
        val type: Type,
    ) : SNSMessage() {

        /**
         * Decoding constructor: "type" is required, so a seen1 without bit 0 reports it missing.
         */
        constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : this(
            seen1.let { if (1 != (it and 1)) f66.a(it, 1, ClientMessageSerializer.descriptor); type!! }
        )

        companion object {

            /**
             * Writes the base fields: `type` at index 0.
             */
            @JvmStatic
            fun write(self: ClientMessage, output: bz0, serialDesc: ru7) {
                output.encodeSerializableElement(serialDesc, 0, Type.Serializer, self.type)
            }
        }

        object ClientMessageSerializer : h23<ClientMessage> {
            /**
             * "type" is element index 0 because it is the first and only l call. The count 1 given
             * to g66, the indices handled in deserialize and the childSerializers array must stay
             * in step with this list.
             */
            override val descriptor: ru7 =
                g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage", this, 1).apply {
                    l("type", false)
                }

            override fun serialize(encoder: k72, value: ClientMessage) {
                // write runs between c(descriptor) and b(descriptor). Every path here opens and
                // closes with the same descriptor.
                val composite = encoder.c(descriptor)
                ClientMessage.write(value, composite, descriptor)
                composite.b(descriptor)
            }

            override fun deserialize(decoder: yf1): ClientMessage {
                val composite = decoder.c(descriptor)
                // bit 0 marks that "type" was read
                var seen1 = 0
                var type: Type? = null
                // There are two read paths. When m() is true, index 0 is read once and seen1 is
                // set to 1 outright. Otherwise indices come from v() one at a time until it
                // returns -1.
                if (composite.m()) {
                    type = composite.y(descriptor, 0, Type.Serializer, null)
                    seen1 = 1
                } else {
                    var readMore = true
                    while (readMore) {
                        // Only 0 and -1 are accepted. Any other index throws ua9 with that index,
                        // and b(descriptor) is then never called.
                        when (val index = composite.v(descriptor)) {
                            -1 -> readMore = false
                            0 -> {
                                // The value read so far is passed back in, so if index 0 arrives
                                // twice, the second read is given the first value instead of null.
                                type = composite.y(descriptor, 0, Type.Serializer, type)
                                seen1 = seen1 or 1
                            }
                            else -> throw ua9(index)
                        }
                    }
                }
                composite.b(descriptor)
                // seen1 travels with the value, so the required-field check happens in the
                // constructor rather than here. If v() returns -1 before any index, seen1 stays 0.
                return ClientMessage(seen1, type, null)
            }

            /**
             * There is one entry per element, in index order: Type.Serializer for index 0.
             */
            override fun childSerializers(): Array<d44<*>> = arrayOf(Type.Serializer)
        }

        @Serializable
        class UserVisibilityState(val payload: Payload) : ClientMessage(Type.USER_VISIBILITY_STATE) {

            companion object {
                fun createVisible(): UserVisibilityState {
                    return UserVisibilityState(
                        payload = Payload(
                            visibilityState = Visibility.VISIBLE.value
                        )
                    )
                }

                fun createHidden(): UserVisibilityState {
                    return UserVisibilityState(
                        payload = Payload(
                            visibilityState = Visibility.HIDDEN.value
                        )
                    )
                }
            }

            @Serializable
            data class Payload(val visibilityState: String)

            @Serializable
            enum class Visibility(val value: String) {
                @SerialName("visible")
                VISIBLE("visible"),

                @SerialName("hidden")
                HIDDEN("hidden");
            }
        }

        @Serializable
        data class ScreenshotMade(val payload: Payload) : ClientMessage(Type.SCREENSHOT_MADE) {

            @Serializable
            data class Payload(@SerialName("imageId") val name: String? = null)
        }

        /**
         * Built with the no-argument constructor, type is always COULD_NOT_MAKE_SCREENSHOT. The
         * decoding constructor passes the type it was given to the parent unchanged, so a decoded
         * instance holds whatever Type was read.
         */
        @cv7
        class CouldNotMakeScreenshot : ClientMessage {
            constructor() : super(Type.COULD_NOT_MAKE_SCREENSHOT)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    // When nothing was read, seen1 = 0 and 0 and 1 = 0, so f66.a(0, 1, descriptor)
                    // runs. When type was read, seen1 = 1 and the call is skipped. The mask 1
                    // covers the one required element.
                    if (1 != (it and 1)) {
                        f66.a(it, 1, CouldNotMakeScreenshotSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): d44<CouldNotMakeScreenshot> {
                    return CouldNotMakeScreenshotSerializer
                }

                // This class declares nothing of its own, so writing is the parent's write run
                // with this class's descriptor in place of the parent's.
                @JvmStatic
                fun write(self: CouldNotMakeScreenshot, output: bz0, serialDesc: ru7) {
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            object CouldNotMakeScreenshotSerializer : h23<CouldNotMakeScreenshot> {
                override val descriptor: ru7 =
                    g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.CouldNotMakeScreenshot", this, 1).apply {
                        l("type", false)
                    }

                override fun serialize(encoder: k72, value: CouldNotMakeScreenshot) {
                    val composite = encoder.c(descriptor)
                    CouldNotMakeScreenshot.write(value, composite, descriptor)
                    composite.b(descriptor)
                }

                /**
                 * The read logic is the same as in ClientMessage's deserializer; only the
                 * constructed class differs. A missing "type" is caught by this class's
                 * constructor.
                 */
                override fun deserialize(decoder: yf1): CouldNotMakeScreenshot {
                    val composite = decoder.c(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.m()) {
                        type = composite.y(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.v(descriptor)) {
                                -1 -> readMore = false
                                0 -> {
                                    type = composite.y(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw ua9(index)
                            }
                        }
                    }
                    composite.b(descriptor)
                    return CouldNotMakeScreenshot(seen1, type, null)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * This has the same shape as CouldNotMakeScreenshot. The no-argument constructor fixes
         * VERIFY_MOBILE_PHONE_TAN_RETRY_CODE, and decoding keeps the type that was read.
         */
        @cv7
        class VerifyMobilePhoneTanRetryCode : ClientMessage {
            constructor() : super(Type.VERIFY_MOBILE_PHONE_TAN_RETRY_CODE)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    // The same one-bit check applies: seen1 = 0 reaches f66.a with this class's
                    // descriptor, and seen1 = 1 passes.
                    if (1 != (it and 1)) {
                        f66.a(it, 1, VerifyMobilePhoneTanRetryCodeSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): d44<VerifyMobilePhoneTanRetryCode> {
                    return VerifyMobilePhoneTanRetryCodeSerializer
                }

                @JvmStatic
                fun write(self: VerifyMobilePhoneTanRetryCode, output: bz0, serialDesc: ru7) {
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            object VerifyMobilePhoneTanRetryCodeSerializer : h23<VerifyMobilePhoneTanRetryCode> {
                override val descriptor: ru7 =
                    g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanRetryCode", this, 1).apply {
                        l("type", false)
                    }

                override fun serialize(encoder: k72, value: VerifyMobilePhoneTanRetryCode) {
                    val composite = encoder.c(descriptor)
                    VerifyMobilePhoneTanRetryCode.write(value, composite, descriptor)
                    composite.b(descriptor)
                }

                override fun deserialize(decoder: yf1): VerifyMobilePhoneTanRetryCode {
                    val composite = decoder.c(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.m()) {
                        type = composite.y(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.v(descriptor)) {
                                -1 -> readMore = false
                                0 -> {
                                    type = composite.y(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw ua9(index)
                            }
                        }
                    }
                    composite.b(descriptor)
                    return VerifyMobilePhoneTanRetryCode(seen1, type, null)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * This has the same shape as CouldNotMakeScreenshot. The no-argument constructor fixes
         * VERIFY_MOBILE_PHONE_TAN_REQUESTED, and decoding keeps the type that was read.
         */
        @cv7
        class VerifyMobilePhoneTanRequested : ClientMessage {
            constructor() : super(Type.VERIFY_MOBILE_PHONE_TAN_REQUESTED)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    if (1 != (it and 1)) {
                        f66.a(it, 1, VerifyMobilePhoneTanRequestedSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): d44<VerifyMobilePhoneTanRequested> {
                    return VerifyMobilePhoneTanRequestedSerializer
                }

                @JvmStatic
                fun write(self: VerifyMobilePhoneTanRequested, output: bz0, serialDesc: ru7) {
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            object VerifyMobilePhoneTanRequestedSerializer : h23<VerifyMobilePhoneTanRequested> {
                override val descriptor: ru7 =
                    g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanRequested", this, 1).apply {
                        l("type", false)
                    }

                override fun serialize(encoder: k72, value: VerifyMobilePhoneTanRequested) {
                    val composite = encoder.c(descriptor)
                    VerifyMobilePhoneTanRequested.write(value, composite, descriptor)
                    composite.b(descriptor)
                }

                override fun deserialize(decoder: yf1): VerifyMobilePhoneTanRequested {
                    val composite = decoder.c(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.m()) {
                        type = composite.y(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.v(descriptor)) {
                                -1 -> readMore = false
                                0 -> {
                                    type = composite.y(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw ua9(index)
                            }
                        }
                    }
                    composite.b(descriptor)
                    return VerifyMobilePhoneTanRequested(seen1, type, null)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * This has the same shape as CouldNotMakeScreenshot. The no-argument constructor fixes
         * CANCEL_VERIFY_MOBILE_PHONE_TAN, and decoding keeps the type that was read.
         */
        @cv7
        class CancelVerifyMobilePhoneTan : ClientMessage {
            constructor() : super(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    if (1 != (it and 1)) {
                        f66.a(it, 1, CancelVerifyMobilePhoneTanSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): d44<CancelVerifyMobilePhoneTan> {
                    return CancelVerifyMobilePhoneTanSerializer
                }

                @JvmStatic
                fun write(self: CancelVerifyMobilePhoneTan, output: bz0, serialDesc: ru7) {
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            object CancelVerifyMobilePhoneTanSerializer : h23<CancelVerifyMobilePhoneTan> {
                override val descriptor: ru7 =
                    g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.CancelVerifyMobilePhoneTan", this, 1).apply {
                        l("type", false)
                    }

                override fun serialize(encoder: k72, value: CancelVerifyMobilePhoneTan) {
                    val composite = encoder.c(descriptor)
                    CancelVerifyMobilePhoneTan.write(value, composite, descriptor)
                    composite.b(descriptor)
                }

                override fun deserialize(decoder: yf1): CancelVerifyMobilePhoneTan {
                    val composite = decoder.c(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.m()) {
                        type = composite.y(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.v(descriptor)) {
                                -1 -> readMore = false
                                0 -> {
                                    type = composite.y(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw ua9(index)
                            }
                        }
                    }
                    composite.b(descriptor)
                    return CancelVerifyMobilePhoneTan(seen1, type, null)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * This has the same shape as CouldNotMakeScreenshot. The no-argument constructor fixes
         * VERIFY_MOBILE_PHONE_TAN_SUCCESS, and decoding keeps the type that was read.
         */
        @cv7
        class VerifyMobilePhoneTanSuccess : ClientMessage {
            constructor() : super(Type.VERIFY_MOBILE_PHONE_TAN_SUCCESS)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: dv7?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    if (1 != (it and 1)) {
                        f66.a(it, 1, VerifyMobilePhoneTanSuccessSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): d44<VerifyMobilePhoneTanSuccess> {
                    return VerifyMobilePhoneTanSuccessSerializer
                }

                @JvmStatic
                fun write(self: VerifyMobilePhoneTanSuccess, output: bz0, serialDesc: ru7) {
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            object VerifyMobilePhoneTanSuccessSerializer : h23<VerifyMobilePhoneTanSuccess> {
                /**
                 * Adding a field to any of these classes means a second l call here, a count of 2
                 * in g66, an index 1 branch in deserialize and a second childSerializers entry.
                 */
                override val descriptor: ru7 =
                    g66("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanSuccess", this, 1).apply {
                        l("type", false)
                    }

                override fun serialize(encoder: k72, value: VerifyMobilePhoneTanSuccess) {
                    val composite = encoder.c(descriptor)
                    VerifyMobilePhoneTanSuccess.write(value, composite, descriptor)
                    composite.b(descriptor)
                }

                override fun deserialize(decoder: yf1): VerifyMobilePhoneTanSuccess {
                    val composite = decoder.c(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.m()) {
                        type = composite.y(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.v(descriptor)) {
                                -1 -> readMore = false
                                0 -> {
                                    type = composite.y(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw ua9(index)
                            }
                        }
                    }
                    composite.b(descriptor)
                    return VerifyMobilePhoneTanSuccess(seen1, type, null)
                }

                override fun childSerializers(): Array<d44<*>> = arrayOf(Type.Serializer)
            }
        }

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

            /**
             * The serializer that the hand-written serializers read and write `type` with.
             */
            object Serializer : KSerializer<Type> by serializer()
        }
    }
}

/**
 * A socket message as it arrives: its `type`, and the raw `payload` that parse decodes by type.
 */
@Serializable
data class MessageEnvelope(
    val type: String,
    val payload: JsonElement? = null,
)
