/*
 * One observer class serves two targets, and kind decides which. Kind 0 casts the target to the
 * application and switches its foreground poller. Any other kind casts it to PinGate and handles
 * the idle lock. For PinGate, onStop records when the app went to the background, and onStart
 * measures the time since then. If kind and target don't match, the cast throws a
 * ClassCastException.
 */
package app.di

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.session.PinGate
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.KlubochekApplication

class LifecycleObserver(
    private val target: Any,
    private val kind: Int,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val app = target as KlubochekApplication
                val poller = app.foregroundPoller
                // started must be set before updatePolling so that it sees the new foreground
                // state.
                poller.started = true
                poller.updatePolling()
            }

            else -> {
                val gate = target as PinGate
                if (gate.pinEnabled || gate.totpEnabled) {
                    val now = SystemClock.elapsedRealtime()
                    // For example, a stop at 1,000,000 ms and a start at 1,950,000 ms give 950,000
                    // ms. That is at least 900,000, so the gate locks and logs idleSec 950. Before
                    // any onStop, lockedAtMillis is 0, so idleMs is the whole time since boot.
                    val idleMs = now - gate.lockedAtMillis
                    // 15 minutes
                    if (idleMs >= 900_000L) {
                        gate.lockedFlag.value = true
                        gate.logger.log(
                            "pin_gate_locked_after_idle",
                            mapOf("idleSec" to (idleMs / 1000).toString()),
                        )
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val app = target as KlubochekApplication
                val poller = app.foregroundPoller
                poller.started = false
                // When polling is enabled, one last poll is launched before updatePolling runs
                // with started false.
                if (poller.enabled) {
                    poller.scope.launch { poller.pollForeground() }
                }
                poller.updatePolling()
            }

            else -> {
                val gate = target as PinGate
                // Uses the same elapsedRealtime clock as onStart, so wall-clock changes don't
                // affect the idle check.
                gate.lockedAtMillis = SystemClock.elapsedRealtime()
            }
        }
    }
}
