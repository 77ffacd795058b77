package app.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.logging.AppLogger

class PaymentLinkOpener(
    private val context: Context,
    private val logger: AppLogger,
) {
    fun openPaymentUrl(paymentUrl: String, paymentId: String?): Boolean {
        if (!paymentUrl.startsWith("https://")) {
            logger.warn("payment_url_rejected", mapOf("paymentId" to paymentId))
            return false
        }

        logger.info("payment_url_opened", mapOf("paymentId" to paymentId))

        val builder = CustomTabsIntent.Builder().apply {
            setShowTitle(true)
            setUrlBarHidingEnabled(false)
            setInstantAppsEnabled(false)
        }
        val customTabsIntent = builder.build().apply {
            // NEW_TASK is required because the context may not be an Activity. This assignment
            // replaces any flags already set on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        runCatching {
            customTabsIntent.launchUrl(context, Uri.parse(paymentUrl))
        }.onFailure {
            logger.warn("payment_open_failed", mapOf("error" to (it.message ?: "")))
            return false
        }

        return true
    }
}
