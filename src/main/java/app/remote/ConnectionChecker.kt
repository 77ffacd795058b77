/*
 * Reports whether the API answers a GET of /api/ping, trying the request up to twice and treating
 * any thrown exception as unreachable.
 */
package app.remote

import api.ApiClient
import app.sync2.PendingMutationSync
import kotlinx.serialization.json.Json

/** Проверка доступности API. */
class ConnectionChecker(
    private val api: ApiClient,
    offline: PendingMutationSync,
    json: Json,
) {
    suspend fun checkConnection(): Boolean {
        val ping =
            runCatching {
                api.getText("/api/ping")
                true
            }
        if (ping.isSuccess) return true
        // The retry's failure yields false rather than propagating.
        return runCatching {
            api.getText("/api/ping")
            true
        }.getOrDefault(false)
    }
}
