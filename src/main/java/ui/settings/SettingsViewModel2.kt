/*
 * Holds and changes the about tab's state: update checks, the action log, log export, feedback,
 * the logging switch and signing out. Every change replaces the value of one MutableStateFlow
 * through copy, so collectors see a new object each time. Longer work runs in viewModelScope
 * through helper coroutines that are handed this view model. Several internal aliases expose the
 * same flow and dependencies to those helpers. The update-check and export flags are set before
 * their coroutines launch, and the public entry points return early while those flags are set.
 */
package ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel2 @Inject constructor(
    private val actionLogger: AppLogger,
    private val session: app.session.SessionManager,
    internal val feedbackRepo: app.remote.FeedbackRepository,
    @ApplicationContext internal val context: android.content.Context,
    private val appUpdates: app.update.AppUpdateManager,
) : ViewModel() {

    /**
     * The single source of state; every alias below points at this same instance, so a write
     * through any of them is seen through all.
     */
    private val stateFlowSource = MutableStateFlow(AboutState2(false, false, null, null, null, false, false, null))
    /**
     * Exposed as the mutable flow itself rather than a read-only StateFlow, so callers can also
     * write to it.
     */
    val uiState: MutableStateFlow<AboutState2> = stateFlowSource

    init {
        // Each emission triggers a refresh, but the state takes the logger's full snapshot rather
        // than the emitted value. The collection lasts as long as viewModelScope.
        actionLogger.entries
            .onEach { entries ->
                stateFlowSource.value = stateFlowSource.value.copy(logEntries = actionLogger.snapshot())
            }
            .launchIn(viewModelScope)
    }

    fun clearMessage() {
        stateFlowSource.value = stateFlowSource.value.copy(toast = null)
    }

    // ── Members the about tab and its helpers call ────────────────────────────────────────────

    /** The state under the names the helpers of this package use. */
    @JvmField internal val state: MutableStateFlow<AboutState2> = stateFlowSource
    /**
     * These getters return the same flow as state and uiState, so helpers can use whichever name
     * they expect.
     */
    internal val settingsState: MutableStateFlow<AboutState2> get() = stateFlowSource
    internal val aboutState: MutableStateFlow<AboutState2> get() = stateFlowSource
    internal val uiStateFlow: MutableStateFlow<AboutState2> get() = stateFlowSource
    @JvmField internal val logger: app.logging.AppLogger = actionLogger

    /** The update manager, under the name the update check gives it. */
    internal val repo: app.update.AppUpdateManager get() = appUpdates

    /**
     * Runs after the first init block, reading the saved logging preference once in the background
     * and storing it as loggingEnabled.
     */
    init {
        viewModelScope.launch {
            val enabled = actionLogger.loadPreference(actionLogger.enabled)
            stateFlowSource.value = stateFlowSource.value.copy(loggingEnabled = enabled)
        }
    }

    fun onAboutTabOpened() = actionLogger.logEvent("about_tab_opened")

    /** Looks for a newer version (GET /api/app/version); a second tap waits for the first. */
    fun checkForAppUpdate() {
        // Re-entry guard: the flag is set synchronously before the launch, so a second tap that
        // arrives before the coroutine starts already returns here.
        if (stateFlowSource.value.updateChecking) return
        stateFlowSource.value = stateFlowSource.value.copy(updateChecking = true)
        viewModelScope.launch { checkUpdateCoroutine() }
    }

    fun dismissUpdateDialog() {
        stateFlowSource.value = stateFlowSource.value.copy(availableVersion = null)
    }

    /** Shows the last 100 log entries, or says the log is empty. */
    fun showLogs() {
        // With 250 entries, for example, only the last 100 (the 151st to the 250th) are kept. An
        // empty log shows a toast instead of opening the dialog.
        val entries = actionLogger.snapshot().takeLast(100)
        stateFlowSource.value = if (entries.isEmpty()) {
            stateFlowSource.value.copy(toast = "Журнал пуст")
        } else {
            stateFlowSource.value.copy(logsDialogEntries = entries)
        }
    }

    fun hideLogsDialog() {
        stateFlowSource.value = stateFlowSource.value.copy(logsDialogEntries = null)
    }

    /** Hands the log file to another app through the FileProvider. */
    fun exportLogs() {
        // Same guard as the update check: while exporting is true, further taps return here
        // instead of starting another export.
        if (stateFlowSource.value.exporting) return
        stateFlowSource.value = stateFlowSource.value.copy(exporting = true)
        viewModelScope.launch { with(LogExportAction(this@SettingsViewModel2)) { invoke() } }
    }

    fun setLoggingEnabled(enabled: Boolean) {
        viewModelScope.launch { LoggingToggleCoroutine(this@SettingsViewModel2, enabled).invoke() }
    }

    /** Sends the feedback form (POST /api/feedback) once its fields are filled in. */
    fun submitFeedback(name: String, email: String, message: String) {
        // Fields are trimmed before they are checked and sent. The checks run in order and only
        // the first failure is shown: a name of " A " trims to one character and gets the name
        // toast even if the message is also too short. The e-mail is only checked for being
        // non-empty.
        val trimmedName = name.trim()
        val trimmedEmail = email.trim()
        val trimmedMessage = message.trim()
        when {
            trimmedName.length < 2 -> stateFlowSource.value = stateFlowSource.value.copy(toast = "Имя: минимум 2 символа")
            trimmedEmail.isEmpty() -> stateFlowSource.value = stateFlowSource.value.copy(toast = "Укажите e-mail для ответа")
            trimmedMessage.length < 10 -> stateFlowSource.value = stateFlowSource.value.copy(toast = "Опишите вопрос подробнее: минимум 10 символов")
            else -> viewModelScope.launch { SubmitFeedbackCoroutine(this@SettingsViewModel2, trimmedName, trimmedEmail, trimmedMessage).invoke() }
        }
    }

    /** Back to the tab's plain state: no dialog, no message. */
    fun resetState() {
        // Carries the current loggingEnabled value over as the first argument; every other
        // argument matches the initial state built above.
        stateFlowSource.value = AboutState2(stateFlowSource.value.loggingEnabled, false, null, null, null, false, false, null)
    }

    /** Leaves the account for the sign-in screen. */
    fun switchAccount() {
        // Sign-out runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { signOutFailure() }
    }

    internal suspend fun performRefreshJob() = session.logout()


    // ── For SettingsActionLambda: its state changes and the coroutines it starts.
    fun markUpdateChecking() {
        // Together with launchUpdateCheck, this repeats the two steps of checkForAppUpdate without
        // its early return, so the caller decides whether a check is already running.
        stateFlowSource.value = stateFlowSource.value.copy(updateChecking = true)
    }

    fun launchUpdateCheck() {
        viewModelScope.launch { checkUpdateCoroutine() }
    }

    fun markExporting() {
        // Pairs with launchLogExport in the same way to split exportLogs, again without the guard.
        stateFlowSource.value = stateFlowSource.value.copy(exporting = true)
    }

    fun launchLogExport() {
        viewModelScope.launch { with(LogExportAction(this@SettingsViewModel2)) { invoke() } }
    }

    fun showToast(message: String) {
        stateFlowSource.value = stateFlowSource.value.copy(toast = message)
    }

    fun showLogEntries(entries: List<ru.drabetra.klubochek.core.logging.LogEntry>) {
        // Opens the logs dialog with the given list as it is, unlike showLogs, which keeps only
        // the last 100 entries and handles an empty log.
        stateFlowSource.value = stateFlowSource.value.copy(logsDialogEntries = entries)
    }

}
