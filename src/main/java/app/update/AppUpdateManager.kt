/*
 * Checks the server for a newer app version and publishes the result in updateInfo. It throttles
 * checks with a timestamp kept in SharedPreferences and remembers the version the user dismissed.
 * fetchLatestVersion sends the current version, decodes the reply, records the check time,
 * compares dotted versions numerically and sets updateInfo to the update or to null. checkIfDue
 * wraps it with the time gate and catches failures.
 */
package app.update

import android.content.Context
import api.ApiClient
import api.RequestExecutor
import app.coroutines.CoroutineHelper
import app.http2.HttpRequestWrapper
import app.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.core.update.AppUpdateManager.AppVersionInfo
import kotlin.math.max

class AppUpdateManager(
    private val api: ApiClient,
    private val logger: AppLogger,
    context: Context
) {
    /**
     * These prefs hold last_check_at and dismissed_version.
     */
    private val prefs = context.getSharedPreferences("klubochek_update", Context.MODE_PRIVATE)

    private val _updateInfo = MutableStateFlow<UpdateInfo?>(null)
    val updateInfo: StateFlow<UpdateInfo?> = _updateInfo.asStateFlow()

    /**
     * Seeded from prefs, so a dismissal survives restarts.
     */
    private val _dismissedVersion = MutableStateFlow<String?>(prefs.getString("dismissed_version", null))
    val dismissedVersion: StateFlow<String?> = _dismissedVersion.asStateFlow()

    suspend fun checkIfDue() {
        // A missing timestamp reads as 0, so the first call fetches.
        val lastCheck = prefs.getLong("last_check_at", 0L)
        // Checks at most once every six hours
        if (System.currentTimeMillis() - lastCheck < 6 * 60 * 60 * 1000) return
        // Failures are swallowed, and since last_check_at is written only after a successful
        // decode, a failed check retries on the next call.
        CoroutineHelper.runCatchingSuspend { fetchLatestVersion() }
    }

    /** Opens the APK download in the browser; logs the tap even when no app can open it. */
    fun startDownload(info: UpdateInfo, context: Context) {
        logger.track("apk_update_download_opened", mapOf("version" to info.version))
        runCatching {
            context.startActivity(
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(apkDownloadUrl()))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** Remembers the dismissed version, so the banner stays hidden until a newer one comes. */
    fun dismiss(info: UpdateInfo) {
        prefs.edit().putString("dismissed_version", info.version).apply()
        _dismissedVersion.value = info.version
    }

    fun apkDownloadUrl(): String {
        // Trailing slashes are trimmed, so a base URL ending in '/' still gives a single slash
        // before api.
        return api.baseUrl.trimEnd('/') + "/api/download/apk"
    }

    suspend fun fetchLatestVersion(): UpdateInfo? {
        // This version is sent as the current parameter and is also the baseline for the
        // comparison below.
        val currentVersion = "1.0.48"
        val params = mapOf("current" to currentVersion)
        val url = api.buildUrl("/api/app/version", params)
        val request = api.buildRequest("GET", url)
        val response = RequestExecutor.execute(HttpRequestWrapper(api.httpClient, request))
        val code = response.code
        val serializer = AppVersionInfo.serializer()
        val info = withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, "/api/app/version", serializer)
        }
        // The time is recorded whether or not an update is found.
        prefs.edit().putLong("last_check_at", System.currentTimeMillis()).apply()
        val newVersion = info.version
        val result = if (info.available && newVersion != null && newVersion.isNotBlank()) {
            // Non-numeric parts count as 0, so "1.0.49-beta" becomes [1, 0, 0] and is not newer
            // than 1.0.48.
            val newParts = newVersion.split('.').map { it.toIntOrNull() ?: 0 }
            val currentParts = currentVersion.split('.').map { it.toIntOrNull() ?: 0 }
            var hasNewer = false
            for (i in 0 until max(newParts.size, currentParts.size)) {
                val n = newParts.getOrElse(i) { 0 }
                val c = currentParts.getOrElse(i) { 0 }
                if (n != c) {
                    if (n > c) hasNewer = true
                    break
                }
            }
            if (hasNewer) {
                UpdateInfo(newVersion, info.sizeBytes, info.sha256, info.forceUpdate)
            } else null
        } else null
        // A null result clears any update published earlier.
        _updateInfo.value = result
        result?.version?.let { v -> logger.logEvent("app_update_available", mapOf("version" to v)) }
        return result
    }
}
