/*
 * Wraps an ApiClient with calendar calls: reading feed status, categories and events, and
 * creating, editing, splitting, cancelling and deleting events, categories and single occurrences.
 * Interruptible writes catch SyncInterrupt, pass the HTTP method, path and the same serialized
 * body they tried to send to offline.removePending, and then return a locally built object whose
 * id is "temp-" or "c-local-" plus a random UUID, so the caller still gets a value. PATCH bodies
 * go through patchJson and withRecurrenceDefaults before sending. Cancel, restore, participant,
 * comment and feed calls have no such catch, so a SyncInterrupt from them reaches the caller.
 */
package app.remote

import api.ApiClient
import api.ServerErrorException
import api.SyncInterrupt
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import ru.drabetra.klubochek.data.models.CategoriesResponse
import ru.drabetra.klubochek.data.models.CreateEventExceptionRequest
import ru.drabetra.klubochek.data.models.CreateEventRequest
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.EventEditPatchRequest
import ru.drabetra.klubochek.data.models.EventExceptionAck
import ru.drabetra.klubochek.data.models.EventResponse
import ru.drabetra.klubochek.data.models.EventsResponse
import ru.drabetra.klubochek.data.models.SplitEventInput
import ru.drabetra.klubochek.data.models.SplitSeriesAck
import ru.drabetra.klubochek.data.models.SplitSeriesRequest
import ru.drabetra.klubochek.data.repo.CalendarFeedCreated
import ru.drabetra.klubochek.data.repo.CalendarFeedRevoked
import ru.drabetra.klubochek.data.repo.CalendarFeedStatus
import ru.drabetra.klubochek.data.repo.EventCategoryCreateRequest
import ru.drabetra.klubochek.data.repo.EventCategoryCreated
import app.support.AppCacheDirs
import app.sync2.PendingMutationSync

/**
 * Репозиторий календаря: события, категории и календарный фид; при обрыве связи запросы уходят в офлайн-очередь.
 */
class EventsApi(
    private val api: ApiClient,
    logDir: AppCacheDirs,
    private val offline: PendingMutationSync,
    private val json: Json,
) {
    fun feedUrl(token: String): String {
        // trimEnd removes every trailing slash, so a base ending in "/" or "//" still yields a
        // single slash before "api". The token is appended as given.
        val base = api.baseUrl.trimEnd('/')
        return "$base/api/calendar/feed?token=$token"
    }

    suspend fun fetchCalendarFeedStatus(): CalendarFeedStatus =
        api.get("/api/calendar/feed")

    /**
     * The server wraps the list in CategoriesResponse; only its categories field is returned.
     */
    suspend fun fetchEventCategories(): List<EventCategoryDto> =
        api.get<CategoriesResponse>("/api/events/categories").categories

    suspend fun fetchEvents(from: LocalDate, to: LocalDate): EventsResponse =
        api.get("/api/events", mapOf("from" to from.minusDays(1).toString(), "to" to to.plusDays(1).toString()))

    suspend fun createEvent(request: CreateEventRequest): Event =
        try {
            api.post<CreateEventRequest, EventResponse>("/api/events", request).event
        } catch (_: SyncInterrupt) {
            offline.removePending(
                method = "POST",
                path = "/api/events",
                body = json.encodeToString(CreateEventRequest.serializer(), request),
            )
            Event(
                id = "temp-${UUID.randomUUID()}",
                title = request.title,
                location = request.location,
                startAt = request.startAt,
                endAt = request.endAt,
                allDay = request.allDay,
                category = request.category,
                scope = request.scope,
                note = request.note,
            )
        }

    suspend fun createEventCategory(
        title: String,
        emoji: String,
        colorToken: String,
    ): EventCategoryDto {
        val body = EventCategoryCreateRequest(title = title, emoji = emoji, stripe = colorToken)
        // The request sends colorToken as stripe, and the local fallback keeps the same value in
        // stripe with custom = true.
        return try {
            api.post<EventCategoryCreateRequest, EventCategoryCreated>("/api/events/categories", body).category
        } catch (_: SyncInterrupt) {
            offline.removePending(
                method = "POST",
                path = "/api/events/categories",
                body = json.encodeToString(EventCategoryCreateRequest.serializer(), body),
            )
            // The "c-local-" key prefix differs from the "temp-" prefix used for events and acks
            // in the other catch blocks.
            EventCategoryDto(
                key = "c-local-${UUID.randomUUID()}",
                title = title,
                emoji = emoji,
                stripe = colorToken,
                custom = true,
            )
        }
    }

    suspend fun createEventException(
        eventId: String,
        request: CreateEventExceptionRequest,
    ): EventExceptionAck =
        try {
            // The response type EventExceptionAck is inferred from the function's return type.
            api.post("/api/events/$eventId/exception", request)
        } catch (_: SyncInterrupt) {
            offline.removePending(
                method = "POST",
                path = "/api/events/$eventId/exception",
                body = json.encodeToString(CreateEventExceptionRequest.serializer(), request),
            )
            EventExceptionAck(exceptionId = "temp-${UUID.randomUUID()}")
        }

    fun monthGridRange(month: YearMonth): Pair<LocalDate, LocalDate> {
        val first = month.atDay(1)
        // Сетка 42 дня начиная с ПН (возможны даты соседних месяцев).
        val origin = first.minusDays((first.dayOfWeek.value - 1).toLong())
        // Adding 41 days to the origin gives 42 dates counting both ends, six full weeks, with the
        // last one a Sunday.
        val end = origin.plusDays(41)
        return origin to end
    }

    /**
     * Явно кладёт recurrenceInterval, recurrenceWeekIndex и recurrenceUntil = null,
     * если их нет в теле PATCH.
     */
    private fun withRecurrenceDefaults(body: JsonObject): JsonObject {
        val mutable = body.toMutableMap()
        // Keys already present are left untouched, even when their value is already null; only
        // missing keys gain an explicit JsonNull.
        if ("recurrenceInterval" !in mutable) mutable["recurrenceInterval"] = JsonNull
        if ("recurrenceWeekIndex" !in mutable) mutable["recurrenceWeekIndex"] = JsonNull
        if ("recurrenceUntil" !in mutable) mutable["recurrenceUntil"] = JsonNull
        return JsonObject(mutable)
    }

    suspend fun updateEvent(id: String, request: EventEditPatchRequest) {
        // kotlinx omits properties at their default value unless encodeDefaults is set, and
        // patchJson does not set it, so defaults such as recurrence fields may be missing until
        // withRecurrenceDefaults adds them. The cast assumes the serializer produces a JSON
        // object.
        val body = withRecurrenceDefaults(patchJson.encodeToJsonElement(EventEditPatchRequest.serializer(), request) as JsonObject).toString()
        try {
            api.patch("/api/events/$id", body)
        } catch (_: SyncInterrupt) {
            // The exact string that was sent, not the request object, is handed over, so the
            // recurrence nulls are kept.
            offline.removePending("PATCH", "/api/events/$id", body)
        }
    }

    /**
     * PATCH /api/events/{id} с recurrence-defaults, но без поля location.
     * При [omitStartAt] из тела убирается и startAt.
     */
    suspend fun updateEventFields(id: String, request: EventEditPatchRequest, omitStartAt: Boolean) {
        val full = withRecurrenceDefaults(patchJson.encodeToJsonElement(EventEditPatchRequest.serializer(), request) as JsonObject)
        val mutable = full.toMutableMap()
        // location is removed after the defaults are added, so the three recurrence keys stay in
        // the body.
        mutable.remove("location")
        if (omitStartAt) mutable.remove("startAt")
        // Keys are written inside quotes without escaping, and each value is rendered by
        // JsonElement.toString, which produces JSON text, so nested objects and nulls come out as
        // valid JSON.
        val body = mutable.entries.joinToString(separator = ",", prefix = "{", postfix = "}") { "\"${it.key}\":${it.value}" }
        try {
            api.patch("/api/events/$id", body)
        } catch (_: SyncInterrupt) {
            offline.removePending("PATCH", "/api/events/$id", body)
        }
    }

    suspend fun splitSeries(
        id: String,
        fromOriginalStart: String,
        scope: String,
        input: SplitEventInput?,
    ): SplitSeriesAck {
        // The scope parameter is sent as action and fromOriginalStart as fromStart. A null input
        // leaves event null in the request.
        val body = SplitSeriesRequest(fromStart = fromOriginalStart, action = scope, event = input)
        return try {
            api.post("/api/events/$id/split", body)
        } catch (_: SyncInterrupt) {
            offline.removePending(
                method = "POST",
                path = "/api/events/$id/split",
                body = json.encodeToString(SplitSeriesRequest.serializer(), body),
            )
            // The fallback ack carries only a temporary newSeriesId, so callers cannot tell from
            // it which occurrences were moved.
            SplitSeriesAck(newSeriesId = "temp-${UUID.randomUUID()}")
        }
    }

    suspend fun cancelEventOccurrence(id: String, originalStart: String) {
        // A null replacement makes this exception a cancellation of the occurrence, not a move.
        val request = CreateEventExceptionRequest(originalStart = originalStart, replacement = null)
        try {
            // Unit is the expected response type here, so the server reply is not read into any
            // model.
            api.post<CreateEventExceptionRequest, Unit>("/api/events/$id/exception", request)
        } catch (_: SyncInterrupt) {
            offline.removePending(
                method = "POST",
                path = "/api/events/$id/exception",
                body = json.encodeToString(CreateEventExceptionRequest.serializer(), request),
            )
        } catch (e: ServerErrorException) {
            // A null message makes the comparison with true fail, so the exception is rethrown;
            // only a message containing this exact text is swallowed.
            if (e.message?.contains("ok=true без data") != true) throw e
        }
    }

    suspend fun deleteEvent(id: String) {
        try {
            api.delete<Unit>("/api/events/$id")
        } catch (_: SyncInterrupt) {
            // DELETE has no body, so null is passed in its place.
            offline.removePending("DELETE", "/api/events/$id", null)
        } catch (e: ServerErrorException) {
            // Ответ «ok=true без data» считается успешным удалением;
            // прочие серверные ошибки пробрасываются дальше.
            if (e.message?.contains("ok=true без data") != true) throw e
        }
    }

    /** Marks the event (a series as a whole) cancelled; it stays on the calendar. */
    suspend fun cancelEvent(id: String): Event =
        api.post<Map<String, String>, EventResponse>("/api/events/$id/cancel", emptyMap()).event

    suspend fun restoreEvent(id: String): Event =
        api.post<Map<String, String>, EventResponse>("/api/events/$id/restore", emptyMap()).event

    /** A participant's answer to the invitation; the event comes back with its participants. */
    suspend fun setEventParticipantStatus(eventId: String, userId: String, status: String): Event =
        api.put<Map<String, String>, EventResponse>("/api/events/$eventId/participants/$userId", mapOf("status" to status)).event

    suspend fun addEventComment(eventId: String, text: String): Event =
        api.post<Map<String, String>, EventResponse>("/api/events/$eventId/comments", mapOf("text" to text)).event

    /**
     * An empty map is sent so the POST carries an empty JSON object instead of no body.
     */
    suspend fun createCalendarFeed(): CalendarFeedCreated = api.post("/api/calendar/feed", emptyMap<String, String>())

    suspend fun revokeCalendarFeed(): CalendarFeedRevoked = api.delete<CalendarFeedRevoked>("/api/calendar/feed")

    suspend fun deleteEventCategory(id: String) {
        try {
            api.delete<Unit>("/api/events/categories/$id")
        } catch (_: SyncInterrupt) {
            offline.removePending("DELETE", "/api/events/categories/$id", null)
        } catch (e: ServerErrorException) {
            // Same filter as in deleteEvent: only a message containing "ok=true без data" counts
            // as success, and any other ServerErrorException, including one with no message, is
            // rethrown.
            if (e.message?.contains("ok=true без data") != true) throw e
        }
    }

    /**
     * ignoreUnknownKeys only changes decoding; here the instance is used only to encode patch
     * bodies, so encoding follows library defaults.
     */
    private val patchJson: Json = Json { ignoreUnknownKeys = true }
}
