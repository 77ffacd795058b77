/*
 * Starts or stops a periodic notification poll in WorkManager in response to session state
 * changes. One unique work name is used, so a later cancel reaches the job an earlier enqueue
 * created.
 */
package app.sync

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.session.AuthState
import app.session.Authenticated
import app.session.SessionActive
import app.session.SessionLoggedOut
import ru.drabetra.klubochek.core.notifications.NotificationPollWorker
import java.util.concurrent.TimeUnit

class PollScheduler(
    private val bootstrapper: SyncBootstrapper,
) {
    fun onAuthState(authState: AuthState) {
        when (authState) {
            is Authenticated -> {
                try {
                    // Fifteen minutes is WorkManager's minimum periodic interval, and the job runs
                    // only while a network connection is available.
                    val request = PeriodicWorkRequestBuilder<NotificationPollWorker>(15, TimeUnit.MINUTES)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .build()

                    // KEEP leaves an already enqueued job and its timing untouched, so repeated
                    // Authenticated states do not restart the period.
                    WorkManager.getInstance(bootstrapper.context).enqueueUniquePeriodicWork(
                        "klubochek_notifications_poll",
                        ExistingPeriodicWorkPolicy.KEEP,
                        request
                    )
                } catch (e: Throwable) {
                    // Scheduling failures are ignored
                }
            }
            // Cancelling does nothing when no work with this name is enqueued.
            SessionLoggedOut, SessionActive -> {
                // Stop polling
                try {
                    WorkManager.getInstance(bootstrapper.context).cancelUniqueWork("klubochek_notifications_poll")
                } catch (e: Throwable) {
                    // Cancellation failures are ignored
                }
            }
        }
    }
}
