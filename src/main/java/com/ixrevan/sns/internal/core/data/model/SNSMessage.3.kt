package com.ixrevan.sns.internal.core.data.model

import android.os.Parcelable
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import unnamed.bz0
import unnamed.cv7
import unnamed.d44
import unnamed.dv7
import unnamed.f66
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
 */
internal sealed class SNSMessage {

    /**
     * Base for messages identified only by their Type; each subclass fixes that value in its
     * no-argument constructor.
     */
    @cv7
    internal open class ServerMessage(
        val type: Type,
    ) : SNSMessage() {

        class Empty : ServerMessage(type = Type.EMPTY)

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
    }

}
