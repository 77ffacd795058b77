/*
 * Wraps the note endpoints of the API and unwraps the notes and note fields of the response
 * envelopes. Create, update and delete catch SyncInterrupt and pass the same method, path and
 * JSON-encoded body to removePending on the shared PendingMutationSync. Companion helpers escape
 * text for Markdown and CSV and format timestamps.
 */
package app.remote

import api.ApiClient
import api.ServerErrorException as ApiException
import api.SyncInterrupt
import app.sync2.PendingMutationSync
import app.support.AppCacheDirs
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.drabetra.klubochek.data.models.CreateNoteRequest
import ru.drabetra.klubochek.data.models.Note
import ru.drabetra.klubochek.data.models.NoteResponse
import ru.drabetra.klubochek.data.models.NotesResponse
import ru.drabetra.klubochek.data.models.UpdateNoteRequest
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

class NotesRepository(
    private val api: ApiClient,
    private val logDir: AppCacheDirs,
    private val offline: PendingMutationSync,
    private val json: Json,
) {
    suspend fun getNotes(): List<Note> =
        api.request(
            "GET",
            "/api/notes",
            serializer = NotesResponse.serializer(),
        ).notes

    /**
     * On SyncInterrupt the caller still gets a Note with a "temp-" prefixed random UUID id, one
     * current UTC instant for both timestamps, and title, content and pinned copied from the
     * request.
     */
    suspend fun createNote(body: CreateNoteRequest): Note =
        try {
            api.request("POST", "/api/notes", body = body, serializer = NoteResponse.serializer()).note
        } catch (e: SyncInterrupt) {
            offline.removePending("POST", "/api/notes", json.encodeToString(CreateNoteRequest.serializer(), body))
            val now = Instant.now().toString()
            Note(
                id = "temp-${UUID.randomUUID()}",
                title = body.title,
                content = body.content,
                createdAt = now,
                updatedAt = now,
                pinned = body.pinned,
            )
        }

    suspend fun updateNote(
        id: String,
        body: UpdateNoteRequest,
    ) {
        try {
            api.request("PATCH", "/api/notes/$id", body = body, serializer = Unit.serializer())
        } catch (e: SyncInterrupt) {
            // An interrupted PATCH returns normally, so callers cannot tell it from success.
            offline.removePending("PATCH", "/api/notes/$id", json.encodeToString(UpdateNoteRequest.serializer(), body))
        }
    }

    suspend fun deleteNote(id: String) {
        try {
            api.request("DELETE", "/api/notes/$id", serializer = Unit.serializer())
        } catch (e: SyncInterrupt) {
            // DELETE sends no body, so null is passed as the payload.
            offline.removePending("DELETE", "/api/notes/$id", null)
        } catch (e: ApiException) {
            // A successful response without data still means the note was deleted
            if (e.message?.contains("ok=true без data") != true) throw e
        }
    }

    companion object {
        /**
         * Puts a backslash before each #, *, _, ~, backtick, > or backslash, e.g. a*b becomes
         * a\*b.
         */
        fun escapeMarkdown(text: String): String =
            text.replace(Regex("([#*_~`>\\\\])")) {
                "\\${it.value}"
            }

        fun csvEscape(text: String): String {
            val escaped =
                text
                    .replace("\"", "\"\"")
                    .replace(Regex("[\\r\\n]+"), " ")
            // After quotes are doubled and each run of line breaks becomes one space, a leading =,
            // +, -, @ or tab gets an apostrophe, e.g. =1+1 ends up as "'=1+1".
            val needsProtection = Regex("^[=+\\-@\\t\\r]").containsMatchIn(escaped)
            val safe = if (needsProtection) "'$escaped" else escaped
            return "\"$safe\""
        }

        /**
         * Renders an ISO-8601 instant in the device's default zone as day.month.year
         * hours:minutes; unparseable input comes back unchanged.
         */
        fun formatDate(isoDate: String): String {
            return try {
                val date = Instant.parse(isoDate)
                val zone = ZoneId.systemDefault()
                val df = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale("ru", "RU"))
                date.atZone(zone).format(df)
            } catch (e: Throwable) {
                isoDate
            }
        }
    }
}
