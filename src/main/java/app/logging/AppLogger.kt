package app.logging

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.support.AppCacheDirs
import java.io.File
import java.time.Instant
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.drabetra.klubochek.core.logging.LogEntry

/**
 * The app's action log: each entry is emitted on [entries] and kept in memory; [flush] appends the
 * entries not yet written to `logs/app.log` under the cache directory, one JSON line each. While
 * actions logging is switched off, only warnings and errors are kept.
 */
class AppLogger(
    private val cacheDirs: AppCacheDirs,
    private val dataStore: DataStore<Preferences>,
) {
    private val json = Json { encodeDefaults = true }
    private val nextId = AtomicLong(1)
    private val kept = ArrayList<LogEntry>()
    private var written = 0
    private val mutableEntries = MutableSharedFlow<LogEntry>(extraBufferCapacity = 64)

    /** Every entry as it is logged. */
    val entries: SharedFlow<LogEntry> = mutableEntries

    /** Whether actions (INFO entries) are logged; the settings switch, stored in the DataStore. */
    @Volatile
    var enabled: Boolean = true

    fun log(event: String, params: Map<String, String?> = emptyMap()) = log(LogLevel.INFO, "action", event, params, null)

    fun log(level: LogLevel, category: String, event: String, params: Map<String, String?>, message: String?) {
        if (level == LogLevel.INFO && !enabled) return
        val entry = LogEntry(nextId.getAndIncrement(), Instant.now().toString(), level, category, event, params.mapValues { it.value.orEmpty() }, message)
        synchronized(kept) { kept.add(entry) }
        mutableEntries.tryEmit(entry)
    }

    fun logEvent(event: String, params: Map<String, String?> = emptyMap()) = log(event, params)
    fun i(event: String, params: Map<String, String?> = emptyMap()) = log(event, params)
    fun info(event: String, params: Map<String, String?> = emptyMap()) = log(event, params)
    fun track(event: String, params: Map<String, String?> = emptyMap()) = log(event, params)
    fun event(event: String, params: Map<String, String?> = emptyMap()) = log(event, params)
    fun record(event: String, params: Map<String, String?> = emptyMap()) = log(event, params)
    fun logAction(event: String, params: Map<String, String?> = emptyMap()) = log(event, params)
    fun warn(event: String, params: Map<String, String?> = emptyMap()) = log(LogLevel.WARN, "action", event, params, null)
    fun error(event: String, params: Map<String, String?> = emptyMap()) = log(LogLevel.ERROR, "error", event, params, null)

    fun handleError(e: Throwable) =
        log(LogLevel.ERROR, "error", "error", mapOf("error" to (e.message ?: e.javaClass.name)), e.javaClass.name)

    /** A copy of the entries kept so far, oldest first. */
    fun snapshot(): List<LogEntry> = synchronized(kept) { kept.toList() }

    /** Appends the entries not yet written to the log file. */
    fun flush() {
        val pending = synchronized(kept) { kept.subList(written, kept.size).toList().also { written = kept.size } }
        if (pending.isEmpty()) return
        runCatching {
            cacheDirs.logsDir.mkdirs()
            File(cacheDirs.logsDir, "app.log").appendText(
                pending.joinToString("") { json.encodeToString(LogEntry.serializer(), it) + "\n" },
            )
        }
    }

    /** Writes the kept entries as a JSON array to a new file under `exports`; null when there are none. */
    fun exportLogs(context: Context): File? {
        val all = snapshot()
        if (all.isEmpty()) return null
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        return File(dir, "klubochek-log-${System.currentTimeMillis()}.json").apply {
            writeText(json.encodeToString(ListSerializer(LogEntry.serializer()), all))
        }
    }

    /** Stores the actions-logging switch; switching off clears the journals (kept entries and the log file), as the settings toggle tells. */
    @Suppress("UNCHECKED_CAST")
    suspend fun setEnabled(enabled: Boolean) {
        dataStore.edit(LoggingPreferenceWriter(enabled, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        if (!enabled) synchronized(kept) { kept.clear(); written = 0; File(cacheDirs.logsDir, "app.log").delete() }
    }

    /** Reads the stored actions-logging switch into [enabled]; [default] when it was never set. */
    suspend fun loadPreference(default: Boolean): Boolean {
        val stored = dataStore.data.first()[LoggingPreferences.ACTIONS_LOGGING_ENABLED] ?: default
        enabled = stored
        return stored
    }
}
