package app.di

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.auth.LoginViewModel
import app.sync.SharedSessionState
import deeplink.CoroutineHelper
import java.util.Locale

class PaymentDeeplinkHandler(
    private val uriState: MutableState<Intent?>,
    private val host: LoginViewModel,
) {
    fun handle() {
        // With no intent or no data URI, nothing changes.
        val launchUri = uriState.value?.data ?: return
        if (launchUri.scheme == "example.payment") {
            host.logger.logEvent("payment_deeplink", mapOf("uri" to launchUri.toString()))
            CoroutineHelper.pendingDeeplink = launchUri
        } else {
            val link = launchUri.toString()
            if (!link.isBlank()) {
                // Locale.ROOT keeps lowercasing independent of the device locale; blank links are
                // dropped.
                SharedSessionState.deepLink.value = link.trim().lowercase(Locale.ROOT)
            }
        }
    }
}
