/*
 * Sends HTTP requests to one base URL through OkHttp and turns each response into a decoded value,
 * a raw body or a typed SyncException. Every call builds its URL with buildUrl and waits in
 * RequestExecutor.awaitResponse. Raw write calls then go through readErrorBody, and getText and
 * getBytes return the body as is. Typed calls go through request, decodeResponse and
 * parseResponse, which unwrap an ApiEnvelope and decode its data. Failures map to exceptions
 * through the envelope error or the HTTP status. reportError announces session, subscription and
 * lockout exceptions on the shared events holder before most throws.
 */
package api

import app.result.Analytics as AnalyticsService
import app.errors.toSyncException
import app.session.AccountLockedState
import app.session.AuthEventChannelHolder as AuthEvents
import app.session.SessionExpired as SubscriptionExpiredState
import app.session.Unauthorized as SessionExpiredEvent
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import ru.drabetra.klubochek.core.network.ApiEnvelope

class ApiClient(
    val httpClient: OkHttpClient,
    val json: Json,
    val tokenStore: TokenStore,
    private val analytics: AnalyticsService,
    private val events: AuthEvents,
    baseUrl: String,
) {
    /**
     * Trailing slashes are trimmed so buildUrl joins with exactly one slash: base "api/" with path
     * "users" or "/users" both give "api/users".
     */
    val baseUrl = baseUrl.trimEnd('/')

    fun buildUrl(path: String, params: Map<String, String>): String {
        val url = if (path.startsWith('/')) baseUrl + path else "$baseUrl/$path"
        if (params.isEmpty()) return url
        // Keys and values are form-encoded, so a space becomes '+': {q: "a b"} gives "?q=a+b".
        // Pairs follow the map's iteration order.
        val qs = params.entries.joinToString("&") { (k, v) ->
            "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}"
        }
        return "$url?$qs"
    }

    /**
     * Returns Unit only for 2xx, closing the response. 5xx throws ServerErrorException without
     * reading the body. Any other status, 3xx included, is read and mapped by toException, then
     * reported and thrown, so the result is never null despite the Unit? type.
     */
    suspend fun readErrorBody(response: Response, path: String): Unit {
        // 5xx is checked before the body is touched, so here a server error envelope is never
        // parsed, unlike in parseResponse.
        if (response.code >= 500) {
            withContext(Dispatchers.IO) { response.close() }
            throw ServerErrorException()
        }
        if (response.code in 200..299) return withContext(Dispatchers.IO) { response.close() }
        // body.string() blocks and consumes the body, so it runs on the IO dispatcher.
        val raw = withContext(Dispatchers.IO) { response.body?.string() ?: "" }
        val exception = toException(raw, path, response.code, parseRetryAfter(response))
        reportError(exception)
        throw exception
    }

    /**
     * Emits without suspending, so non-suspend parsing code can call it. Only session,
     * subscription and lock exceptions are announced; the rest pass silently.
     */
    fun reportError(exception: SyncException) {
        when (exception) {
            is SessionExpiredException ->
                events.events.tryEmit(SessionExpiredEvent)

            is SubscriptionExpiredException ->
                events.events.tryEmit(SubscriptionExpiredState)

            is LockedException ->
                events.events.tryEmit(AccountLockedState(exception.lockoutSeconds))

            else -> Unit
        }
    }

    /**
     * Reads the whole body, so the caller must run it off the main thread and close the response.
     * request does both. The steps run in order: empty success, 5xx, envelope decode, ok flag,
     * allowEmpty, then data decode. The result is Unit or the decoded value, which decodeResponse
     * casts to T.
     */
    fun <T> parseResponse(
        response: Response,
        code: Int,
        path: String,
        dataSer: KSerializer<T>,
        allowEmpty: Boolean,
    ): Any? {
        val raw = response.body?.string() ?: ""

        // Empty success needs allowEmpty. Without it, a 200 with a blank body fails envelope
        // decoding and ends as UnexpectedResponseException "HTTP 200 ...".
        if (allowEmpty && (code == 204 || (code in 200..299 && raw.isBlank()))) return Unit

        if (code >= 500) {
            // A parse failure and an ok=true envelope both yield null here. Only an ok=false
            // envelope can turn a 5xx into a typed exception.
            val envelope = runCatching {
                val env = json.decodeFromString(envelopeSer, raw)
                if (env.ok) null else env
            }.getOrNull()
            val errorCode = envelope?.error?.code.orEmpty()

            analytics.logEvent(
                "api_server_error",
                mapOf(
                    "status" to code.toString(),
                    "path" to path,
                    "code" to errorCode,
                )
            )

            // An error envelope on 5xx maps to a typed exception instead of a generic server error.
            val serverError = envelope?.error
            if (serverError != null) {
                val ex = toSyncException(serverError)
                reportError(ex)
                throw ex
            }

            throw ServerErrorException()
        }

        // A body that is not an envelope is logged, then mapped by status in toException, whose
        // own decode fails the same way. For example, a 404 HTML page becomes NotFoundException.
        val envelope = runCatching { json.decodeFromString(envelopeSer, raw) }.getOrElse {
            analytics.logEvent(
                "api_parse_error",
                mapOf(
                    "path" to path,
                    "status" to code.toString(),
                ),
            )
            val ex = toException(raw, path, code, parseRetryAfter(response))
            reportError(ex)
            throw ex
        }

        // ok=false wins over the HTTP status, so a 200 carrying an error envelope still throws.
        if (!envelope.ok) {
            val error = envelope.error
                ?: throw UnexpectedResponseException("ok=false без error для $path", null)
            val ex = toSyncException(error)
            reportError(ex)
            throw ex
        }

        // With allowEmpty, any data in a successful envelope is ignored.
        if (allowEmpty) return Unit

        val data = envelope.data
            ?: throw UnexpectedResponseException("ok=true без data для $path", null)
        // A data-decoding failure is wrapped with its cause and is not passed to reportError.
        return runCatching { json.decodeFromJsonElement(dataSer, data) }.getOrElse {
            analytics.logEvent(
                "api_parse_error",
                mapOf(
                    "path" to path,
                    "status" to code.toString(),
                ),
            )
            throw UnexpectedResponseException("Невозможно разобрать ответ", it)
        }
    }

    /**
     * Only whole seconds parse: "120" gives 120, while an HTTP-date value or any other text gives
     * null.
     */
    fun parseRetryAfter(response: Response): Int? =
        response.header("Retry-After")?.trim()?.toIntOrNull()

    /**
     * Data is kept as a JsonElement so the envelope decodes once and the payload decodes later
     * with the caller's serializer.
     */
    private val envelopeSer = ApiEnvelope.serializer(JsonElement.serializer())

    /**
     * An envelope error takes precedence over the status table. Without Retry-After, 423 gives a
     * lockout of 0 seconds, while 429 keeps null.
     */
    fun toException(raw: String, path: String, status: Int, retryAfterSeconds: Int?): SyncException {
        val envelope = runCatching { json.decodeFromString(envelopeSer, raw) }.getOrNull()
        val error = envelope?.error
        if (error != null) return toSyncException(error)
        return when (status) {
            401 -> SessionExpiredException("Сессия истекла")
            402 -> SubscriptionExpiredException("Подписка истекла")
            403 -> ForbiddenException("FORBIDDEN", "Доступ запрещён")
            404 -> NotFoundException("Не найдено: $path")
            423 -> LockedException(retryAfterSeconds ?: 0, "Аккаунт временно заблокирован")
            429 -> TooManyRequestsException(retryAfterSeconds, "Слишком много запросов — попробуйте позже")
            in 500..599 -> ServerErrorException()
            else -> UnexpectedResponseException("HTTP $status для $path", null)
        }
    }

    /**
     * Same status handling as readErrorBody, but a 2xx returns the body text, or "" when there is
     * no body.
     */
    suspend fun getText(
        path: String,
        params: Map<String, String> = emptyMap(),
    ): String {
        val request = okhttp3.Request.Builder()
            .url(buildUrl(path, params))
            .get()
            .build()

        val response = RequestExecutor.awaitResponse(httpClient.newCall(request))
        val code = response.code
        if (code >= 500) {
            withContext(Dispatchers.IO) { response.close() }
            throw ServerErrorException()
        }
        if (code in 200..299) {
            return withContext(Dispatchers.IO) {
                response.body?.string() ?: ""
            }
        }
        val raw = withContext(Dispatchers.IO) { response.body?.string() ?: "" }
        val exception = toException(raw, path, code, parseRetryAfter(response))
        reportError(exception)
        throw exception
    }

    /**
     * Sends the string unchanged as a JSON body. It returns Unit on 2xx and throws otherwise.
     */
    suspend fun post(
        path: String,
        body: String,
    ): Unit? {
        val request = okhttp3.Request.Builder()
            .url(buildUrl(path, emptyMap()))
            .post(body.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
            .build()
        val response = RequestExecutor.awaitResponse(httpClient.newCall(request))
        return readErrorBody(response, path)
    }

    suspend fun put(
        path: String,
        body: String,
    ): Unit? {
        val request = okhttp3.Request.Builder()
            .url(buildUrl(path, emptyMap()))
            .put(body.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
            .build()
        val response = RequestExecutor.awaitResponse(httpClient.newCall(request))
        return readErrorBody(response, path)
    }

    /**
     * A bodyless DELETE with the same status handling as post.
     */
    suspend fun delete(path: String): Unit? {
        val request = okhttp3.Request.Builder()
            .url(buildUrl(path, emptyMap()))
            .method("DELETE", null)
            .build()
        val response = RequestExecutor.awaitResponse(httpClient.newCall(request))
        return readErrorBody(response, path)
    }

    suspend fun patch(
        path: String,
        body: String,
    ): Unit? {
        val request = okhttp3.Request.Builder()
            .url(buildUrl(path, emptyMap()))
            .patch(body.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
            .build()
        val response = RequestExecutor.awaitResponse(httpClient.newCall(request))
        return readErrorBody(response, path)
    }

    /** The OkHttp client, as most callers name it. */
    val client: OkHttpClient get() = httpClient

    /** The session store the client was built with (the cookie jar). */
    val sessionStore: TokenStore get() = tokenStore

    fun buildRequest(method: String, url: String): Request = ApiClient.buildRequest(method, url)

    /** Decodes the envelope's data with [serializer]; a Unit serializer accepts an empty success. */
    @Suppress("UNCHECKED_CAST")
    fun <T> decodeResponse(response: Response, code: Int, path: String, serializer: KSerializer<T>): T =
        parseResponse(response, code, path, serializer, serializer.descriptor == Unit.serializer().descriptor) as T

    /**
     * Same as decodeResponse. The aliases decode and parseJson also differ only by name.
     */
    fun <T> parseResponse(response: Response, code: Int, path: String, serializer: KSerializer<T>): T =
        decodeResponse(response, code, path, serializer)

    fun <T> decode(response: Response, code: Int, path: String, serializer: KSerializer<T>): T =
        decodeResponse(response, code, path, serializer)

    fun <T> parseJson(response: Response, code: Int, path: String, serializer: KSerializer<T>): T =
        decodeResponse(response, code, path, serializer)

    /**
     * Sends [body] (a String as it is, anything else JSON-encoded by its serializer; POST, PUT and
     * PATCH without a body send an empty one) and decodes the envelope's data with [serializer].
     */
    suspend fun <T> request(
        method: String,
        path: String,
        body: Any? = null,
        queryParams: Map<String, String> = emptyMap(),
        serializer: KSerializer<T>,
    ): T {
        // OkHttp refuses POST, PUT or PATCH without a request body, so a missing body becomes "".
        // GET and DELETE send none.
        val payload = when (body) {
            null -> if (method == "POST" || method == "PUT" || method == "PATCH") "" else null
            is String -> body
            else -> encodeBody(body)
        }
        // A String payload goes out unchanged. The typed post, put and patch overloads encode
        // first and pass a String, so nothing is encoded twice.
        val request = Request.Builder()
            .url(buildUrl(path, queryParams))
            .method(method, payload?.toRequestBody(RequestExecutor.JSON_MEDIA_TYPE))
            .build()
        val response = RequestExecutor.awaitResponse(httpClient.newCall(request))
        // Decoding reads the body blocking, so it runs on IO. use closes the response even when
        // decoding throws.
        return withContext(Dispatchers.IO) { response.use { decodeResponse(it, it.code, path, serializer) } }
    }

    /**
     * The serializer is looked up from the runtime class through the serializers module, so this
     * throws for a class with no serializer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun encodeBody(body: Any): String =
        json.encodeToString(json.serializersModule.serializer(body.javaClass) as KSerializer<Any>, body)

    /**
     * GET with an explicit serializer. Nothing is sent in the body.
     */
    suspend fun <T> get(path: String, query: Map<String, String> = emptyMap(), serializer: KSerializer<T>): T =
        request("GET", path, null, query, serializer)

    suspend inline fun <reified T> get(path: String, params: Map<String, String> = emptyMap()): T =
        request("GET", path, null, params, serializer<T>())

    suspend fun <Req, Resp> post(path: String, body: Req, requestSerializer: KSerializer<Req>, responseSerializer: KSerializer<Resp>): Resp =
        request("POST", path, json.encodeToString(requestSerializer, body), emptyMap(), responseSerializer)

    /**
     * A String body is sent as is. Anything else goes through encodeBody by its runtime class.
     */
    suspend fun <Resp> post(path: String, body: Any, responseSerializer: KSerializer<Resp>): Resp =
        request("POST", path, body, emptyMap(), responseSerializer)

    suspend inline fun <reified Req, reified Resp> post(path: String, body: Req): Resp =
        request("POST", path, json.encodeToString(serializer<Req>(), body), emptyMap(), serializer<Resp>())

    suspend inline fun <reified Req, reified Resp> put(path: String, body: Req): Resp =
        request("PUT", path, json.encodeToString(serializer<Req>(), body), emptyMap(), serializer<Resp>())

    /**
     * The request serializer encodes the body to a String before request sends it.
     */
    suspend fun <Req, Resp> patch(path: String, body: Req, requestSerializer: KSerializer<Req>, responseSerializer: KSerializer<Resp>): Resp =
        request("PATCH", path, json.encodeToString(requestSerializer, body), emptyMap(), responseSerializer)

    suspend inline fun <reified Req, reified Resp> patch(path: String, body: Req): Resp =
        request("PATCH", path, json.encodeToString(serializer<Req>(), body), emptyMap(), serializer<Resp>())

    /** A raw PATCH whose answer the caller reads from its cached copy. */
    suspend fun patchCached(path: String, body: String): Unit? = patch(path, body)

    /**
     * Bodyless DELETE with query parameters, decoded as T. A Unit T accepts an empty success.
     */
    suspend inline fun <reified T> delete(path: String, params: Map<String, String>): T =
        request("DELETE", path, null, params, serializer<T>())

    /**
     * This overload's parameter list matches delete(path) returning Unit?, so it needs its own JVM
     * name.
     */
    @JvmName("deleteTyped")
    suspend inline fun <reified T> delete(path: String): T = request("DELETE", path, null, emptyMap(), serializer<T>())

    /** Raw GET: the 2xx body bytes (empty when there is none); other statuses throw as in [getText]. */
    suspend fun getBytes(path: String, params: Map<String, String>): ByteArray {
        val request = Request.Builder().url(buildUrl(path, params)).get().build()
        val response = RequestExecutor.awaitResponse(httpClient.newCall(request))
        val code = response.code
        if (code >= 500) {
            withContext(Dispatchers.IO) { response.close() }
            throw ServerErrorException()
        }
        // use reads the whole body and closes the response before the status check. An error body
        // is decoded from these same bytes as UTF-8. Headers stay readable after close for
        // parseRetryAfter.
        val bytes = withContext(Dispatchers.IO) { response.use { it.body?.bytes() ?: ByteArray(0) } }
        if (code in 200..299) return bytes
        val exception = toException(bytes.toString(Charsets.UTF_8), path, code, parseRetryAfter(response))
        reportError(exception)
        throw exception
    }

    /**
     * Builds with a null body, so OkHttp rejects POST, PUT or PATCH here.
     */
    companion object {
        /** A request of [method] to [url] with no body. */
        fun buildRequest(method: String, url: String): Request = Request.Builder().url(url).method(method, null).build()
    }
}
