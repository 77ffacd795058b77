/*
 * The one-shot events the settings view model sends to the screen (SettingsScreen collects them;
 * it names the type SettingsEvent).
 */
package ui.settings

abstract class UiEvent {
    /** A snackbar message. */
    data class ShowMessage(val message: String) : UiEvent()

    /** Nothing to show; sent after the account is deleted. */
    object Idle : UiEvent()

    /** The confirmation mail went out. */
    object EmailVerificationSent : UiEvent()

    /** A screenshot to offer to the developers. */
    class ShareReport(val screenshotData: ByteArray) : UiEvent()

    /** Server log lines to show. */
    data class ShowLogs(val lines: List<String>) : UiEvent()

    /** Log text to hand to another app. */
    data class ShareLogsToApp(val content: String) : UiEvent()
}

/** 2FA is on; [enabled] carries the backup codes to show once. */
class TwoFactorEnabledEvent(val enabled: ru.drabetra.klubochek.data.repo.TwoFactorEnabled) : UiEvent()

/** The security state was read again. */
object SecurityRefreshed : UiEvent()
