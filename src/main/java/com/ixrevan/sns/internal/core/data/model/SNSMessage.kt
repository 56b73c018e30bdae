/*
 * Models the messages of a JSON channel: server messages that arrive as an envelope holding a type
 * string and a raw payload, and client messages that carry a type and sometimes a small payload.
 * ServerMessage.parse decodes the envelope, matches its type string against ServerMessage.Type and
 * builds that subclass, decoding the payload with the subclass's Payload serializer. Blank text
 * gives Empty, and unmatched types or thrown exceptions give Unknown. The hand-written serializers
 * share one pattern: deserialize reads elements into a seen bitmask, a seen-taking constructor
 * checks the required fields, and each companion write emits type at index 0 before any optional
 * field.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:UseSerializers(SNSMessage.ServerMessage.ScreenShotPayload.ScreenShotPayloadSerializer::class)

package com.ixrevan.sns.internal.core.data.model

import android.os.Parcelable
import com.ixrevan.sns.internal.log.SnsLogger
import com.ixrevan.sns.internal.log.logTag
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Sealed root of the message types; its subtypes are the cases a `when` over SNSMessage has to
 * cover.
 * ServerMessage instances come from parse, while ClientMessage carries a separate Type set whose
 * names never go through parse.
 */
sealed class SNSMessage {

    /**
     * The base for every incoming message. The type property is set by each subclass's superclass
     * call, so code can switch on type or on the subclass. Subclasses that have no fields of their
     * own differ only in that value.
     */
    @Serializable
    open class ServerMessage(val type: Type) : SNSMessage() {

        /**
         * Called by the hand-written serializers once their seen-mask check has passed.
         */
        constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : this(type!!)

        /**
         * Holds parse and the shared write. Each subclass write shown in this file calls the
         * shared write first, so type is element 0 in every subclass descriptor and the subclass's
         * own fields start at index 1.
         */
        companion object {

            // Picks the message class by the envelope's type; anything unparsable becomes Unknown.
            fun parse(json: Json, text: String): ServerMessage {
                // The try wraps the whole decode. A malformed envelope, a missing type key
                // (MessageEnvelope.type has no default) or a payload that does not fit its Payload
                // serializer all end in the catch, and the caller gets Unknown() instead of an
                // exception.
                return try {
                    // Text that is empty or only whitespace returns Empty before any JSON work, so
                    // nothing is logged for it. The return leaves parse directly, skipping the
                    // when below.
                    if (text.isBlank()) return Empty()

                    // Only type and payload are taken from the text. The payload stays an untyped
                    // JsonElement, so each branch below can decode it with the serializer that
                    // fits that type.
                    val envelope = json.decodeFromString<MessageEnvelope>(text)
                    // Each branch compares the type string exactly, case included, with a
                    // constant's type string. No branch exists for the strings of Type.UNKNOWN or
                    // Type.EMPTY, so an envelope with type "empty" falls to else and gives
                    // Unknown(messageType = "empty"), not Empty.
                    val parsed = when (envelope.type) {
                        // Types built with no-argument constructors ignore any payload the
                        // envelope carries. The payload is neither decoded nor checked.
                        Type.CANCEL_VERIFY_MOBILE_PHONE_TAN.type -> CancelVerifyMobilePhoneTan()
                        Type.VERIFY_MOBILE_PHONE_TAN.type -> VerifyMobilePhoneTan()
                        // When the envelope has no payload, ?.let skips decoding and the message
                        // is built with a null payload. For example, {"type":"stepChange"} gives
                        // StepChange(payload = null) rather than Unknown.
                        Type.STEP_CHANGE.type -> StepChange(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(StepChange.Payload.serializer(), it) }
                        )
                        // A payload without applicantCompleted still decodes, and the field is
                        // then null.
                        Type.COMPLETED.type -> Completed(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(Completed.Payload.serializer(), it) }
                        )
                        // ModeratorName needs a non-null payload, so an envelope without one gives
                        // Unknown(messageType = "moderatorName") instead of a ModeratorName. A
                        // payload that is present but has no name key still decodes, with name
                        // null.
                        Type.MODERATOR_NAME.type -> envelope.payload
                            ?.let { json.decodeFromJsonElement(ModeratorName.Payload.serializer(), it) }
                                ?.let { ModeratorName(it) }
                                ?: Unknown(messageType = envelope.type)
                        // ReadyForScreenshot and MakeScreenshot both decode through
                        // ScreenShotPayloadSerializer. That serializer gives any key missing from
                        // the payload an empty-string value instead of null.
                        Type.READY_FOR_SCREENSHOT.type -> ReadyForScreenshot(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ScreenShotPayload.serializer(), it) }
                        )
                        // Identical to the branch above except for the message class. A payload
                        // sent with makeScreenshot fills the same five string fields.
                        Type.MAKE_SCREENSHOT.type -> MakeScreenshot(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ScreenShotPayload.serializer(), it) }
                        )
                        // CancelScreenshot and UpdateRequiredIdDocs are built with their
                        // no-argument constructors. Their hand-written serializers do not take
                        // part in parse.
                        Type.CANCEL_SCREENSHOT.type -> CancelScreenshot()
                        Type.UPDATE_REQUIRED_ID_DOCS.type -> UpdateRequiredIdDocs()
                        // The payload's levelName arrives as a raw string. When the payload has no
                        // levelName key, it stays null.
                        Type.APPLICANT_LEVEL_CHANGE.type -> ApplicantLevelChange(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ApplicantLevelChange.Payload.serializer(), it) }
                        )
                        // reviewStatus is kept as a raw string. This branch does not check it
                        // against any set of values.
                        Type.APPLICANT_STATUS_CHANGE.type -> ApplicantStatusChange(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ApplicantStatusChange.Payload.serializer(), it) }
                        )
                        // The applicantActionStatusChange string maps to the Control class. The
                        // class name and the type constant differ, so a search by either name
                        // finds only one of them.
                        Type.APPLICANT_ACTION_STATUS_CHANGE.type -> Control(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(Control.Payload.serializer(), it) }
                        )
                        Type.WELCOME.type -> Welcome()
                        // The payload decodes through AddedIdDoc.Payload's hand-written
                        // PayloadSerializer. Any decoding error raised there is caught below and
                        // turns the whole message into Unknown().
                        Type.ADDED_ID_DOC.type -> AddedIdDoc(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(AddedIdDoc.Payload.serializer(), it) }
                        )
                        // Absent newToken or sessionId keys come through as null. The payload
                        // serializer here does not fill in any other default.
                        Type.APPLICANT_IMAGE_REVIEWED.type -> ApplicantImageReviewed(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ApplicantImageReviewed.Payload.serializer(), it) }
                        )
                        // waitTimeSec and queuePlace are read as Long. A value that cannot be read
                        // as a Long throws, and the whole message becomes Unknown().
                        Type.APPLICANT_QUEUE_STATUS.type -> ApplicantQueueStatus(
                            envelope.payload
                                ?.let { json.decodeFromJsonElement(ApplicantQueueStatus.Payload.serializer(), it) }
                        )
                        else -> {
                            // The unmatched message is logged in full at debug level. The received
                            // type string is then kept in Unknown.messageType, so callers can
                            // still see which type arrived.
                            SnsLogger.d(logTag, "unknown message: $text")
                            Unknown(messageType = envelope.type)
                        }
                    }
                    // The value of the try expression. The early Empty return at the top of the
                    // try never reaches this line.
                    parsed
                } catch (e: Exception) {
                    // Catches every Exception subtype, including kotlinx serialization errors and
                    // failures inside a payload serializer. An Error is not caught by this clause.
                    // The raw text is logged together with the exception.
                    SnsLogger.e(logTag, "Can't parse server message=$text", e)
                    // messageType is null here. That separates a failed decode from the Unknown
                    // built in the else branch, which carries the received type string.
                    Unknown()
                }
            }

            /**
             * Writes the base fields: `type` at index 0.
             */
            @JvmStatic
            fun write(self: ServerMessage, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // Type.TypeSerializer writes the constant's serial name. Json output for a
                // CancelScreenshot is therefore {"type":"cancelScreenshot"}.
                output.encodeSerializableElement(serialDesc, 0, Type.TypeSerializer, self.type)
            }
        }

        /**
         * Has no serializer annotation. parse returns it for blank input, and it carries the EMPTY
         * type tag.
         */
        class Empty : ServerMessage(Type.EMPTY)

        /**
         * As a data class, two Unknown values are equal when their messageType strings are equal.
         * The base type is not part of equals, because it is not a constructor property of
         * Unknown.
         */
        @Serializable
        data class Unknown(
            val messageType: String? = null,
        ) : ServerMessage(Type.UNKNOWN)

        /**
         * Has no fields of its own. Its identity is the CANCEL_VERIFY_MOBILE_PHONE_TAN type passed
         * to the superclass.
         */
        @Serializable
        class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

        /**
         * Like the class above, this one carries only its fixed type. parse builds it without
         * reading any payload.
         */
        @Serializable
        class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        /**
         * payload is null when the envelope has none. applicantCompleted is null when the payload
         * omits it, so callers can meet true, false or absent.
         */
        @Serializable
        class Completed(val payload: Payload? = null) : ServerMessage(Type.COMPLETED) {

            @Serializable
            data class Payload(
                val applicantCompleted: Boolean? = null
            )
        }

        /**
         * This is the only shown data-class message whose payload is non-null and has no default.
         * That is why parse falls back to Unknown when the envelope has no payload for this type.
         */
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
         * Uses the same payload type as MakeScreenshot. As data classes, the two compare only by
         * payload within their own class.
         */
        @Serializable
        data class ReadyForScreenshot(
            val payload: ScreenShotPayload? = null,
        ) : ServerMessage(Type.READY_FOR_SCREENSHOT)

        /**
         * Equal MakeScreenshot instances need equal ScreenShotPayload values. Because
         * ScreenShotPayload is a data class, that compares all five fields.
         */
        @Serializable
        data class MakeScreenshot(
            val payload: ScreenShotPayload? = null,
        ) : ServerMessage(Type.MAKE_SCREENSHOT)

        /**
         * idDocSetType is kept as received. Nothing here relates it to
         * ScreenShotPayload.idDocSetType, although the names match.
         */
        @Serializable
        data class StepChange(
            val payload: Payload? = null,
        ) : ServerMessage(Type.STEP_CHANGE) {

            @Serializable
            data class Payload(
                val idDocSetType: String? = null,
            )
        }

        /**
         * Carries the applicant-level review status as a raw string. A null payload and a payload
         * with a null reviewStatus are distinct values.
         */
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

            /**
             * Both fields are optional. Decoding an empty JSON object gives Payload(null, null),
             * which is a valid result.
             */
            @Serializable
            data class Payload(
                val applicantActionId: String? = null,
                val reviewStatus: String? = null,
            )
        }

        /**
         * Built by parse from applicantLevelChange messages. The level name sits one level down,
         * inside payload.
         */
        @Serializable
        data class ApplicantLevelChange(
            val payload: Payload? = null,
        ) : ServerMessage(Type.APPLICANT_LEVEL_CHANGE) {

            /**
             * levelName is optional. A JSON null and a missing key both leave it null.
             */
            @Serializable
            data class Payload(
                val levelName: String? = null,
            )
        }

        /**
         * Serialized by CancelScreenshotSerializer, declared below, instead of a plugin-made
         * serializer. Its JSON form is the type element alone.
         */
        @CustomSerializable
        class CancelScreenshot : ServerMessage {

            /**
             * The constructor used by parse. It fixes the type to CANCEL_SCREENSHOT.
             */
            constructor() : super(Type.CANCEL_SCREENSHOT)

            /**
             * Called by CancelScreenshotSerializer.deserialize. After the bit check,
             * ServerMessage's seen-taking constructor stores type!!, so a decoded instance keeps
             * whatever Type constant was read.
             */
            constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : super(
                // The required "type" field must have been read before the base class takes it
                seen1.also { if (1 != (it and 1)) throwMissingFieldException(it, 1, CancelScreenshotSerializer.descriptor) },
                type,
                serializationConstructorMarker,
            )

            /**
             * Gives the class a serializer() lookup and a write that reuses the base layout.
             */
            companion object {

                // There are no subclass fields to add, so writing is exactly the base write of
                // type at index 0.
                @JvmStatic
                fun write(self: CancelScreenshot, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ServerMessage.write(self, output, serialDesc)
                }

                // Returns the hand-written object. This is what a caller gets from
                // CancelScreenshot.serializer().
                fun serializer(): KSerializer<CancelScreenshot> = CancelScreenshotSerializer
            }

            /**
             * Reads and writes the single required type element. The checking is split between
             * deserialize and the seen-taking constructor.
             */
            object CancelScreenshotSerializer : GeneratedSerializer<CancelScreenshot> {
                /**
                 * The serial name is the fully qualified class name. The one element is required,
                 * because isOptional is false. throwMissingFieldException reports against this
                 * same descriptor.
                 */
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.CancelScreenshot", this, 1).apply {
                    addElement("type", false)
                }

                /**
                 * One serializer per descriptor element, in index order. Index 0 is
                 * TypeSerializer.
                 */
                override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
                    Type.TypeSerializer,
                )

                /**
                 * Values are read into locals first. The instance is built only after
                 * endStructure, so a structure that fails part way never produces a
                 * CancelScreenshot.
                 */
                override fun deserialize(decoder: Decoder): CancelScreenshot {
                    // Properties
                    var type_: Type? = null
                    // Local fields
                    var seen_ = 0
                    // apply makes the CompositeDecoder the receiver, so the unqualified decode
                    // calls below go to it.
                    decoder.beginStructure(descriptor).apply {
                        // Formats that decode keyed objects, such as Json, return false here and
                        // take the loop. The direct branch is for formats that promise every
                        // element once, in index order.
                        if (decodeSequentially()) {
                            type_ = decodeSerializableElement(descriptor, 0, Type.TypeSerializer, null)
                            // In this branch every element has been read, so the mask is assigned
                            // outright instead of built bit by bit.
                            seen_ = 0b1
                        } else {
                            // The loop stops only when DECODE_DONE arrives. An exception leaves it
                            // early.
                            var done_: Boolean = false
                            while (!done_) {
                                // Fields may arrive in any order; DECODE_DONE ends the object and
                                // any other index is rejected.
                                when (val i_ = decodeElementIndex(descriptor)) {
                                    0 -> {
                                        // The earlier type_ is passed as the old value, and the
                                        // new read replaces it. So with a repeated type key, the
                                        // last one wins.
                                        type_ = decodeSerializableElement(descriptor, 0, Type.TypeSerializer, type_)
                                        seen_ = seen_ or 0b1
                                    }
                                    // A JSON object with no type key reaches this line with seen_
                                    // still 0. The constructor then rejects it.
                                    DECODE_DONE -> done_ = true
                                    else -> throw UnknownFieldException(i_)
                                }
                            }
                        }
                        // Paired with decoder.beginStructure(descriptor) above and reached on
                        // both the direct and the loop path.
                        endStructure(descriptor)
                    }

                    // seen_ goes to the seen-taking constructor, which throws the missing-field
                    // exception when bit 0 is clear. The null marker is how every serializer in
                    // this file selects that constructor.
                    return CancelScreenshot(
                        seen_,
                        type_,
                        null,
                    )
                }

                override fun serialize(encoder: Encoder, value: CancelScreenshot) {
                    // The fields are written only between the beginStructure(descriptor) and
                    // endStructure(descriptor) calls on the same output.
                    val output = encoder.beginStructure(descriptor)
                    // write gets the same descriptor that opened the structure, so its index 0
                    // matches the element declared above.
                    CancelScreenshot.write(value, output, descriptor)
                    output.endStructure(descriptor)
                }
            }
        }

        /**
         * Built the same way as CancelScreenshot, with its own serial name and descriptor. The two
         * classes serialize alike except for the type value.
         */
        @CustomSerializable
        class UpdateRequiredIdDocs : ServerMessage {

            /**
             * Used by parse. It fixes the type to UPDATE_REQUIRED_ID_DOCS.
             */
            constructor() : super(Type.UPDATE_REQUIRED_ID_DOCS)

            /**
             * The missing-field error names UpdateRequiredIdDocsSerializer.descriptor. After the
             * check, the decoded type is stored through ServerMessage's seen-taking constructor.
             */
            constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : super(
                // The required "type" field must have been read before the base class takes it
                seen1.also { if (1 != (it and 1)) throwMissingFieldException(it, 1, UpdateRequiredIdDocsSerializer.descriptor) },
                type,
                serializationConstructorMarker,
            )

            companion object {

                @JvmStatic
                fun write(self: UpdateRequiredIdDocs, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // Only type is written, at index 0, through the shared base write.
                    ServerMessage.write(self, output, serialDesc)
                }

                fun serializer(): KSerializer<UpdateRequiredIdDocs> = UpdateRequiredIdDocsSerializer
            }

            /**
             * Mirrors CancelScreenshotSerializer. Any change to the element list must be made in
             * the descriptor, childSerializers, deserialize and the constructor's bit check
             * together.
             */
            object UpdateRequiredIdDocsSerializer : GeneratedSerializer<UpdateRequiredIdDocs> {
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.UpdateRequiredIdDocs", this, 1).apply {
                    addElement("type", false)
                }

                override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
                    Type.TypeSerializer,
                )

                /**
                 * Returns only after endStructure. Input without a type key fails in the
                 * constructor with seen 0.
                 */
                override fun deserialize(decoder: Decoder): UpdateRequiredIdDocs {
                    // Properties
                    var type_: Type? = null
                    // Local fields
                    var seen_ = 0
                    decoder.beginStructure(descriptor).apply {
                        // The sequential path reads index 0 once and marks it read without
                        // looping.
                        if (decodeSequentially()) {
                            type_ = decodeSerializableElement(descriptor, 0, Type.TypeSerializer, null)
                            seen_ = 0b1
                        } else {
                            var done_: Boolean = false
                            while (!done_) {
                                // An index of 0 reads type, and DECODE_DONE stops the loop. Any
                                // other index throws before the structure is closed.
                                when (val i_ = decodeElementIndex(descriptor)) {
                                    0 -> {
                                        type_ = decodeSerializableElement(descriptor, 0, Type.TypeSerializer, type_)
                                        seen_ = seen_ or 0b1
                                    }
                                    DECODE_DONE -> done_ = true
                                    else -> throw UnknownFieldException(i_)
                                }
                            }
                        }
                        // Runs on both paths once reading has finished. The loop always ends at
                        // DECODE_DONE before this line is reached.
                        endStructure(descriptor)
                    }

                    // The mask travels to the constructor, which turns a clear bit 0 into a
                    // missing-field exception.
                    return UpdateRequiredIdDocs(
                        seen_,
                        type_,
                        null,
                    )
                }

                /**
                 * Opens and closes the structure around write, with the same descriptor used for
                 * both.
                 */
                override fun serialize(encoder: Encoder, value: UpdateRequiredIdDocs) {
                    val output = encoder.beginStructure(descriptor)
                    UpdateRequiredIdDocs.write(value, output, descriptor)
                    output.endStructure(descriptor)
                }
            }
        }

        /**
         * Made Parcelable by the Parcelize plugin, so it can be passed in a Bundle or Intent. The
         * fields are var and nullable. A key missing from JSON becomes an empty string, while an
         * explicit JSON null stays null.
         */
        @CustomSerializable
        @Parcelize
        data class ScreenShotPayload(
            var type: String? = "",
            var idDocSubType: String? = "",
            var country: String? = "",
            var idDocSetType: String? = "",
            var variant: String? = "",
        ) : Parcelable {

            /**
             * The decoding constructor. Each bit of seen1 marks one element in descriptor order: 1
             * type, 2 idDocSubType, 4 country, 8 idDocSetType, 0x10 variant. For example, seen1 =
             * 0b00101 keeps type and country as decoded and sets the other three to the empty
             * string.
             */
            constructor(
                seen1: Int,
                type: String?,
                idDocSubType: String?,
                country: String?,
                idDocSetType: String?,
                variant: String?,
                serializationConstructorMarker: SerializationConstructorMarker?,
            ) : this(
                if ((seen1 and 1) == 0) "" else type,
                if ((seen1 and 2) == 0) "" else idDocSubType,
                if ((seen1 and 4) == 0) "" else country,
                if ((seen1 and 8) == 0) "" else idDocSetType,
                if ((seen1 and 0x10) == 0) "" else variant,
            ) {
                if ((seen1 and 0) != 0) {
                    throwMissingFieldException(seen1, 0, ScreenShotPayloadSerializer.descriptor)
                }
            }

            /**
             * Holds serializer() and the field-by-field write that ScreenShotPayloadSerializer
             * calls.
             */
            companion object {

                @JvmStatic
                fun write(self: ScreenShotPayload, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // A field equal to "" is skipped unless shouldEncodeElementDefault() returns
                    // true for its index; null differs from "" and so is written.
                    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.type != "") {
                        // A null field differs from the default, so it is written, and Json
                        // renders it as "type":null. The empty string is the only value this check
                        // skips by default.
                        output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.type)
                    }
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.idDocSubType != "") {
                        // Index 1 must match the second addElement call, idDocSubType, in
                        // ScreenShotPayloadSerializer.descriptor.
                        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.idDocSubType)
                    }
                    if (output.shouldEncodeElementDefault(serialDesc, 2) || self.country != "") {
                        // Index 2 is country. Reordering the constructor parameters without
                        // updating these indices would write values under the wrong keys.
                        output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.country)
                    }
                    if (output.shouldEncodeElementDefault(serialDesc, 3) || self.idDocSetType != "") {
                        // Index 3 is idDocSetType. The same empty-string skip applies as for the
                        // fields above.
                        output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.idDocSetType)
                    }
                    if (output.shouldEncodeElementDefault(serialDesc, 4) || self.variant != "") {
                        // variant is written as a plain string. The Variant enum and its
                        // serializer take no part in this field.
                        output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.variant)
                    }
                }

                /**
                 * The file-level UseSerializers annotation also points ScreenShotPayload
                 * properties in this file at ScreenShotPayloadSerializer.
                 */
                fun serializer(): KSerializer<ScreenShotPayload> = ScreenShotPayloadSerializer
            }

            /**
             * Constant order is part of the format. The serializer maps element indices straight
             * to values(), so SCREENSHOT is index 0 and UPLOAD is index 1 on both read and write.
             */
            @CustomSerializable
            enum class Variant(val value: String) {
                /**
                 * Each value string repeats its constant name. The descriptor below uses the same
                 * strings as element names.
                 */
                SCREENSHOT("SCREENSHOT"), UPLOAD("UPLOAD");

                companion object {

                    fun serializer(): KSerializer<Variant> = VariantSerializer
                }

                object VariantSerializer : GeneratedSerializer<Variant> {
                    /**
                     * The count 2 and the two addElement calls must list the constants in
                     * declaration order. Adding a constant needs a new element here and a count of
                     * 3.
                     */
                    override val descriptor: SerialDescriptor = EnumDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ScreenShotPayload.Variant", 2).apply {
                        addElement("SCREENSHOT", false)
                        addElement("UPLOAD", false)
                    }

                    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
                        String.serializer(),
                    )

                    /**
                     * decodeEnum returns the index of the matched element name, and that index is
                     * used directly as a position in values().
                     */
                    override fun deserialize(decoder: Decoder): Variant = Variant.values()[decoder.decodeEnum(descriptor)]

                    override fun serialize(encoder: Encoder, value: Variant) {
                        // The ordinal is the element index. Encoding UPLOAD passes 1, and Json
                        // writes the element name at that index, "UPLOAD".
                        encoder.encodeEnum(descriptor, value.ordinal)
                    }
                }
            }

            object ScreenShotPayloadSerializer : GeneratedSerializer<ScreenShotPayload> {
                /**
                 * Every element is optional, matching the defaults of the primary constructor. An
                 * empty JSON object therefore decodes with seen_ = 0, and the constructor gives
                 * five empty strings.
                 */
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ScreenShotPayload", this, 5).apply {
                    addElement("type", true)
                    addElement("idDocSubType", true)
                    addElement("country", true)
                    addElement("idDocSetType", true)
                    addElement("variant", true)
                }

                /**
                 * Nullable string serializers, so each field can hold a JSON null in addition to
                 * being absent.
                 */
                override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
                    String.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable,
                )

                /**
                 * The locals start as null. Any element left unread is replaced by the
                 * constructor's empty-string default, so a null in the result always comes from an
                 * explicit JSON null.
                 */
                override fun deserialize(decoder: Decoder): ScreenShotPayload {
                    // Properties
                    var type_: String? = null
                    var idDocSubType_: String? = null
                    var country_: String? = null
                    var idDocSetType_: String? = null
                    var variant_: String? = null
                    // Local fields
                    var seen_ = 0
                    decoder.beginStructure(descriptor).apply {
                        if (decodeSequentially()) {
                            // With no previous value to merge, null is passed as the old value for
                            // each of the five reads.
                            type_ = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                            idDocSubType_ = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                            country_ = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                            idDocSetType_ = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                            variant_ = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
                            // 0b11111 marks all five elements as read, so the constructor replaces
                            // none of them.
                            seen_ = 0b11111
                        } else {
                            var done_: Boolean = false
                            while (!done_) {
                                // Each branch sets only its own bit. For example,
                                // {"country":"DE","type":null} gives seen_ = 0b101 and a payload
                                // with type null, country DE and the other three fields empty.
                                when (val i_ = decodeElementIndex(descriptor)) {
                                    0 -> {
                                        type_ = decodeNullableSerializableElement(descriptor, 0, String.serializer(), type_)
                                        seen_ = seen_ or 0b1
                                    }
                                    1 -> {
                                        idDocSubType_ = decodeNullableSerializableElement(descriptor, 1, String.serializer(), idDocSubType_)
                                        seen_ = seen_ or 0b10
                                    }
                                    2 -> {
                                        country_ = decodeNullableSerializableElement(descriptor, 2, String.serializer(), country_)
                                        seen_ = seen_ or 0b100
                                    }
                                    3 -> {
                                        idDocSetType_ = decodeNullableSerializableElement(descriptor, 3, String.serializer(), idDocSetType_)
                                        seen_ = seen_ or 0b1000
                                    }
                                    4 -> {
                                        variant_ = decodeNullableSerializableElement(descriptor, 4, String.serializer(), variant_)
                                        // 0b10000 is the same bit as 0x10 in the constructor's
                                        // variant check.
                                        seen_ = seen_ or 0b10000
                                    }
                                    DECODE_DONE -> done_ = true
                                    else -> throw UnknownFieldException(i_)
                                }
                            }
                        }
                        // Reached after DECODE_DONE, or straight after the five sequential reads.
                        endStructure(descriptor)
                    }

                    // The seen-taking constructor applies the defaults. Passing null as the marker
                    // selects it over the primary constructor.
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

                /**
                 * Through write, fields still holding the empty string are left out, unless the
                 * format asks for defaults.
                 */
                override fun serialize(encoder: Encoder, value: ScreenShotPayload) {
                    val output = encoder.beginStructure(descriptor)
                    ScreenShotPayload.write(value, output, descriptor)
                    output.endStructure(descriptor)
                }
            }
        }

        /** ********** ADDED_ID_DOC ********* */
        @CustomSerializable
        class AddedIdDoc : ServerMessage {

            /**
             * AddedIdDoc is not a data class, so equals, hashCode and toString below are written
             * by hand. They cover payload only.
             */
            val payload: Payload?

            constructor(payload: Payload? = null) : super(Type.ADDED_ID_DOC) {
                // Both constructors assign payload. The public one takes it as given, with null
                // when parse finds no payload.
                this.payload = payload
            }

            /**
             * Bit 0 is type and bit 1 is payload. A decode with seen1 = 1 leaves payload null even
             * if a value was passed in, and seen1 = 2 fails before payload is stored.
             */
            constructor(
                seen1: Int,
                type: Type?,
                payload: Payload?,
                serializationConstructorMarker: SerializationConstructorMarker?
            ) : super(
                // the required "type" field is checked before the base class gets it
                seen1.also { if (1 != (it and 1)) throwMissingFieldException(it, 1, AddedIdDocSerializer.descriptor) },
                type,
                serializationConstructorMarker
            ) {
                this.payload = if ((seen1 and 2) == 0) null else payload
            }

            /**
             * Equality looks at payload alone. The type is not compared, because it is fixed per
             * class for instances built by parse.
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
             * A null payload hashes to 0. This stays consistent with equals treating two null
             * payloads as equal.
             */
            override fun hashCode(): Int = payload?.hashCode() ?: 0

            /**
             * Prints only the payload, in the same shape a data class would use.
             */
            override fun toString(): String = "AddedIdDoc(payload=$payload)"

            /**
             * A data class with a hand-written serializer. Both fields default to null, which is
             * also the value the seen-taking constructor gives any unread element.
             */
            @CustomSerializable
            data class Payload(
                val imageId: String? = null,
                val sessionId: String? = null
            ) {

                /**
                 * Example: seen1 = 2, where only sessionId was read, gives imageId null and keeps
                 * the decoded sessionId.
                 */
                constructor(
                    seen1: Int,
                    imageId: String?,
                    sessionId: String?,
                    serializationConstructorMarker: SerializationConstructorMarker?
                ) : this(
                    if ((seen1 and 1) == 0) null else imageId,
                    if ((seen1 and 2) == 0) null else sessionId
                ) {
                    if ((seen1 and 0) != 0) {
                        throwMissingFieldException(seen1, 0, PayloadSerializer.descriptor)
                    }
                }

                /**
                 * Reads and writes imageId at index 0 and sessionId at index 1. Both are optional.
                 */
                object PayloadSerializer : GeneratedSerializer<Payload> {

                    /**
                     * Both elements are optional, so {} decodes to Payload(null, null) with no
                     * missing-field error.
                     */
                    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.AddedIdDoc.Payload", this, 2).apply {
                        addElement("imageId", true)
                        addElement("sessionId", true)
                    }

                    override fun deserialize(decoder: Decoder): Payload {
                        // The structure is opened before the locals are declared. Every return
                        // path below closes it with endStructure.
                        val input: CompositeDecoder = decoder.beginStructure(descriptor)

                        var imageId: String? = null
                        var sessionId: String? = null
                        var seen = 0

                        // elements come in declaration order when the format decodes sequentially
                        if (input.decodeSequentially()) {
                            imageId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                            sessionId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                            // 3 sets bits 0 and 1, meaning both elements were read.
                            seen = 3
                        } else {
                            var workingIndex = 0
                            // workingIndex only ever holds 0 or DECODE_DONE. It serves as the
                            // loop's stop flag, not as an element index.
                            while (workingIndex != DECODE_DONE) {
                                // DECODE_DONE ends the loop and any index other than 0 or 1
                                // throws UnknownFieldException.
                                // Each element ORs its bit into seen, so a repeated element
                                // overwrites the earlier value.
                                when (val index = input.decodeElementIndex(descriptor)) {
                                    0 -> {
                                        imageId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), imageId)
                                        seen = seen or 1
                                    }
                                    1 -> {
                                        sessionId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sessionId)
                                        seen = seen or 2
                                    }
                                    DECODE_DONE -> workingIndex = DECODE_DONE
                                    else -> throw UnknownFieldException(index)
                                }
                            }
                        }

                        // Pairs with decoder.beginStructure at the start of deserialize and runs
                        // only after every element has been read.
                        input.endStructure(descriptor)
                        // The null marker picks the seen-taking constructor, which keeps or drops
                        // each value by its bit.
                        return Payload(seen, imageId, sessionId, null)
                    }

                    /**
                     * Order matches the descriptor, with imageId's serializer first and then
                     * sessionId's.
                     */
                    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                        String.serializer().nullable,
                        String.serializer().nullable
                    )

                    override fun serialize(encoder: Encoder, value: Payload) {
                        val output: CompositeEncoder = encoder.beginStructure(descriptor)
                        // Payload.write is the companion method further down. It skips null fields
                        // unless the format encodes defaults.
                        Payload.write(value, output, descriptor)
                        output.endStructure(descriptor)
                    }
                }

                companion object {

                    fun serializer(): KSerializer<Payload> = PayloadSerializer

                    @JvmStatic
                    fun write(self: Payload, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                        // A null imageId equals the default, so it is written only when
                        // output.shouldEncodeElementDefault returns true for index 0.
                        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.imageId != null) {
                            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.imageId)
                        }
                        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.sessionId != null) {
                            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.sessionId)
                        }
                    }
                }
            }

            /**
             * Type is required and payload is optional. The type check happens in the seen-taking
             * constructor, not in deserialize.
             */
            object AddedIdDocSerializer : GeneratedSerializer<AddedIdDoc> {

                /**
                 * Element indices 0 and 1 here are the ones write, deserialize and
                 * childSerializers use.
                 */
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.AddedIdDoc", this, 2).apply {
                    addElement("type", false)
                    addElement("payload", true)
                }

                /**
                 * Unlike the serializers for ApplicantImageReviewed and ApplicantQueueStatus, this
                 * one passes the decoded type and the mask on, and the constructor performs the
                 * required check.
                 */
                override fun deserialize(decoder: Decoder): AddedIdDoc {
                    val input: CompositeDecoder = decoder.beginStructure(descriptor)

                    var type: Type? = null
                    var payload: Payload? = null
                    var seen = 0

                    // elements come in declaration order when the format decodes sequentially
                    if (input.decodeSequentially()) {
                        type = input.decodeSerializableElement(descriptor, 0, Type.TypeSerializer, null)
                        // The payload is read with PayloadSerializer directly, so a nested payload
                        // object goes through that serializer's own element loop.
                        payload = input.decodeNullableSerializableElement(descriptor, 1, Payload.PayloadSerializer, null)
                        seen = 3
                    } else {
                        var workingIndex = 0
                        while (workingIndex != DECODE_DONE) {
                            when (val index = input.decodeElementIndex(descriptor)) {
                                0 -> {
                                    type = input.decodeSerializableElement(descriptor, 0, Type.TypeSerializer, type)
                                    seen = seen or 1
                                }
                                1 -> {
                                    // A repeated payload key passes the earlier Payload as the old
                                    // value, and the new one replaces it.
                                    payload = input.decodeNullableSerializableElement(descriptor, 1, Payload.PayloadSerializer, payload)
                                    seen = seen or 2
                                }
                                DECODE_DONE -> workingIndex = DECODE_DONE
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }

                    input.endStructure(descriptor)
                    // Example: {"payload":{}} without a type key gives seen = 2, and the
                    // constructor throws the missing-field exception before payload is stored.
                    return AddedIdDoc(seen, type, payload, null)
                }

                /**
                 * The payload serializer is wrapped with nullable so a JSON null payload decodes
                 * to null.
                 */
                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                    Type.TypeSerializer,
                    Payload.PayloadSerializer.nullable
                )

                override fun serialize(encoder: Encoder, value: AddedIdDoc) {
                    val output: CompositeEncoder = encoder.beginStructure(descriptor)
                    // Resolves to the companion write below, which writes type first and then
                    // payload when present.
                    AddedIdDoc.write(value, output, descriptor)
                    output.endStructure(descriptor)
                }
            }

            companion object {

                /**
                 * Returns the hand-written serializer object.
                 */
                fun serializer(): KSerializer<AddedIdDoc> = AddedIdDocSerializer

                @JvmStatic
                fun write(self: AddedIdDoc, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ServerMessage.write(self, output, serialDesc)
                    // A null payload is skipped unless output.shouldEncodeElementDefault returns
                    // true for index 1.
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.payload != null) {
                        output.encodeNullableSerializableElement(serialDesc, 1, Payload.PayloadSerializer, self.payload)
                    }
                }
            }
        }

        /** ********** WELCOME ********* */
        @CustomSerializable
        class Welcome : ServerMessage {

            /**
             * parse builds Welcome with this constructor. Any payload the envelope carries is
             * ignored.
             */
            constructor() : super(Type.WELCOME)

            /**
             * The check names WelcomeSerializer.descriptor, so a missing type is reported against
             * Welcome.
             */
            constructor(
                seen1: Int,
                type: Type?,
                serializationConstructorMarker: SerializationConstructorMarker?
            ) : super(
                // the required "type" field is checked before the base class gets it
                seen1.also { if (1 != (it and 1)) throwMissingFieldException(it, 1, WelcomeSerializer.descriptor) },
                type,
                serializationConstructorMarker
            )

            /**
             * Reads and writes the single required type element. It has the same shape as
             * CancelScreenshotSerializer.
             */
            object WelcomeSerializer : GeneratedSerializer<Welcome> {

                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.Welcome", this, 1).apply {
                    addElement("type", false)
                }

                override fun deserialize(decoder: Decoder): Welcome {
                    val input: CompositeDecoder = decoder.beginStructure(descriptor)

                    var type: Type? = null
                    var seen = 0

                    // elements come in declaration order when the format decodes sequentially
                    if (input.decodeSequentially()) {
                        type = input.decodeSerializableElement(descriptor, 0, Type.TypeSerializer, null)
                        // Sequential formats deliver index 0 once, so the mask is set to 1
                        // directly.
                        seen = 1
                    } else {
                        var workingIndex = 0
                        while (workingIndex != DECODE_DONE) {
                            when (val index = input.decodeElementIndex(descriptor)) {
                                0 -> {
                                    type = input.decodeSerializableElement(descriptor, 0, Type.TypeSerializer, type)
                                    seen = seen or 1
                                }
                                DECODE_DONE -> workingIndex = DECODE_DONE
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }

                    input.endStructure(descriptor)
                    // A Welcome is produced only when bit 0 of seen is set. Otherwise the
                    // constructor throws.
                    return Welcome(seen, type, null)
                }

                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                    Type.TypeSerializer
                )

                override fun serialize(encoder: Encoder, value: Welcome) {
                    val output: CompositeEncoder = encoder.beginStructure(descriptor)
                    Welcome.write(value, output, descriptor)
                    output.endStructure(descriptor)
                }
            }

            companion object {

                fun serializer(): KSerializer<Welcome> = WelcomeSerializer

                @JvmStatic
                fun write(self: Welcome, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // There are no extra fields, so the base write covers the whole object.
                    ServerMessage.write(self, output, serialDesc)
                }
            }
        }

        /**
         * A data class with a hand-written serializer. parse builds it from the decoded payload,
         * or from null when there is none.
         */
        @CustomSerializable
        data class ApplicantImageReviewed(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_IMAGE_REVIEWED) {

            /**
             * Both fields default to null. The payload reader leaves any key it does not find at
             * null.
             */
            @CustomSerializable
            data class Payload(
                val newToken: String? = null,
                val sessionId: String? = null
            ) {
                companion object {
                    /**
                     * Returns PayloadSerializer, which parse uses through
                     * ApplicantImageReviewed.Payload.serializer().
                     */
                    fun serializer(): KSerializer<Payload> {
                        return PayloadSerializer
                    }

                    @JvmStatic
                    fun write(self: Payload, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                        // A null newToken is still written when output.shouldEncodeElementDefault
                        // returns true for index 0; otherwise null fields are left out.
                        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.newToken != null) {
                            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.newToken)
                        }
                        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.sessionId != null) {
                            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.sessionId)
                        }
                    }
                }

                object PayloadSerializer : GeneratedSerializer<Payload> {
                    /**
                     * The element count 2 must match the two addElement(...) entries and the
                     * indices 0 and 1 used in write and deserialize.
                     */
                    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ApplicantImageReviewed.Payload", this, 2).apply {
                        addElement("newToken", true)
                        addElement("sessionId", true)
                    }

                    /**
                     * Unread elements keep their initial null. That equals the defaults of the
                     * primary constructor used at the end.
                     */
                    override fun deserialize(decoder: Decoder): Payload {
                        var newToken: String? = null
                        var sessionId: String? = null
                        var seen = 0
                        // The structure is opened after the locals are set up, and reading starts
                        // here.
                        val input = decoder.beginStructure(descriptor)
                        // When input.decodeSequentially() is true, both elements are read once in
                        // index order with no loop, and seen is set to 3 (0x1 or 0x2).
                        if (input.decodeSequentially()) {
                            // newToken is still null when passed as the old value, because nothing
                            // has been read yet.
                            newToken = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), newToken)
                            sessionId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sessionId)
                            seen = 3
                        } else {
                            var complete = false
                            while (!complete) {
                                val index = input.decodeElementIndex(descriptor)
                                when {
                                    // DECODE_DONE ends the loop. Any index outside 0..1 throws
                                    // UnknownFieldException, so unexpected elements fail the
                                    // decode rather than being skipped.
                                    index == DECODE_DONE -> {
                                        complete = true
                                    }

                                    // If an index repeats, the earlier value is passed back to
                                    // input.decodeNullableSerializableElement.
                                    index == 0 -> {
                                        newToken = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), newToken)
                                        seen = seen or 0x1
                                    }

                                    index == 1 -> {
                                        sessionId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sessionId)
                                        seen = seen or 0x2
                                    }

                                    else -> throw UnknownFieldException(index)
                                }
                            }
                        }
                        // input.endStructure must run only after the last element has been read,
                        // on both paths.
                        input.endStructure(descriptor)
                        // Built with the primary constructor. Payload(null, null) results when
                        // neither key was present.
                        return Payload(
                            newToken,
                            sessionId
                        )
                    }

                    /**
                     * Two nullable string serializers in descriptor order, newToken first and then
                     * sessionId.
                     */
                    override fun childSerializers(): Array<KSerializer<*>> {
                        return arrayOf(
                            String.serializer().nullable,
                            String.serializer().nullable
                        )
                    }

                    override fun serialize(encoder: Encoder, value: Payload) {
                        val output = encoder.beginStructure(descriptor)
                        // write resolves to the companion write of Payload, because this object is
                        // nested inside Payload.
                        write(value, output, descriptor)
                        output.endStructure(descriptor)
                    }
                }
            }

            companion object {
                fun serializer(): KSerializer<ApplicantImageReviewed> {
                    return ApplicantImageReviewedSerializer
                }

                @JvmStatic
                fun write(self: ApplicantImageReviewed, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // Puts type at index 0 before the optional payload at index 1. This matches
                    // the order in ApplicantImageReviewedSerializer.descriptor.
                    ServerMessage.write(
                        self,
                        output,
                        serialDesc
                    )
                    // Same rule as the Payload fields: null payload is skipped unless
                    // output.shouldEncodeElementDefault returns true for index 1.
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.payload != null) {
                        output.encodeNullableSerializableElement(serialDesc, 1, Payload.PayloadSerializer, self.payload)
                    }
                }
            }

            /**
             * This serializer performs the required type check itself, after reading.
             */
            object ApplicantImageReviewedSerializer : GeneratedSerializer<ApplicantImageReviewed> {
                /**
                 * Index 0 is the required type and index 1 the optional payload. The constants 0x1
                 * and 0x2 in deserialize are the bits for these two indices.
                 */
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ApplicantImageReviewed", this, 2).apply {
                    addElement("type", false)
                    addElement("payload", true)
                }

                /**
                 * The decoded type is checked only for presence. Its value is dropped, and the
                 * result always carries Type.APPLICANT_IMAGE_REVIEWED from the primary
                 * constructor.
                 */
                override fun deserialize(decoder: Decoder): ApplicantImageReviewed {
                    var type: Type? = null
                    var payload: Payload? = null
                    var seen = 0
                    val input = decoder.beginStructure(descriptor)
                    if (input.decodeSequentially()) {
                        // The old value passed here is the still-null local, as no element has
                        // been read yet.
                        type = input.decodeSerializableElement(descriptor, 0, Type.TypeSerializer, type)
                        payload = input.decodeNullableSerializableElement(descriptor, 1, Payload.PayloadSerializer, payload)
                        seen = 3
                    } else {
                        var complete = false
                        while (!complete) {
                            val index = input.decodeElementIndex(descriptor)
                            when {
                                index == DECODE_DONE -> {
                                    complete = true
                                }

                                index == 0 -> {
                                    type = input.decodeSerializableElement(descriptor, 0, Type.TypeSerializer, type)
                                    seen = seen or 0x1
                                }

                                index == 1 -> {
                                    payload = input.decodeNullableSerializableElement(descriptor, 1, Payload.PayloadSerializer, payload)
                                    seen = seen or 0x2
                                }

                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                    // endStructure runs before the required check, so the check sees the mask for
                    // the whole object.
                    input.endStructure(descriptor)
                    // the "type" element is required
                    if ((seen and 0x1) != 0x1) {
                        // Example: input holding only payload gives seen = 0x2, and (0x2 and 0x1)
                        // = 0, so throwMissingFieldException is called with seen 2 and mask 1.
                        throwMissingFieldException(seen, 1, descriptor)
                    }
                    // Only payload is passed on. The local type has served its purpose once bit 0
                    // has been checked.
                    return ApplicantImageReviewed(
                        payload
                    )
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    // Type.TypeSerializer is not made nullable because type is non-nullable.
                    // The payload serializer is made nullable to match the nullable field.
                    return arrayOf(
                        Type.TypeSerializer,
                        Payload.PayloadSerializer.nullable
                    )
                }

                override fun serialize(encoder: Encoder, value: ApplicantImageReviewed) {
                    val output = encoder.beginStructure(descriptor)
                    // write resolves to the companion write of ApplicantImageReviewed. That is the
                    // type first, then payload if it is non-null or defaults are encoded.
                    write(value, output, descriptor)
                    output.endStructure(descriptor)
                }
            }
        }

        /**
         * Carries queue data in its payload. parse builds it directly, and the serializer below is
         * used when a caller serializes it.
         */
        @CustomSerializable
        data class ApplicantQueueStatus(
            val payload: Payload? = null
        ) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {

            /**
             * Both values are optional Longs. For example, a payload {"waitTimeSec":120} gives
             * Payload(120, null).
             */
            @CustomSerializable
            data class Payload(
                val waitTimeSec: Long? = null,
                val queuePlace: Long? = null
            ) {
                companion object {
                    fun serializer(): KSerializer<Payload> {
                        return PayloadSerializer
                    }

                    @JvmStatic
                    fun write(self: Payload, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                        // Same rule as the other payload: null values are skipped unless
                        // output.shouldEncodeElementDefault returns true for that index.
                        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.waitTimeSec != null) {
                            // Long.serializer() writes a JSON number. A null value is written only
                            // when the format encodes defaults.
                            output.encodeNullableSerializableElement(serialDesc, 0, Long.serializer(), self.waitTimeSec)
                        }
                        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.queuePlace != null) {
                            output.encodeNullableSerializableElement(serialDesc, 1, Long.serializer(), self.queuePlace)
                        }
                    }
                }

                /**
                 * Same structure as the ApplicantImageReviewed payload reader, using
                 * Long.serializer() for both elements.
                 */
                object PayloadSerializer : GeneratedSerializer<Payload> {
                    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ApplicantQueueStatus.Payload", this, 2).apply {
                        addElement("waitTimeSec", true)
                        addElement("queuePlace", true)
                    }

                    /**
                     * Any key that is not read keeps its initial null, matching the primary
                     * constructor's defaults.
                     */
                    override fun deserialize(decoder: Decoder): Payload {
                        var waitTimeSec: Long? = null
                        var queuePlace: Long? = null
                        var seen = 0
                        val input = decoder.beginStructure(descriptor)
                        if (input.decodeSequentially()) {
                            // decodeNullableSerializableElement gives null for a JSON null, so an
                            // explicit null and a missing key end up the same.
                            waitTimeSec = input.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), waitTimeSec)
                            queuePlace = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), queuePlace)
                            seen = 3
                        } else {
                            var complete = false
                            while (!complete) {
                                val index = input.decodeElementIndex(descriptor)
                                when {
                                    index == DECODE_DONE -> {
                                        complete = true
                                    }

                                    index == 0 -> {
                                        waitTimeSec = input.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), waitTimeSec)
                                        seen = seen or 0x1
                                    }

                                    index == 1 -> {
                                        queuePlace = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), queuePlace)
                                        seen = seen or 0x2
                                    }

                                    else -> throw UnknownFieldException(index)
                                }
                            }
                        }
                        input.endStructure(descriptor)
                        // The two-argument primary constructor is used, so nothing else adjusts
                        // the values that were read.
                        return Payload(
                            waitTimeSec,
                            queuePlace
                        )
                    }

                    override fun childSerializers(): Array<KSerializer<*>> {
                        return arrayOf(
                            Long.serializer().nullable,
                            Long.serializer().nullable
                        )
                    }

                    /**
                     * Opens the structure, writes the fields through the companion write, then
                     * closes it with the same descriptor.
                     */
                    override fun serialize(encoder: Encoder, value: Payload) {
                        val output = encoder.beginStructure(descriptor)
                        write(value, output, descriptor)
                        output.endStructure(descriptor)
                    }
                }
            }

            companion object {
                fun serializer(): KSerializer<ApplicantQueueStatus> {
                    return ApplicantQueueStatusSerializer
                }

                @JvmStatic
                fun write(self: ApplicantQueueStatus, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ServerMessage.write(
                        self,
                        output,
                        serialDesc
                    )
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.payload != null) {
                        // Index 1 with PayloadSerializer matches the second element and the second
                        // childSerializers entry below.
                        output.encodeNullableSerializableElement(serialDesc, 1, Payload.PayloadSerializer, self.payload)
                    }
                }
            }

            object ApplicantQueueStatusSerializer : GeneratedSerializer<ApplicantQueueStatus> {
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ApplicantQueueStatus", this, 2).apply {
                    addElement("type", false)
                    addElement("payload", true)
                }

                /**
                 * As in ApplicantImageReviewedSerializer, type is required but its decoded value
                 * is discarded. The result always has Type.APPLICANT_QUEUE_STATUS.
                 */
                override fun deserialize(decoder: Decoder): ApplicantQueueStatus {
                    var type: Type? = null
                    var payload: Payload? = null
                    var seen = 0
                    val input = decoder.beginStructure(descriptor)
                    if (input.decodeSequentially()) {
                        type = input.decodeSerializableElement(descriptor, 0, Type.TypeSerializer, type)
                        payload = input.decodeNullableSerializableElement(descriptor, 1, Payload.PayloadSerializer, payload)
                        seen = 3
                    } else {
                        var complete = false
                        while (!complete) {
                            val index = input.decodeElementIndex(descriptor)
                            when {
                                index == DECODE_DONE -> {
                                    complete = true
                                }

                                index == 0 -> {
                                    type = input.decodeSerializableElement(descriptor, 0, Type.TypeSerializer, type)
                                    seen = seen or 0x1
                                }

                                index == 1 -> {
                                    payload = input.decodeNullableSerializableElement(descriptor, 1, Payload.PayloadSerializer, payload)
                                    seen = seen or 0x2
                                }

                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                    // Reached after DECODE_DONE or after the two sequential reads. The required
                    // check follows.
                    input.endStructure(descriptor)
                    // the "type" element is required
                    if ((seen and 0x1) != 0x1) {
                        // For example, seen = 0x2 (payload only) fails the 0x1 check and reaches
                        // throwMissingFieldException.
                        throwMissingFieldException(seen, 1, descriptor)
                    }
                    // Payload alone is passed on, so the type comes from the primary constructor.
                    return ApplicantQueueStatus(
                        payload
                    )
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(
                        Type.TypeSerializer,
                        Payload.PayloadSerializer.nullable
                    )
                }

                override fun serialize(encoder: Encoder, value: ApplicantQueueStatus) {
                    val output = encoder.beginStructure(descriptor)
                    write(value, output, descriptor)
                    output.endStructure(descriptor)
                }
            }
        }

        /**
         * For each constant, the serial name equals its type string. parse compares against type,
         * while the serializers use the serial name, so a rename must change both.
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

            /**
             * No parse branch matches this string or "empty". These two tags are set by the
             * Unknown and Empty constructors, not read from input.
             */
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
        constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            seen1.let { if (1 != (it and 1)) throwMissingFieldException(it, 1, ClientMessageSerializer.descriptor); type!! }
        )

        /**
         * Holds the write that every ClientMessage subclass serializer shown here calls to put
         * type at index 0.
         */
        companion object {

            /**
             * Writes the base fields: `type` at index 0.
             */
            @JvmStatic
            fun write(self: ClientMessage, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // Type.Serializer writes the serial name. A VerifyMobilePhoneTanSuccess therefore
                // comes out of Json as {"type":"verifyMobilePhoneTanSuccess"}.
                output.encodeSerializableElement(serialDesc, 0, Type.Serializer, self.type)
            }
        }

        /**
         * The serializer for a plain ClientMessage. The subclasses below use their own serializer
         * objects with the same one-element layout.
         */
        object ClientMessageSerializer : GeneratedSerializer<ClientMessage> {
            /**
             * "type" is element index 0 because it is the first and only addElement call. The
             * count 1 given to PluginGeneratedSerialDescriptor, the indices handled in deserialize
             * and the childSerializers array must stay in step with this list.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage", this, 1).apply {
                    addElement("type", false)
                }

            override fun serialize(encoder: Encoder, value: ClientMessage) {
                // write runs between beginStructure(descriptor) and endStructure(descriptor).
                // Every path here opens and closes with the same descriptor.
                val composite = encoder.beginStructure(descriptor)
                // write receives the same descriptor that opened the structure, so index 0 lines
                // up with the type element.
                ClientMessage.write(value, composite, descriptor)
                composite.endStructure(descriptor)
            }

            override fun deserialize(decoder: Decoder): ClientMessage {
                val composite = decoder.beginStructure(descriptor)
                // bit 0 marks that "type" was read
                var seen1 = 0
                var type: Type? = null
                // There are two read paths. When decodeSequentially() is true, index 0 is read
                // once and seen1 is set to 1 outright. Otherwise indices come from
                // decodeElementIndex() one at a time until it returns DECODE_DONE.
                if (composite.decodeSequentially()) {
                    // No earlier value exists on this path, so null is passed as the old value.
                    type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, null)
                    seen1 = 1
                } else {
                    var readMore = true
                    while (readMore) {
                        // Only 0 and DECODE_DONE are accepted. Any other index throws
                        // UnknownFieldException with that index, and endStructure(descriptor) is
                        // then never called.
                        when (val index = composite.decodeElementIndex(descriptor)) {
                            DECODE_DONE -> readMore = false
                            0 -> {
                                // With a repeated type key, the last value read replaces the
                                // earlier one.
                                type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, type)
                                seen1 = seen1 or 1
                            }
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
                composite.endStructure(descriptor)
                // seen1 travels with the value, so the required-field check happens in the
                // constructor rather than here. If decodeElementIndex() returns DECODE_DONE
                // before any index, seen1 stays 0.
                return ClientMessage(seen1, type, null)
            }

            /**
             * A single entry, matching the one element in the descriptor.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Type.Serializer)
        }

        /**
         * The payload is required and non-null. The factories below build it from a Visibility
         * value string.
         */
        @Serializable
        class UserVisibilityState(val payload: Payload) : ClientMessage(Type.USER_VISIBILITY_STATE) {

            companion object {
                /**
                 * Gives a payload whose visibilityState is "visible". That is the value string of
                 * VISIBLE, not the enum itself.
                 */
                fun createVisible(): UserVisibilityState {
                    return UserVisibilityState(
                        payload = Payload(
                            visibilityState = Visibility.VISIBLE.value
                        )
                    )
                }

                /**
                 * Gives a payload whose visibilityState is "hidden", taken from HIDDEN.value.
                 */
                fun createHidden(): UserVisibilityState {
                    return UserVisibilityState(
                        payload = Payload(
                            visibilityState = Visibility.HIDDEN.value
                        )
                    )
                }
            }

            /**
             * visibilityState is a plain String, so any string is accepted here. Visibility
             * supplies the two strings the factories use.
             */
            @Serializable
            data class Payload(val visibilityState: String)

            /**
             * Each constant's value matches its serial name, so encoding the enum and encoding
             * value give the same string.
             */
            @Serializable
            enum class Visibility(val value: String) {
                @SerialName("visible")
                VISIBLE("visible"),

                @SerialName("hidden")
                HIDDEN("hidden");
            }
        }

        /**
         * Reports a screenshot to the server. The payload's name property is written under the key
         * imageId.
         */
        @Serializable
        data class ScreenshotMade(val payload: Payload) : ClientMessage(Type.SCREENSHOT_MADE) {

            /**
             * SerialName maps the Kotlin property name to the imageId key on both encode and
             * decode. When no name is given, it defaults to null.
             */
            @Serializable
            data class Payload(@SerialName("imageId") val name: String? = null)
        }

        /**
         * A type-only client message. Its hand-written serializer reads and writes just the type
         * element.
         */
        @CustomSerializable
        class CouldNotMakeScreenshot : ClientMessage {
            /**
             * The constructor for sending. It fixes the type to COULD_NOT_MAKE_SCREENSHOT.
             */
            constructor() : super(Type.COULD_NOT_MAKE_SCREENSHOT)

            /**
             * Called by the serializer's deserialize. After this check, ClientMessage's
             * seen-taking constructor repeats the bit-0 check against
             * ClientMessageSerializer.descriptor and then stores type!!.
             */
            constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    // When nothing was read, seen1 = 0 and 0 and 1 = 0, so
                    // throwMissingFieldException(0, 1, descriptor) runs. When type was read,
                    // seen1 = 1 and the call is skipped. The mask 1 covers the one required
                    // element.
                    if (1 != (it and 1)) {
                        throwMissingFieldException(it, 1, CouldNotMakeScreenshotSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): KSerializer<CouldNotMakeScreenshot> {
                    return CouldNotMakeScreenshotSerializer
                }

                @JvmStatic
                fun write(self: CouldNotMakeScreenshot, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // Delegates to the ClientMessage write, so type is the only element written.
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            /**
             * It has the same one-element layout as ClientMessageSerializer, with this class's
             * serial name.
             */
            object CouldNotMakeScreenshotSerializer : GeneratedSerializer<CouldNotMakeScreenshot> {
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.CouldNotMakeScreenshot", this, 1).apply {
                        addElement("type", false)
                    }

                override fun serialize(encoder: Encoder, value: CouldNotMakeScreenshot) {
                    val composite = encoder.beginStructure(descriptor)
                    CouldNotMakeScreenshot.write(value, composite, descriptor)
                    composite.endStructure(descriptor)
                }

                /**
                 * Reads type into a local and records bit 0. The constructor decides whether a
                 * missing type throws.
                 */
                override fun deserialize(decoder: Decoder): CouldNotMakeScreenshot {
                    val composite = decoder.beginStructure(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.decodeSequentially()) {
                        type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.decodeElementIndex(descriptor)) {
                                DECODE_DONE -> readMore = false
                                0 -> {
                                    type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                    composite.endStructure(descriptor)
                    // The null marker selects the seen-taking constructor, which performs the
                    // required check.
                    return CouldNotMakeScreenshot(seen1, type, null)
                }

                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * A type-only client message with the VERIFY_MOBILE_PHONE_TAN_RETRY_CODE type.
         */
        @CustomSerializable
        class VerifyMobilePhoneTanRetryCode : ClientMessage {
            constructor() : super(Type.VERIFY_MOBILE_PHONE_TAN_RETRY_CODE)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    // The same one-bit check applies: seen1 = 0 reaches throwMissingFieldException
                    // with this class's descriptor, and seen1 = 1 passes.
                    if (1 != (it and 1)) {
                        throwMissingFieldException(it, 1, VerifyMobilePhoneTanRetryCodeSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): KSerializer<VerifyMobilePhoneTanRetryCode> {
                    return VerifyMobilePhoneTanRetryCodeSerializer
                }

                @JvmStatic
                fun write(self: VerifyMobilePhoneTanRetryCode, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // Only type is written. The class has no other fields.
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            /**
             * It has the same structure as CouldNotMakeScreenshotSerializer, differing only in its
             * serial name and target class.
             */
            object VerifyMobilePhoneTanRetryCodeSerializer : GeneratedSerializer<VerifyMobilePhoneTanRetryCode> {
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanRetryCode", this, 1).apply {
                        addElement("type", false)
                    }

                override fun serialize(encoder: Encoder, value: VerifyMobilePhoneTanRetryCode) {
                    val composite = encoder.beginStructure(descriptor)
                    VerifyMobilePhoneTanRetryCode.write(value, composite, descriptor)
                    composite.endStructure(descriptor)
                }

                override fun deserialize(decoder: Decoder): VerifyMobilePhoneTanRetryCode {
                    val composite = decoder.beginStructure(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.decodeSequentially()) {
                        type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.decodeElementIndex(descriptor)) {
                                DECODE_DONE -> readMore = false
                                0 -> {
                                    type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                    composite.endStructure(descriptor)
                    // seen1 = 0 here, from input with no type key, leads to a missing-field
                    // exception in the constructor.
                    return VerifyMobilePhoneTanRetryCode(seen1, type, null)
                }

                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * A type-only client message with the VERIFY_MOBILE_PHONE_TAN_REQUESTED type.
         */
        @CustomSerializable
        class VerifyMobilePhoneTanRequested : ClientMessage {
            constructor() : super(Type.VERIFY_MOBILE_PHONE_TAN_REQUESTED)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    if (1 != (it and 1)) {
                        throwMissingFieldException(it, 1, VerifyMobilePhoneTanRequestedSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): KSerializer<VerifyMobilePhoneTanRequested> {
                    return VerifyMobilePhoneTanRequestedSerializer
                }

                @JvmStatic
                fun write(self: VerifyMobilePhoneTanRequested, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            /**
             * Reads and writes one required type element, as the other type-only client
             * serializers do.
             */
            object VerifyMobilePhoneTanRequestedSerializer : GeneratedSerializer<VerifyMobilePhoneTanRequested> {
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanRequested", this, 1).apply {
                        addElement("type", false)
                    }

                override fun serialize(encoder: Encoder, value: VerifyMobilePhoneTanRequested) {
                    val composite = encoder.beginStructure(descriptor)
                    VerifyMobilePhoneTanRequested.write(value, composite, descriptor)
                    composite.endStructure(descriptor)
                }

                override fun deserialize(decoder: Decoder): VerifyMobilePhoneTanRequested {
                    val composite = decoder.beginStructure(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.decodeSequentially()) {
                        type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.decodeElementIndex(descriptor)) {
                                DECODE_DONE -> readMore = false
                                0 -> {
                                    type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                    composite.endStructure(descriptor)
                    // Construction goes through the seen-taking constructor, which checks bit 0
                    // before storing the type.
                    return VerifyMobilePhoneTanRequested(seen1, type, null)
                }

                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * It shares its name and type string with the server-side CancelVerifyMobilePhoneTan, but
         * uses ClientMessage.Type and its own serializer, so the two are unrelated classes.
         */
        @CustomSerializable
        class CancelVerifyMobilePhoneTan : ClientMessage {
            constructor() : super(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    if (1 != (it and 1)) {
                        throwMissingFieldException(it, 1, CancelVerifyMobilePhoneTanSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): KSerializer<CancelVerifyMobilePhoneTan> {
                    return CancelVerifyMobilePhoneTanSerializer
                }

                @JvmStatic
                fun write(self: CancelVerifyMobilePhoneTan, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            object CancelVerifyMobilePhoneTanSerializer : GeneratedSerializer<CancelVerifyMobilePhoneTan> {
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.CancelVerifyMobilePhoneTan", this, 1).apply {
                        // The serial name above differs from the server class's, so the
                        // descriptors of the two same-named classes do not collide.
                        addElement("type", false)
                    }

                override fun serialize(encoder: Encoder, value: CancelVerifyMobilePhoneTan) {
                    val composite = encoder.beginStructure(descriptor)
                    CancelVerifyMobilePhoneTan.write(value, composite, descriptor)
                    composite.endStructure(descriptor)
                }

                override fun deserialize(decoder: Decoder): CancelVerifyMobilePhoneTan {
                    val composite = decoder.beginStructure(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.decodeSequentially()) {
                        type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.decodeElementIndex(descriptor)) {
                                DECODE_DONE -> readMore = false
                                0 -> {
                                    type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                    composite.endStructure(descriptor)
                    // A decoded instance keeps the type read from input, through ClientMessage's
                    // seen-taking constructor.
                    return CancelVerifyMobilePhoneTan(seen1, type, null)
                }

                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * A type-only client message with the VERIFY_MOBILE_PHONE_TAN_SUCCESS type.
         */
        @CustomSerializable
        class VerifyMobilePhoneTanSuccess : ClientMessage {
            constructor() : super(Type.VERIFY_MOBILE_PHONE_TAN_SUCCESS)

            constructor(seen1: Int, type: Type?, serializationConstructorMarker: SerializationConstructorMarker?) : super(
                // "type" is required; it is reported as missing before the parent constructor runs
                seen1.also {
                    if (1 != (it and 1)) {
                        throwMissingFieldException(it, 1, VerifyMobilePhoneTanSuccessSerializer.descriptor)
                    }
                },
                type,
                serializationConstructorMarker
            )

            companion object {
                fun serializer(): KSerializer<VerifyMobilePhoneTanSuccess> {
                    return VerifyMobilePhoneTanSuccessSerializer
                }

                @JvmStatic
                fun write(self: VerifyMobilePhoneTanSuccess, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ClientMessage.write(self, output, serialDesc)
                }
            }

            object VerifyMobilePhoneTanSuccessSerializer : GeneratedSerializer<VerifyMobilePhoneTanSuccess> {
                /**
                 * Adding a field to any of these classes means a second addElement call here, a
                 * count of 2 in PluginGeneratedSerialDescriptor, an index 1 branch in deserialize
                 * and a second childSerializers entry.
                 */
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage.VerifyMobilePhoneTanSuccess", this, 1).apply {
                        addElement("type", false)
                    }

                override fun serialize(encoder: Encoder, value: VerifyMobilePhoneTanSuccess) {
                    val composite = encoder.beginStructure(descriptor)
                    VerifyMobilePhoneTanSuccess.write(value, composite, descriptor)
                    composite.endStructure(descriptor)
                }

                override fun deserialize(decoder: Decoder): VerifyMobilePhoneTanSuccess {
                    val composite = decoder.beginStructure(descriptor)
                    // bit 0 marks that "type" was read
                    var seen1 = 0
                    var type: Type? = null
                    if (composite.decodeSequentially()) {
                        type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, null)
                        seen1 = 1
                    } else {
                        var readMore = true
                        while (readMore) {
                            when (val index = composite.decodeElementIndex(descriptor)) {
                                DECODE_DONE -> readMore = false
                                0 -> {
                                    type = composite.decodeSerializableElement(descriptor, 0, Type.Serializer, type)
                                    seen1 = seen1 or 1
                                }
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                    composite.endStructure(descriptor)
                    // The constructor rejects input without a type key. Input with one yields an
                    // instance holding the decoded type.
                    return VerifyMobilePhoneTanSuccess(seen1, type, null)
                }

                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Type.Serializer)
            }
        }

        /**
         * For each constant, the value string equals the serial name. Encoding goes by the serial
         * name through Type.Serializer.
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

            /**
             * The same string as ServerMessage.Type.CANCEL_VERIFY_MOBILE_PHONE_TAN, but in a
             * separate enum. A value of one type cannot stand in for the other.
             */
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
