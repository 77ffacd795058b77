/*
 * Runs two repeating background loops: a notification sync every 60 seconds and, while
 * foregroundVisible is set, a demo keep-alive POST every 10 seconds. Both run in a SupervisorJob
 * scope on Dispatchers.IO, so a failing child does not cancel its siblings or the auth-state
 * observer started in init. Callers set enabled, foregroundVisible and started, then call
 * updatePolling, which starts missing loops or cancels them to match those flags. Errors inside
 * each loop are logged as analytics events instead of ending the loop, while cancellation is
 * rethrown so cancel() stops it.
 */
package app.sync

import app.http2.HttpRequestWrapper as j_2
import okhttp3.Request as g
import okhttp3.Request.Builder as u_2
import okhttp3.RequestBody.Companion.toRequestBody
import api.ApiClient
import api.RequestExecutor
import app.logging.AppLogger
import app.remote.ApiRepository
import app.session.SessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import okhttp3.Response as w_2

class ForegroundPoller(
    session: SessionManager,
    private val analytics: ApiRepository,
    internal val client: ApiClient,
    private val analytics2: AppLogger,
) {
    internal val scope: CoroutineScope
    private var pollingJob: Job? = null
    private var keepAliveJob: Job? = null
    /**
     * Volatile so a write from any thread is seen by the next updatePolling call.
     */
    @Volatile
    @JvmField
    internal var enabled: Boolean = false
    @Volatile
    @JvmField
    internal var foregroundVisible: Boolean = false
    @Volatile
    internal var started: Boolean = true

    init {
        val job: CompletableJob = SupervisorJob()
        this.scope = CoroutineScope(job + Dispatchers.IO)
        // A failure while subscribing to the auth state is swallowed, so construction still
        // succeeds.
        runCatching {
            val authState = session.authState
            authState.onEach(SessionRefreshLambda(this, null) as suspend (Any?) -> Unit).launchIn(this.scope)
        }
    }

    /**
     * Synchronized so two concurrent calls cannot both see a null or finished job and launch
     * duplicate loops. For example, enabled=true, started=true, foregroundVisible=false starts
     * only the 60-second poll and cancels any keep-alive, while enabled=false cancels both.
     */
    @Synchronized
    fun updatePolling() {
        val enabled: Boolean = this.enabled
        val started: Boolean = this.started
        if (enabled && started) {
            val job: Job? = this.pollingJob
            // A completed or cancelled job is replaced; an active one is left running, so repeated
            // calls do not stack loops.
            if (job == null || !job.isActive) {
                this.pollingJob = this.scope.launch {
                    // The first poll runs immediately, and later ones follow 60-second delays, at
                    // about 0, 60 and 120 seconds plus each sync's own duration.
                    pollForeground()
                    while (isActive) {
                        delay(60_000L)
                        pollForeground()
                    }
                }
                // This event is logged only when a new loop is launched, not on every call.
                val map = mapOf("intervalSec" to "60")
                this.analytics2.logEvent("foreground_polling_started", map)
            }
            if (this.foregroundVisible) {
                val keepAlive: Job? = this.keepAliveJob
                if (keepAlive == null || !keepAlive.isActive) {
                    this.keepAliveJob = this.scope.launch {
                        while (isActive) {
                            try {
                                val url: String = client.buildUrl("/api/auth/demo-keepalive", emptyMap())
                                val builder: u_2 = u_2()
                                builder.url(url)
                                builder.method("POST", "".toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
                                val request: g = builder.build()
                                val response: w_2 =
                                    RequestExecutor.execute(j_2(client.httpClient, request))
                                withContext(Dispatchers.IO) {
                                    client.parseResponse(response, response.code, "/api/auth/demo-keepalive", Unit.serializer(), true)
                                }
                            } catch (e: Throwable) {
                                // Cancellation is rethrown so the job stops promptly instead of
                                // being logged as an error.
                                if (e is CancellationException) {
                                    throw e
                                }
                                // An exception without a message is logged by class name; a bare
                                // IOException, for example, logs java.io.IOException.
                                val message: String = e.message ?: e.javaClass.name
                                analytics2.logEvent("demo_keepalive_error", mapOf(Pair("error", message)))
                            }
                            // The delay sits outside the try, so a failed request still waits 10
                            // seconds before the next attempt.
                            delay(10_000L)
                        }
                    }
                }
            } else {
                // When the UI is not visible, the keep-alive stops but the notification poll keeps
                // running.
                this.keepAliveJob?.cancel()
                this.keepAliveJob = null
            }
        } else {
            // When disabled or not started, both loops are cancelled and cleared, so the next call
            // with both flags true relaunches them.
            this.pollingJob?.cancel()
            this.pollingJob = null
            this.keepAliveJob?.cancel()
            this.keepAliveJob = null
        }
    }

    /**
     * Sync errors other than cancellation are logged and swallowed, so the 60-second loop survives
     * them.
     */
    internal suspend fun pollForeground() {
        try {
            this.analytics.syncNotifications()
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            val message: String = e.message ?: e.javaClass.name
            this.analytics2.logEvent("foreground_poll_error", mapOf(Pair("error", message)))
        }
    }
}
