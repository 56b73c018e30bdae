package com.ixrevan.sns.internal.core.data.model

import kotlin.jvm.JvmStatic
import unnamed.bz0
import unnamed.cv7
import unnamed.d44
import unnamed.dv7
import unnamed.f66
import unnamed.g66
import unnamed.h23
import unnamed.k72
import unnamed.ru7
import unnamed.ua9
import unnamed.yf1

/**
 * Because the class is sealed, its direct subclasses must be declared in this package and module.
 */
sealed class SNSMessage {

    /**
     * ClientMessage carries only its type. Each nested subclass fixes that type in its no-argument
     * constructor and adds no fields, so all of them share the single "type" element and differ
     * only in serial name.
     */
    @cv7
    open class ClientMessage : SNSMessage {

        val type: Type

        companion object {
            fun serializer(): d44<ClientMessage> = ClientMessageSerializer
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
    }
}
