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

@HiltViewModel
class SettingsViewModel2 @Inject constructor(
    private val actionLogger: AppLogger,
    private val session: app.session.SessionManager,
    internal val feedbackRepo: app.remote.FeedbackRepository,
    @ApplicationContext private val context: android.content.Context,
    private val appUpdates: app.update.AppUpdateManager,
) : ViewModel() {

    /**
     * Starts with every flag false and every nullable field null; arguments are positional, so
     * their order must follow AboutState2's declaration.
     */
    private val stateFlowSource = MutableStateFlow(AboutState2(false, false, null, null, null, false, false, null))
    val uiState: StateFlow<AboutState2> = stateFlowSource.asStateFlow()

    init {
        // Copies each logger emission into logEntries for the life of viewModelScope, leaving the
        // other fields unchanged.
        actionLogger.entries
            .onEach { entries ->
                stateFlowSource.value = stateFlowSource.value.copy(logEntries = actionLogger.snapshot())
            }
            .launchIn(viewModelScope)
    }

    /**
     * Resets only message to null.
     */
    fun clearMessage() {
        stateFlowSource.value = stateFlowSource.value.copy(toast = null)
    }
}
