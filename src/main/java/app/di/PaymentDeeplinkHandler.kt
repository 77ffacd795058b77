/*
 * Routes the data URI of the held intent. Links with the example.payment scheme are logged and
 * parked in CoroutineHelper.pendingDeeplink. Any other non-blank link is published to
 * SharedSessionState.deepLink. With no intent or no data, nothing happens.
 */
package app.di

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.auth.LoginViewModel
import app.sync.SharedSessionState
import deeplink.CoroutineHelper

class PaymentDeeplinkHandler(
    private val uriState: MutableState<Intent?>,
    private val host: LoginViewModel,
) {
    fun handle() {
        val launchUri = uriState.value?.data ?: return
        if (launchUri.scheme == "example.payment") {
            // The full URI string, including any query, goes into the log metadata.
            host.logger.logEvent("payment_deeplink", mapOf("uri" to launchUri.toString()))
            CoroutineHelper.pendingDeeplink = launchUri
        } else {
            val link = launchUri.toString()
            if (!link.isBlank()) {
                // The link keeps its original case, with surrounding whitespace trimmed; blank links are
                // dropped.
                SharedSessionState.deepLink.value = link.trim()
            }
        }
    }
}
