package com.ixrevan.sns.internal.core.data.model

import kotlin.jvm.JvmStatic
import unnamed.az0
import unnamed.bz0
import unnamed.cv7
import unnamed.d44
import unnamed.dv7
import unnamed.f66
import unnamed.g66
import unnamed.h23
import unnamed.k72
import unnamed.nf8
import unnamed.ru7
import unnamed.ua9
import unnamed.wa0
import unnamed.yf1

/**
 * Sealed, so every direct subclass is declared in this file and a `when` over SNSMessage can be
 * exhaustive.
 */
sealed class SNSMessage {

    /**
     * Each subclass fixes `type` through its no-argument or payload constructor; only the
     * seen-mask constructors take `type` from decoded input.
     */
    @cv7
    open class ServerMessage(val type: Type) : SNSMessage() {

        /** ********** EMPTY ********* */
        class Empty : ServerMessage(Type.EMPTY)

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
    }
}
