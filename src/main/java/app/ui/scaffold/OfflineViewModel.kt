/*
 * Hilt-built view model that holds the injected PendingMutationSync and an offline flag starting
 * false, which offlineState exposes read-only through offlineFlow.
 */
package app.ui.scaffold

import androidx.lifecycle.ViewModel
import app.sync2.PendingMutationSync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class OfflineViewModel @Inject constructor(val offline: PendingMutationSync) : ViewModel() {
    val offlineFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val offlineState: StateFlow<Boolean> = offlineFlow.asStateFlow()
}
