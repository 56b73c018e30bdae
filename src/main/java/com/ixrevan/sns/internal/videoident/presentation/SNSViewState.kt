/*
 * Models each screen state of the video call step as a sealed hierarchy: a Loading singleton, a
 * permission-explanation state, a language picker and StepState, which carries the full content of
 * the call screen. Boolean properties on the base class derive flags from whichever subtype is
 * current, so callers can test for loading, preview or call phases without casting. StepState's
 * companion builds each phase with fixed camera, microphone, action and retry settings, and
 * callers supply only the texts, steps, room and dialogs that vary.
 */
package com.ixrevan.sns.internal.videoident.presentation

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.ixrevan.sns.core.presentation.base.viewmodel.ViewModelState
import com.ixrevan.sns.internal.core.common.ObjectUtils
import com.ixrevan.sns.internal.core.data.source.applicant.remote.LanguageItem

@Keep
internal sealed class SNSViewState : ViewModelState {

    /**
     * Singleton placeholder for the state before any step content exists; isLoading is true for it
     * and every other flag is false.
     */
    object Loading : SNSViewState()

    /**
     * Parsed as Loading or (StepState and progress), since && binds tighter than ||, and the smart
     * cast lets progress be read after the is check. For example, a PREVIEW StepState with
     * progress = true reports both isLoading and isPreview.
     */
    val isLoading: Boolean
        get() = this == Loading || this is StepState && progress
    /**
     * This and the other phase flags below are false for Loading, Permissions and
     * LanguageSelection, because only StepState carries a videoStepState.
     */
    val isPreview: Boolean
        get() = this is StepState && videoStepState == VideoStepState.PREVIEW
    /**
     * True in PREVIEW, WAITING and VIDEO_CALL but false in RECONNECTING and ERROR, so a state from
     * createError reports hasVideo = false while one from createWaiting reports true.
     */
    val hasVideo: Boolean
        get() = isPreview || isVideoCall || isWaiting
    val isVideoCall: Boolean
        get() = this is StepState && videoStepState == VideoStepState.VIDEO_CALL
    val isWaiting: Boolean
        get() = this is StepState && videoStepState == VideoStepState.WAITING
    val isError: Boolean
        get() = this is StepState && videoStepState == VideoStepState.ERROR
    val isReconnecting: Boolean
        get() = this is StepState && videoStepState == VideoStepState.RECONNECTING

    /**
     * Each value backs exactly one of the is* flags above; RECONNECTING has no factory in this
     * class, so it can only be set through the constructor or copy.
     */
    @Keep
    enum class VideoStepState {
        PREVIEW,
        WAITING,
        VIDEO_CALL,
        RECONNECTING,
        ERROR
    }

    /**
     * Only createError sets this, defaulting to GENERAL; every other factory leaves errorState
     * null.
     */
    enum class ErrorState {
        GENERAL,
        UPLOAD_ERROR
    }

    /**
     * Not a SNSViewState subtype but a value carried in StepState.exitDialog by the waiting, call
     * and error factories.
     */
    data class ConfirmExitDialog(
        val message: CharSequence?,
        val buttonPositive: CharSequence?,
        val buttonNegative: CharSequence?
    )

    /**
     * Both flags default to false and explanationDialog to null, so Permissions() means no
     * explanation is pending.
     */
    data class Permissions(
        val showCameraExplanation: Boolean = false,
        val showMicrophoneExplanation: Boolean = false,
        val explanationDialog: ExplanationDialog? = null
    ) : SNSViewState()

    /**
     * selectedLanguage is nullable and languages may be empty; neither is checked here.
     */
    data class LanguageSelection(
        val selectedLanguage: String?,
        val languages: List<LanguageItem>
    ) : SNSViewState()

    /**
     * Several fields are var, so a StepState can be changed in place after creation. Because it is
     * a data class, those vars still take part in equals and hashCode, so mutating an instance
     * changes how it compares to others. previousState can hold another StepState, which lets one
     * state refer back to an earlier one.
     */
    data class StepState(
        val videoStepState: VideoStepState,
        val errorState: ErrorState? = null,
        var progress: Boolean = false,
        val cameraEnabled: Boolean,
        val microphoneEnabled: Boolean,
        val showActions: Boolean,
        val actionsEnabled: Boolean,
        var title: CharSequence?,
        var subtitle: CharSequence?,
        val message: CharSequence?,
        val buttonAction: ButtonAction?,
        var secondaryText: CharSequence?,
        var hint: CharSequence? = null,
        val errorInfo: ErrorInfo?,
        val closeable: Boolean,
        val retryable: Boolean,
        var callRoom: CallRoom?,
        var caption: CharSequence?,
        var steps: List<SNSStepViewItem> = emptyList(),
        var preview: Bitmap? = null,
        val previousState: StepState? = null,
        var callState: AnalyticsCallState? = null,
        var exitDialog: ConfirmExitDialog? = null,
        var languageState: Factory.LanguageState? = null,
    ) : SNSViewState() {

        // Prints only the phase, progress, title and steps, with steps labelled docs, and reports
        // the preview bitmap as present or absent instead of printing it; all other fields are
        // left out.
        override fun toString(): String {
            return "${ObjectUtils.describe(this)} ($videoStepState, progress=$progress, title=$title, docs=$steps, preview=${preview != null})"
        }

        // Named companion whose factories all fix cameraEnabled, actionsEnabled and closeable to
        // true and differ in microphone, actions, retry, callState and which texts they fill.
        companion object Factory {

            /**
             * Reaches StepState only through createPreview; toString labels changeText as change.
             */
            data class LanguageState(
                val title: String?,
                val language: String?,
                val changeText: String?,
            ) {

                override fun toString() = "LanguageState(title=$title, language=$language, change=$changeText)"
            }

            /**
             * Start screen with the microphone on, actions shown as the caller asks, the
             * START_CALL button, no retry and callState PREPARING; steps and exitDialog stay at
             * their empty and null defaults.
             */
            fun createPreview(
                message: CharSequence?,
                title: CharSequence?,
                subtitle: CharSequence?,
                languageState: LanguageState? = null,
                showActions: Boolean
            ): StepState {
                return StepState(
                    videoStepState = VideoStepState.PREVIEW,
                    cameraEnabled = true,
                    microphoneEnabled = true,
                    showActions = showActions,
                    actionsEnabled = true,
                    title = title,
                    subtitle = subtitle,
                    message = message,
                    buttonAction = ButtonAction.START_CALL,
                    secondaryText = null,
                    errorInfo = null,
                    closeable = true,
                    retryable = false,
                    caption = null,
                    callRoom = null,
                    callState = AnalyticsCallState.PREPARING,
                    languageState = languageState,
                )
            }

            /**
             * Microphone off, no actions or button, a caption instead of a title, the given steps
             * and callState WAITING_FOR_OPERATOR; not retryable.
             */
            fun createWaiting(
                caption: CharSequence?,
                subtitle: CharSequence?,
                steps: List<SNSStepViewItem>,
                exitDialog: ConfirmExitDialog?
            ): StepState {
                return StepState(
                    videoStepState = VideoStepState.WAITING,
                    cameraEnabled = true,
                    microphoneEnabled = false,
                    showActions = false,
                    actionsEnabled = true,
                    title = null,
                    subtitle = subtitle,
                    message = null,
                    buttonAction = null,
                    secondaryText = null,
                    errorInfo = null,
                    closeable = true,
                    retryable = false,
                    caption = caption,
                    callRoom = null,
                    steps = steps,
                    callState = AnalyticsCallState.WAITING_FOR_OPERATOR,
                    exitDialog = exitDialog,
                )
            }

            /**
             * Same visibility as the waiting state but retryable, with the caption cleared,
             * callRoom and steps passed on, and callState IN_PROGRESS.
             */
            fun createVideoCall(
                subtitle: CharSequence?,
                callRoom: CallRoom?,
                steps: List<SNSStepViewItem>,
                exitDialog: ConfirmExitDialog?
            ): StepState {
                return StepState(
                    videoStepState = VideoStepState.VIDEO_CALL,
                    cameraEnabled = true,
                    microphoneEnabled = false,
                    showActions = false,
                    actionsEnabled = true,
                    title = null,
                    subtitle = subtitle,
                    message = null,
                    buttonAction = null,
                    secondaryText = null,
                    errorInfo = null,
                    closeable = true,
                    retryable = true,
                    caption = null,
                    callRoom = callRoom,
                    steps = steps,
                    callState = AnalyticsCallState.IN_PROGRESS,
                    exitDialog = exitDialog,
                )
            }

            /**
             * Same VIDEO_CALL phase as createVideoCall but with no room, a title instead, and
             * steps set to an empty list.
             */
            fun createVideoCallNoRoom(
                title: CharSequence?,
                subtitle: CharSequence?,
                exitDialog: ConfirmExitDialog?
            ): StepState {
                return StepState(
                    videoStepState = VideoStepState.VIDEO_CALL,
                    cameraEnabled = true,
                    microphoneEnabled = false,
                    showActions = false,
                    actionsEnabled = true,
                    title = title,
                    subtitle = subtitle,
                    message = null,
                    buttonAction = null,
                    secondaryText = null,
                    errorInfo = null,
                    closeable = true,
                    retryable = true,
                    caption = null,
                    callRoom = null,
                    steps = emptyList(),
                    callState = AnalyticsCallState.IN_PROGRESS,
                    exitDialog = exitDialog,
                )
            }

            /**
             * The only factory that sets errorState and errorInfo, which it builds from errorTitle
             * and errorDescription. Title and subtitle are null, actions and the microphone are
             * on, and callState keeps its null default. Because errorState comes first with a
             * default, callers must pass the other arguments by name to skip it.
             */
            fun createError(
                errorState: ErrorState = ErrorState.GENERAL,
                errorTitle: CharSequence?,
                errorDescription: CharSequence?,
                message: CharSequence?,
                action: ButtonAction,
                exitDialog: ConfirmExitDialog?
            ): StepState {
                return StepState(
                    videoStepState = VideoStepState.ERROR,
                    errorState = errorState,
                    cameraEnabled = true,
                    microphoneEnabled = true,
                    showActions = true,
                    actionsEnabled = true,
                    title = null,
                    subtitle = null,
                    message = message,
                    buttonAction = action,
                    secondaryText = null,
                    errorInfo = ErrorInfo(errorTitle, errorDescription),
                    closeable = true,
                    retryable = false,
                    caption = null,
                    callRoom = null,
                    steps = emptyList(),
                    exitDialog = exitDialog
                )
            }

            /**
             * VIDEO_CALL phase that shows a still preview bitmap with a button and secondaryText;
             * unlike the other call factories, the microphone and actions are on, and callRoom is
             * null.
             */
            fun createVideoCallWithPreview(
                message: CharSequence?,
                action: ButtonAction,
                secondaryText: CharSequence?,
                preview: Bitmap?,
                exitDialog: ConfirmExitDialog?
            ): StepState {
                return StepState(
                    videoStepState = VideoStepState.VIDEO_CALL,
                    cameraEnabled = true,
                    microphoneEnabled = true,
                    showActions = true,
                    actionsEnabled = true,
                    title = null,
                    subtitle = null,
                    message = message,
                    buttonAction = action,
                    secondaryText = secondaryText,
                    errorInfo = null,
                    closeable = true,
                    retryable = true,
                    caption = null,
                    callRoom = null,
                    steps = emptyList(),
                    preview = preview,
                    callState = AnalyticsCallState.IN_PROGRESS,
                    exitDialog = exitDialog,
                )
            }

        }
    }

}
