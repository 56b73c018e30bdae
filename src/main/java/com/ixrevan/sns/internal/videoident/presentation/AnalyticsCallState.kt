package com.ixrevan.sns.internal.videoident.presentation

/**
 * The stage of the video call, as analytics reports it.
 */
enum class AnalyticsCallState {
    /**
     * Follows the call from preparing to waiting to in progress. An error state reports none of
     * them.
     */
    PREPARING,
    WAITING_FOR_OPERATOR,
    IN_PROGRESS,
}
