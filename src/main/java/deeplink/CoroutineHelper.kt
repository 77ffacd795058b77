/*
 * Holds the payment return link (scheme "example.payment") that PaymentDeeplinkHandler stores
 * until the settings screen checks the payment (DeeplinkParser reads it).
 */
package deeplink

import android.net.Uri

object CoroutineHelper {
    @JvmStatic
    @Volatile
    var pendingDeeplink: Uri? = null
}
