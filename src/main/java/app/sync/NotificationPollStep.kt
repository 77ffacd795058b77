/*
 * Syncs notifications once for a worker, logs the returned fresh count, and reports success; sync
 * exceptions propagate uncaught.
 */
package app.sync

import androidx.work.ListenableWorker.Result as v_2
import ru.drabetra.klubochek.core.notifications.NotificationPollWorker

suspend fun NotificationPollStep(worker: NotificationPollWorker): v_2 {
    val fresh: Int = worker.repo.syncNotifications()
    worker.logger.logEvent("notifications_polled", mapOf(Pair("fresh", fresh.toString())))
    return v_2.success()
}
