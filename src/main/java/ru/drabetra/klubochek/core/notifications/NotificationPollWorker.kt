/*
 * Runs as a WorkManager coroutine job that fetches notifications through the repository. Any
 * failure is logged as an error and leads to a retry, unless the session has expired.
 */
package ru.drabetra.klubochek.core.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.SessionExpiredException
import app.logging.AppLogger
import app.remote.ApiRepository
import app.sync.NotificationPoster
import di.InjectedWorker
import app.util.runSuspendCatching

@InjectedWorker
class NotificationPollWorker(
    ctx: Context,
    params: WorkerParameters,
    internal val repo: ApiRepository,
    poster: NotificationPoster,
    internal val logger: AppLogger,
) : CoroutineWorker(ctx, params) {

    /**
     * Errors thrown by syncNotifications are handled in getOrElse below instead of escaping
     * doWork.
     */
    override suspend fun doWork(): Result = runSuspendCatching {
        repo.syncNotifications()
        // Success depends only on syncNotifications not throwing.
        Result.success()
    }.getOrElse { t ->
        val reason = t.message ?: t.javaClass.name
        // The class name is logged when the exception carries no message.
        logger.error("notifications_poll_failed", mapOf("error" to reason))
        // Истёкшую сессию повтор не исправит, поэтому повторы не планируем.
        if (t is SessionExpiredException) Result.success() else Result.retry()
    }
}
