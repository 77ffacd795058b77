/*
 * Delivers a deferred activity result when run. Kind 0 passes code and extra to the target's
 * registry. Any other kind requires extra to be an IntentSender.SendIntentException, wraps it in
 * an intent-sender-request Intent and dispatches it with result code 0, Android's RESULT_CANCELED.
 */
package app.work

import activity.DialogComposableSingletons
import android.content.Intent
import android.content.IntentSender
import java.io.Serializable

class DeferredCallback(
    val target: Any,
    val code: Int,
    val extra: Serializable,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            KIND_ACTIVITY_RESULT ->
                (target as ResultDispatcher).registry.dispatchResult(code, extra)
            else -> {
                val sendEx = extra as IntentSender.SendIntentException
                val data = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendEx)
                (target as DialogComposableSingletons).dispatchResult(code, 0, data)
            }
        }
    }

    companion object {
        private const val KIND_ACTIVITY_RESULT = 0
    }
}
