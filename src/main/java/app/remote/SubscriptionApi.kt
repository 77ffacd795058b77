/*
 * Wraps the subscription endpoints of the backend behind suspend calls, each sending one HTTP
 * request through the shared ApiClient and decoding its reply into a typed acknowledgement or
 * subscription. Most calls follow the same path: api.buildUrl makes the URL, a JSON body is
 * encoded with api.json, the OkHttp call is awaited, and api.parseJson turns the response into the
 * result on the IO dispatcher. flushPending, applyCoupon and deleteCard instead return the
 * subscription after mapSubscription, while fetchSubscription returns the raw
 * SubscriptionResponse.
 */
package app.remote

import api.ApiClient
import api.JsonMediaType
import api.await
import app.sync2.PendingMutationSync
import http.buildJsonRequest
import http.httpRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import mapping.mapSubscription
import okhttp3.RequestBody.Companion.toRequestBody
import ru.drabetra.klubochek.data.models.AutoPayAck
import ru.drabetra.klubochek.data.models.CardBoundAck
import ru.drabetra.klubochek.data.models.CreateSubscriptionRequest
import ru.drabetra.klubochek.data.models.SbpQrAck
import ru.drabetra.klubochek.data.models.SubscriptionCheckAck
import ru.drabetra.klubochek.data.models.SubscriptionRefundAck
import ru.drabetra.klubochek.data.models.SubscriptionRefundRequest
import ru.drabetra.klubochek.data.models.SubscriptionResponse
import ru.drabetra.klubochek.data.models.SubscriptionStartAck
import ru.drabetra.klubochek.data.repo.AutoPayRequest
import ru.drabetra.klubochek.data.repo.CardRequest
import ru.drabetra.klubochek.data.repo.CouponRequest
import ru.drabetra.klubochek.data.repo.PendingCancelAck
import ru.drabetra.klubochek.data.repo.SubscriptionActionRequest
import ru.drabetra.klubochek.data.repo.SubscriptionCancelAck
import ru.drabetra.klubochek.data.repo.SubscriptionCheckRequest

/**
 * Only the ApiClient is kept as a property; the other two constructor arguments are never stored,
 * so api.json is the encoder used for every request body.
 */
class SubscriptionApi(
    private val api: ApiClient,
    offline: PendingMutationSync,
    json: Json
) {

    /**
     * Sends POST to the pending path with action=cancel passed to buildUrl and a default
     * SubscriptionActionRequest as the body.
     */
    suspend fun cancelPendingSubscription(): PendingCancelAck {
        val request = SubscriptionActionRequest()
        val path = "/api/subscription/pending"
        val builder = api.buildUrl(path, mapOf("action" to "cancel")).httpRequestBuilder()
        val req = buildJsonRequest(api.json.encodeToString(SubscriptionActionRequest.serializer(), request), JsonMediaType, builder, "POST")
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        // parseJson receives the whole Response, so reading and decoding its body runs on the IO
        // dispatcher and not on the caller's dispatcher; the status code is read before the switch
        // and passed along with the path.
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, PendingCancelAck.serializer())
        }
    }

    /**
     * Same body and action=cancel as cancelPendingSubscription, but as PATCH on the base
     * subscription path, so the two differ only by path and method.
     */
    suspend fun cancelSubscription(): SubscriptionCancelAck {
        val request = SubscriptionActionRequest()
        val path = "/api/subscription"
        val builder = api.buildUrl(path, mapOf("action" to "cancel")).httpRequestBuilder()
        val req = buildJsonRequest(api.json.encodeToString(SubscriptionActionRequest.serializer(), request), JsonMediaType, builder, "PATCH")
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, SubscriptionCancelAck.serializer())
        }
    }

    /**
     * Sends the payment id in a JSON body and decodes the reply as a SubscriptionCheckAck.
     */
    suspend fun checkSubscription(paymentId: String): SubscriptionCheckAck {
        val request = SubscriptionCheckRequest(paymentId)
        val path = "/api/subscription/check"
        val builder = api.buildUrl(path, emptyMap()).httpRequestBuilder()
        val req = buildJsonRequest(api.json.encodeToString(SubscriptionCheckRequest.serializer(), request), JsonMediaType, builder, "POST")
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, SubscriptionCheckAck.serializer())
        }
    }

    /**
     * Reuses SubscriptionCheckRequest as its body, so the QR is asked for by the same payment id
     * that checkSubscription takes.
     */
    suspend fun getSbpQr(paymentId: String): SbpQrAck {
        val request = SubscriptionCheckRequest(paymentId)
        val path = "/api/subscription/qr"
        val builder = api.buildUrl(path, emptyMap()).httpRequestBuilder()
        val req = buildJsonRequest(api.json.encodeToString(SubscriptionCheckRequest.serializer(), request), JsonMediaType, builder, "POST")
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, SbpQrAck.serializer())
        }
    }

    /**
     * Performs the same bodyless GET as fetchSubscription, then passes the decoded response
     * through mapSubscription; deleteCard returns this result as its own.
     */
    suspend fun flushPending() = run {
        val path = "/api/subscription"
        val req = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        val data = withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, SubscriptionResponse.serializer())
        }
        mapSubscription(data)
    }

    /**
     * Applies a coupon to the family's subscription and returns the subscription under it, mapped
     * as flushPending maps it. A null code only reads the subscription again.
     */
    suspend fun applyCoupon(code: String?) = mapSubscription(
        api.post("/api/subscription/coupon", CouponRequest(code), CouponRequest.serializer(), SubscriptionResponse.serializer()),
    )

    /**
     * Unlike flushPending, returns the SubscriptionResponse as decoded, without mapSubscription.
     */
    suspend fun fetchSubscription(): SubscriptionResponse {
        val path = "/api/subscription"
        val req = ApiClient.buildRequest("GET", api.buildUrl(path, emptyMap()))
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, SubscriptionResponse.serializer())
        }
    }

    /**
     * Builds the request by hand rather than through buildJsonRequest, so the null case can still
     * send a POST.
     */
    suspend fun startSubscription(request: CreateSubscriptionRequest?): SubscriptionStartAck {
        val path = "/api/subscription"
        val builder = api.buildUrl(path, emptyMap()).httpRequestBuilder()
        if (request != null) {
            builder.method("POST", api.json.encodeToString(CreateSubscriptionRequest.serializer(), request).toRequestBody(JsonMediaType))
        } else {
            // With no request an empty string is sent, still labelled with the JSON media type,
            // because POST needs a body.
            builder.method("POST", "".toRequestBody(JsonMediaType))
        }
        val req = builder.build()
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, SubscriptionStartAck.serializer())
        }
    }

    /**
     * Posts a refund request to the refund path.
     */
    suspend fun patch(reason: String?, note: String?): SubscriptionRefundAck {
        // Blank text becomes null, so "   " and "" are both sent as null, and only text with a
        // non-space character reaches the server; null stays null.
        val cleanReason = if (reason?.isBlank() == true) null else reason
        val cleanNote = if (note?.isBlank() == true) null else note
        val request = SubscriptionRefundRequest(cleanReason, cleanNote)
        val path = "/api/subscription/refund"
        val builder = api.buildUrl(path, emptyMap()).httpRequestBuilder()
        val req = buildJsonRequest(api.json.encodeToString(SubscriptionRefundRequest.serializer(), request), JsonMediaType, builder, "POST")
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, SubscriptionRefundAck.serializer())
        }
    }

    /**
     * The flag is wrapped in AutoPayRequest, so true and false go to the same endpoint.
     */
    suspend fun setAutoPay(enabled: Boolean): AutoPayAck {
        val request = AutoPayRequest(enabled)
        val path = "/api/subscription/autopay"
        val builder = api.buildUrl(path, emptyMap()).httpRequestBuilder()
        val req = buildJsonRequest(api.json.encodeToString(AutoPayRequest.serializer(), request), JsonMediaType, builder, "POST")
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, AutoPayAck.serializer())
        }
    }

    /**
     * Returns the mapped subscription from flushPending, not the DELETE reply.
     */
    suspend fun deleteCard() = run {
        val path = "/api/subscription/card"
        val req = ApiClient.buildRequest("DELETE", api.buildUrl(path, emptyMap()))
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        // The decoded Unit is discarded; the DELETE response still goes through parseJson before
        // the reload is made.
        withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, Unit.serializer())
        }
        // Reload the subscription once the card has been removed
        flushPending()
    }

    /**
     * Only the last four digits are sent in CardRequest; the reply is decoded as a CardBoundAck.
     */
    suspend fun bindCard(last4: String): CardBoundAck {
        val request = CardRequest(last4)
        val path = "/api/subscription/card"
        val builder = api.buildUrl(path, emptyMap()).httpRequestBuilder()
        val req = buildJsonRequest(api.json.encodeToString(CardRequest.serializer(), request), JsonMediaType, builder, "POST")
        val res = api.httpClient.newCall(req).await()
        val code = res.code
        return withContext(Dispatchers.IO) {
            api.parseJson(res, code, path, CardBoundAck.serializer())
        }
    }
}
