/*
 * Builds and posts a notification that opens MainActivity, with an optional deep link as the
 * intent data. The channel and priority are chosen from the type prefix.
 */
package app.sync

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ru.drabetra.klubochek.MainActivity
import ru.drabetra.klubochek.R

class NotificationPoster(
    private val context: Context,
    contextHolder: ContextHolder,
) {
    fun showNotification(id: Int, type: String, title: String, message: String, deepLink: String?) {
        // For example, "SECURITY_LOGIN" goes to the security channel, "BUDGET_LIMIT" (exact match
        // only) goes to the subscription channel, and any other type goes to the default channel.
        val channelId = when {
            type.startsWith("SECURITY") -> "klubochek_security"
            type.startsWith("SUBSCRIPTION") || type == "BUDGET_LIMIT" -> "klubochek_subscription"
            else -> "klubochek_default"
        }

        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            deepLink?.let { data = Uri.parse(it) }
        }
        // Request code 0 is shared, so intents that differ only in extras reuse one PendingIntent,
        // which FLAG_UPDATE_CURRENT refreshes.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(if (channelId == "klubochek_default") NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        val notification = builder.build()
        // Failures while posting are ignored
        runCatching {
            // Posting with an id already in use replaces the earlier notification.
            NotificationManagerCompat.from(context).notify(id, notification)
        }
    }
}
