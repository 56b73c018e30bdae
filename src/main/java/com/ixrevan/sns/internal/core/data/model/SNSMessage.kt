package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.Serializable

// Members used here but declared in the rest of the class:
//   enum ServerMessage.Type (constants EMPTY, CANCEL_VERIFY_MOBILE_PHONE_TAN, VERIFY_MOBILE_PHONE_TAN, COMPLETED)
sealed class SNSMessage {

    @Serializable
    open class ServerMessage(val type: Type) : SNSMessage() {

        class Empty : ServerMessage(Type.EMPTY)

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
    }

}
