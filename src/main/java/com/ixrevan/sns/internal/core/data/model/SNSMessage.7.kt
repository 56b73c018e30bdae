package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

abstract class SNSMessage {

    @Serializable
    open class ClientMessage(val type: Type) : SNSMessage() {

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

        @Serializable
        enum class Type {
            USER_VISIBILITY_STATE,
            SCREENSHOT_MADE;
        }
    }
}
