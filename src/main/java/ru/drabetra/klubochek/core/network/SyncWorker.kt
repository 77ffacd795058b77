/*
 * Runs as a WorkManager coroutine job that pushes pending mutations to the server only while the
 * user session is authenticated. The session check comes first, then flushPending does the work,
 * and the type of any caught exception decides between retry and success. Cancellation is rethrown
 * so WorkManager can stop the coroutine.
 */
package ru.drabetra.klubochek.core.network

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.ServerErrorException
import api.SyncException
import api.SyncInterrupt
import api.TooManyRequestsException
import app.logging.AppLogger
import app.session.Authenticated
import app.session.SessionManager
import app.sync2.PendingMutationSync
import di.InjectedWorker
import java.util.concurrent.CancellationException

@InjectedWorker
class SyncWorker(
    ctx: Context,
    params: WorkerParameters,
    private val syncManager: PendingMutationSync,
    private val sessionManager: SessionManager,
    private val logger: AppLogger,
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // Без активной сессии синхронизировать нечего — сначала дёшево проверяем
        // session-state.
        if (sessionManager.authState.value !is Authenticated) {
            logger.log("offline_sync_skipped_no_session", emptyMap())
            // Returning success ends this run without scheduling a backoff retry.
            return Result.success()
        }
        return try {
            val succeeded = syncManager.flushPending()
            // Only a positive count is logged, so a run that flushes zero mutations leaves no log
            // entry.
            if (succeeded > 0) {
                // Число отправленных отложенных мутаций пишем в журнал.
                logger.log("offline_sync_sent", mapOf("count" to succeeded.toString()))
            }
            Result.success()
        } catch (e: CancellationException) {
            // This catch must come before the generic Throwable catch, or cancellation would be
            // turned into a retry.
            throw e
        } catch (e: SyncException) {
            when (e) {
                is SyncInterrupt,
                is ServerErrorException,
                is TooManyRequestsException,
                -> {
                    // Временная ошибка — попробуем через backoff.
                    logger.log("offline_sync_retry", mapOf("error" to (e.message ?: e.javaClass.name)))
                    Result.retry()
                }
                else -> {
                    // Остальные ошибки синхронизации повтор не исправит.
                    logger.log("offline_sync_rejected", mapOf("error" to (e.message ?: e.javaClass.name)))
                    // Success here stops WorkManager from rescheduling this failure.
                    Result.success()
                }
            }
        } catch (t: Throwable) {
            // Непредвиденное падение: логируем и повторяем.
            logger.error("offline_sync_failed", mapOf("error" to (t.message ?: t.javaClass.name)))
            // Retry makes WorkManager run doWork again after its backoff delay.
            Result.retry()
        }
    }
}
