/*
 * Wraps an action as a suspend block that raises the host's offlineFlow, refreshes host.offline
 * and then runs the action.
 */
package app.ui.scaffold

import app.functions.ZeroArgFunction as ChoiceSelectAction
import kotlinx.coroutines.CoroutineScope
import app.coroutines.CoroutineHelper

internal class GuardedActionCoroutine(
    private val host: OfflineViewModel,
    private val action: ChoiceSelectAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        val target = host.offlineFlow
        target.value = true

        try {
            // The outcome is ignored; the action runs even if the call failed.
            CoroutineHelper.runSuspendCatching { host.offline.refresh() }

            action.invoke()
        } finally {
            // Cleared in finally so the flag drops even when the action throws or is cancelled.
            target.value = false
        }
    }
}
