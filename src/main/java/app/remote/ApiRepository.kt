/*
 * Wraps the app's HTTP endpoints for the notification feed, digest state, linked messengers and
 * notification preferences. Each one is a suspend call that builds an OkHttp request through the
 * shared ApiClient, awaits it, and decodes the body with that client's serializer.
 * syncNotifications is the only stateful path. It fetches the feed and posts unread items through
 * NotificationPoster, keeping a per-user createdAt cursor in SharedPreferences so that only items
 * newer than the previous sync are shown. When no user id can be read, it falls back to
 * VisibilityFilter, whose posted ids are exposed through postedIds.
 */
package app.remote

import android.content.Context
import api.ApiClient
import api.JSON_MEDIA_TYPE
import api.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import app.logging.AppLogger
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.models.DigestStateAck
import ru.drabetra.klubochek.data.models.NotificationPrefs
import ru.drabetra.klubochek.data.models.NotificationsResponse
import ru.drabetra.klubochek.data.repo.DigestSendRequest
import ru.drabetra.klubochek.data.repo.DigestSentAck
import ru.drabetra.klubochek.data.repo.MarkReadRequest
import ru.drabetra.klubochek.data.repo.MessengerConnectRequest
import ru.drabetra.klubochek.data.repo.MessengerDto
import ru.drabetra.klubochek.data.repo.MessengerTestRequest
import ru.drabetra.klubochek.data.repo.MessengersResponse
import ru.drabetra.klubochek.data.repo.NotificationPrefsResponse
import ru.drabetra.klubochek.data.repo.PartialPrefsRequest
import ru.drabetra.klubochek.data.repo.UnlinkMessengerRequest
import ru.drabetra.klubochek.data.repo.UpdateDigestRequest
import app.session.LastUserStore
import app.sync.NotificationPoster
import app.util.suspendRunCatching

class ApiRepository(
    val context: Context,
    private val api: ApiClient,
    private val poster: NotificationPoster,
    private val ownerStore: LastUserStore,
    private val logger: AppLogger,
) {
    /**
     * Consulted by syncNotifications only when no user id is available.
     */
    private val visibilityFilter = VisibilityFilter()
    /**
     * Reads through to the filter on every access instead of keeping a set of its own.
     */
    val postedIds: MutableSet<String> get() = visibilityFilter.postedIds

    suspend fun fetchNotifications(): NotificationsResponse {
        val path = "/api/notifications"
        val request = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val response = api.client.newCall(request).await()
        val code = response.code
        // The status code is captured first, and then decoding runs on Dispatchers.IO; every call
        // below follows the same pattern.
        return withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, NotificationsResponse.serializer())
        }
    }

    /**
     * Returns how many notifications were handed to the poster. It returns 0 for a failed fetch,
     * an empty feed or a user's first run.
     */
    suspend fun syncNotifications(): Int {
        // If the fetch fails, nothing is stored and nothing is posted.
        val feed = suspendRunCatching { fetchNotifications() }.getOrNull() ?: return 0
        // A failed or null read becomes an empty id, which selects the filter-based branch below.
        val userId = suspendRunCatching { ownerStore.readLastUserId() }.getOrNull() ?: ""

        if (feed.notifications.isEmpty()) {
            // Пустая лента - сбрасываем cursor аккаунта.
            if (userId.isNotEmpty()) {
                // Stores an empty string rather than removing the key, so the next non-empty feed
                // skips the baseline step. Every non-empty createdAt compares greater than the
                // empty string, so all unread items in that feed get posted. runCatching swallows
                // any preferences failure.
                runCatching {
                    context.getSharedPreferences("klubochek_posted", Context.MODE_PRIVATE)
                        .edit()
                        .putString("cursor_$userId", "")
                        .apply()
                }
            }
            return 0
        }

        var postedCount = 0
        // This is the newest timestamp only because the feed arrives ordered newest first.
        val newestCreatedAt = feed.notifications.first().createdAt

        if (userId.isNotEmpty()) {
            val prefs = context.getSharedPreferences("klubochek_posted", Context.MODE_PRIVATE)
            val cursorKey = "cursor_$userId"
            val lastCursor = prefs.getString(cursorKey, null)

            // The first sync for an account only records the cursor. Nothing already in the feed
            // is shown, so a fresh install does not flood the shade.
            if (lastCursor == null) {
                // Первый прогон для аккаунта - фиксируем baseline без post'ов.
                prefs.edit().putString(cursorKey, newestCreatedAt).apply()
                logger.log(
                    "notifications_baseline",
                    mapOf(
                        "userId" to userId,
                        "feedSize" to feed.notifications.size.toString(),
                    ),
                )
                return 0
            }

            // Cursor по createdAt: лента идёт от новых к старым,
            // поэтому свежие - всё непрочитанное с createdAt > cursor.
            val fresh = feed.notifications.filter {
                // Timestamps are compared as strings, which follows time order only while every
                // createdAt uses the same fixed-width format. For example, with cursor T5, an
                // unread item at T7 is posted and one at T3 is not. Items already read are skipped
                // even when they are newer.
                it.readAt == null && it.createdAt > lastCursor
            }

            // The cursor advances before anything is posted, so items from this feed are not
            // selected again on the next sync, even if posting stops partway.
            prefs.edit().putString(cursorKey, newestCreatedAt).apply()

            for (notification in fresh) {
                // Clearing the sign bit maps the string hash into 0..Int.MAX_VALUE for the
                // poster's Int id; a hash of -5 becomes 2147483643. Different ids can share a
                // hash, and then they get the same Int id.
                val notifId = notification.id.hashCode() and 0x7FFFFFFF
                // A null detail is sent as an empty deep link.
                poster.showNotification(
                    id = notifId,
                    title = notification.title,
                    message = notification.body,
                    deepLink = notification.detail ?: "",
                    type = notification.channel,
                )
                postedCount++
            }
        } else {
            // userId пустой -> деградируемся на visibilityFilter.
            val visible = feed.notifications.filter {
                // This branch keeps no cursor, so each sync re-checks every unread item, and only
                // those the filter reports visible are posted.
                it.readAt == null && visibilityFilter.isVisible(it.id)
            }
            for (notification in visible) {
                val idInt = notification.id.hashCode() and 0x7FFFFFFF
                poster.showNotification(
                    id = idInt,
                    title = notification.title,
                    message = notification.body,
                    deepLink = notification.detail ?: "",
                    type = notification.channel,
                )
                postedCount++
            }
        }

        return postedCount
    }

    suspend fun fetchDigestState(): DigestStateAck {
        val path = "/api/me/digest"
        val request = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val response = api.client.newCall(request).await()
        val code = response.code
        return withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, DigestStateAck.serializer())
        }
    }

    suspend fun fetchMessengers(): List<MessengerDto> {
        val path = "/api/me/messengers"
        val request = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val response = api.client.newCall(request).await()
        val code = response.code
        // Only the messengers list is taken from the response wrapper.
        val payload = withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, MessengersResponse.serializer())
        }
        return payload.messengers
    }

    suspend fun fetchNotificationPrefs(): NotificationPrefs {
        val path = "/api/me/notification-prefs"
        val request = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val response = api.client.newCall(request).await()
        val code = response.code
        val payload = withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, NotificationPrefsResponse.serializer())
        }
        // A missing prefs object becomes a default NotificationPrefs, so callers never receive
        // null.
        return payload.prefs ?: NotificationPrefs()
    }

    suspend fun markNotificationsRead(notificationIds: List<String>) {
        // An empty list is sent as null ids rather than as an empty array.
        val idsArray = if (notificationIds.isNotEmpty()) {
            notificationIds
        } else {
            null
        }
        val path = "/api/notifications/read"
        val payload = MarkReadRequest(ids = idsArray)
        val builder = Request.Builder().url(api.buildUrl(path, emptyMap()))
        val requestBody = api.json.encodeToString(MarkReadRequest.serializer(), payload)
        val request = builder.method("POST", requestBody.toRequestBody(JSON_MEDIA_TYPE)).build()
        val response = api.client.newCall(request).await()
        val code = response.code
        // The decoded Unit is discarded; the caller relies only on the call completing.
        withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, Unit.serializer())
        }
    }

    suspend fun sendDigest(): DigestSentAck {
        val path = "/api/me/digest"
        // The request carries only DigestSendRequest's default values.
        val payload = DigestSendRequest()
        val builder = Request.Builder().url(api.buildUrl(path, emptyMap()))
        val requestBody = api.json.encodeToString(DigestSendRequest.serializer(), payload)
        val request = builder.method("POST", requestBody.toRequestBody(JSON_MEDIA_TYPE)).build()
        val response = api.client.newCall(request).await()
        val code = response.code
        return withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, DigestSentAck.serializer())
        }
    }

    suspend fun connectMessenger(request: MessengerConnectRequest?): MessengerDto {
        val path = "/api/me/messengers"
        val urlBuilder = Request.Builder().url(api.buildUrl(path, emptyMap()))
        // The method is PUT either way. Without a request, an empty body with the JSON media type
        // is sent.
        if (request != null) {
            val requestBody = api.json.encodeToString(MessengerConnectRequest.serializer(), request)
            urlBuilder.method("PUT", requestBody.toRequestBody(JSON_MEDIA_TYPE))
        } else {
            urlBuilder.method("PUT", "".toRequestBody(JSON_MEDIA_TYPE))
        }
        val httpRequest = urlBuilder.build()
        val response = api.client.newCall(httpRequest).await()
        val code = response.code
        return withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, MessengerDto.serializer())
        }
    }

    /**
     * Posts the messenger name to the test endpoint and returns nothing.
     */
    suspend fun testMessenger(messenger: String) {
        val path = "/api/me/messengers/test"
        val payload = MessengerTestRequest(messenger = messenger)
        val builder = Request.Builder().url(api.buildUrl(path, emptyMap()))
        val requestBody = api.json.encodeToString(MessengerTestRequest.serializer(), payload)
        val request = builder.method("POST", requestBody.toRequestBody(JSON_MEDIA_TYPE)).build()
        val response = api.client.newCall(request).await()
        val code = response.code
        withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, Unit.serializer())
        }
    }

    suspend fun unlinkMessenger(messenger: String) {
        val path = "/api/me/messengers"
        val payload = UnlinkMessengerRequest(messenger = messenger)
        val builder = Request.Builder().url(api.buildUrl(path, emptyMap()))
        val requestBody = api.json.encodeToString(UnlinkMessengerRequest.serializer(), payload)
        // This is a DELETE that carries a JSON body naming the messenger, on the same path that
        // connectMessenger uses for PUT.
        val request = builder.method("DELETE", requestBody.toRequestBody(JSON_MEDIA_TYPE)).build()
        val response = api.client.newCall(request).await()
        val code = response.code
        withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, Unit.serializer())
        }
    }

    suspend fun updateDigestState(request: UpdateDigestRequest?): DigestStateAck {
        val path = "/api/me/digest"
        val urlBuilder = Request.Builder().url(api.buildUrl(path, emptyMap()))
        // This follows the same null handling as connectMessenger: a null request sends an empty
        // JSON-typed PUT body.
        if (request != null) {
            val requestBody = api.json.encodeToString(UpdateDigestRequest.serializer(), request)
            urlBuilder.method("PUT", requestBody.toRequestBody(JSON_MEDIA_TYPE))
        } else {
            urlBuilder.method("PUT", "".toRequestBody(JSON_MEDIA_TYPE))
        }
        val httpRequest = urlBuilder.build()
        val response = api.client.newCall(httpRequest).await()
        val code = response.code
        return withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, DigestStateAck.serializer())
        }
    }

    suspend fun updateNotificationPrefs(key: String, value: Boolean): NotificationPrefs {
        val path = "/api/me/notification-prefs"
        // The patch holds a single key, so each call changes one preference. The prefs in the
        // response are returned, or defaults when they are absent.
        val patch = mapOf(key to value)
        val payload = PartialPrefsRequest(prefs = patch)
        val builder = Request.Builder().url(api.buildUrl(path, emptyMap()))
        val requestBody = api.json.encodeToString(PartialPrefsRequest.serializer(), payload)
        val request = builder.method("PUT", requestBody.toRequestBody(JSON_MEDIA_TYPE)).build()
        val response = api.client.newCall(request).await()
        val code = response.code
        val result = withContext(Dispatchers.IO) {
            api.decodeResponse(response, code, path, NotificationPrefsResponse.serializer())
        }
        return result.prefs ?: NotificationPrefs()
    }
}
