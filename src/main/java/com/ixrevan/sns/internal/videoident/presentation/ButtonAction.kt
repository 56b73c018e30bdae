/*
 * The action a state's button triggers; the only one is starting a call.
 */
package com.ixrevan.sns.internal.videoident.presentation

enum class ButtonAction {
    START_CALL,
}
