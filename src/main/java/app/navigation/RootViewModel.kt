/*
 * Root view model that Hilt fills with session, PIN, logging, update and sync services; on
 * creation it starts an update check, and it tracks which root dialogs are showing.
 */
package app.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PinGate
import app.session.SessionManager
import app.logging.AppLogger
import app.update.AppUpdateManager
import app.sync.ForegroundPoller
import app.sync.SyncBootstrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RootViewModel @Inject constructor(
    val session: SessionManager,
    val pinGate: PinGate,
    private val actionLogger: AppLogger,
    val appUpdates: AppUpdateManager,
    scheduler: SyncBootstrapper,
    poller: ForegroundPoller
) : ViewModel() {
    init {
        // Runs in viewModelScope, so the check is cancelled if the view model is cleared first.
        viewModelScope.launch {
            appUpdates.checkIfDue()
        }
    }

    /** The root dialogs that back at the root closes, one per press. */
    data class DialogState(val info: String? = null, val confirm: String? = null, val prompt: String? = null)

    /**
     * Backed by Compose state, so readers recompose when it changes; only this class can replace
     * it.
     */
    var dialogState by mutableStateOf(DialogState())
        private set

    /**
     * Each hide clears one field through copy and leaves the other two dialogs as they were.
     */
    fun hideInfo() { dialogState = dialogState.copy(info = null) }

    fun hideConfirm() { dialogState = dialogState.copy(confirm = null) }

    fun hidePrompt() { dialogState = dialogState.copy(prompt = null) }
}
