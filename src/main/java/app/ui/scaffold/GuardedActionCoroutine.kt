package app.ui.scaffold

import action.ChoiceSelectAction
import kotlinx.coroutines.CoroutineScope
import util.CoroutineHelper

internal class GuardedActionCoroutine(
    private val host: OfflineViewModel,
    private val action: ChoiceSelectAction
) {
    suspend operator fun CoroutineScope.invoke()  {
        val target = host.mutableOffline
        // The flag stays set while the refresh and the action run. The finally block clears it
        // even on failure or cancellation.
        target.value = true

        try {
            // The outcome is ignored; the action runs even if the call failed.
            CoroutineHelper.runSuspendCatching { host.offline.refresh() }

            action.invoke()
        } finally {
            target.value = false
        }
    }
}
