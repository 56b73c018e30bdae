package com.ixrevan.sns.internal.core.data.model

import kotlin.jvm.JvmStatic
import unnamed.bz0
import unnamed.cv7
import unnamed.d44
import unnamed.f66
import unnamed.fl4
import unnamed.g66
import unnamed.h23
import unnamed.k72
import unnamed.nf8
import unnamed.ru7
import unnamed.ua9
import unnamed.wa0
import unnamed.yf1

sealed class SNSMessage {

    @cv7
    open class ServerMessage(val type: Type) : SNSMessage() {

        /**
         * Empty declares no serializer of its own in this file, unlike the other subclasses.
         */
        class Empty : ServerMessage(Type.EMPTY)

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
    }
}
