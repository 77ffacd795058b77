package app.navigation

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
    private val session: SessionManager,
    private val pinGate: PinGate,
    private val actionLogger: AppLogger,
    private val appUpdates: AppUpdateManager,
    scheduler: SyncBootstrapper,
    poller: ForegroundPoller
) : ViewModel() {
    init {
        // The update check starts once per view model instance. It is cancelled with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch {
            appUpdates.checkIfDue()
        }
    }
}
