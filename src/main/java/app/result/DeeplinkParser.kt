/*
 * Reads the payment return link the app was opened with (stored by PaymentDeeplinkHandler) and
 * hands its payment id to the settings view model, which checks that payment.
 */
package app.result

import android.net.Uri
import deeplink.CoroutineHelper

class DeeplinkParser {
    /** The payment id of a return link: its "paymentId" query parameter, else its last path part. */
    fun paymentId(uri: Uri): String? =
        uri.getQueryParameter("paymentId")?.takeIf { it.isNotBlank() }
            ?: uri.lastPathSegment?.takeIf { it.isNotBlank() }

    /** Takes the stored return link, if any, and gives its payment id; the link is read once. */
    fun consumePaymentReturn(): String? {
        val uri = CoroutineHelper.pendingDeeplink ?: return null
        CoroutineHelper.pendingDeeplink = null
        return paymentId(uri)
    }
}
