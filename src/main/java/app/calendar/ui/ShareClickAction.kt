/*
 * Performs one click action over a context and a string. Kinds 0, 2 and the fallback put the
 * string on the clipboard under a label and show a short toast. Kinds 1 and 3 send it through a
 * chooser wrapping an ACTION_SEND text intent with a fixed prefix. The kind is fixed at
 * construction and read on each invoke.
 */
package app.calendar.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import app.functions.ZeroArgFunction

// kind selects the action: copy link, share link, copy family code, share family code, copy referral code
internal class ShareClickAction(
    val context: Context,
    val text: String,
    val kind: Int
) : ZeroArgFunction {
    /**
     * The scope argument is ignored; this constructor always builds kind 3, sharing a family code.
     */
    constructor(
        scope: ColumnScope,
        context: Context,
        text: String
    ) : this(context, text, 3)
    override fun invoke() {
        when (kind) {
            0 -> {
                val ctx = context
                val serviceName = "clipboard"
                val service = ctx.getSystemService(serviceName)
                // The optional cast means a missing clipboard service only skips the copy; the
                // toast is shown either way.
                val manager = service as? ClipboardManager
                if (manager != null) {
                    val label = "Уголок"
                    val clip = ClipData.newPlainText(label, text)
                    manager.setPrimaryClip(clip)
                }
                val message = "Ссылка скопирована"
                // A duration of 0 is Toast.LENGTH_SHORT.
                val duration = 0
                Toast.makeText(ctx, message, duration).show()
            }
            1 -> {
                // These literals are the values of Intent.ACTION_SEND and, below,
                // Intent.EXTRA_TEXT; the prefix is prepended to the link.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                val prefix = "Уголок — календарь семьи: "
                val shareText = prefix + text
                val extraKey = "android.intent.extra.TEXT"
                intent.putExtra(extraKey, shareText)
                val title = "Отправить ссылку"
                val chooser = Intent.createChooser(intent, title)
                context.startActivity(chooser)
            }
            2 -> {
                val ctx = context
                val serviceName = "clipboard"
                val service = ctx.getSystemService(serviceName)
                // Here the cast is not optional, so a service that is not a ClipboardManager
                // throws instead of skipping the copy.
                val manager = service as ClipboardManager
                val label = "Уголок — код семьи"
                val clip = ClipData.newPlainText(label, text)
                manager.setPrimaryClip(clip)
                val message = "Код скопирован"
                val duration = 0
                Toast.makeText(ctx, message, duration).show()
            }
            3 -> {
                val ctx = context
                val code = text
                // runCatching discards any failure to start the chooser, such as no activity being
                // found, and no toast follows.
                runCatching {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    val prefix = "Вступайте в нашу семью в Уголке! Код: "
                    val shareText = prefix + code
                    val extraKey = "android.intent.extra.TEXT"
                    intent.putExtra(extraKey, shareText)
                    val title = "Поделиться кодом"
                    val chooser = Intent.createChooser(intent, title)
                    ctx.startActivity(chooser)
                }
            }
            else -> {
                // Every kind above 3 lands here and copies the referral code under its own clip
                // label.
                val ctx = context
                val serviceName = "clipboard"
                val service = ctx.getSystemService(serviceName)
                val manager = service as ClipboardManager
                val label = "Уголок — реферальный код"
                val clip = ClipData.newPlainText(label, text)
                manager.setPrimaryClip(clip)
                val message = "Код скопирован"
                val duration = 0
                Toast.makeText(ctx, message, duration).show()
            }
        }
    }
}
