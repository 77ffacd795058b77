/*
 * Adapts a composable button body to the untyped three-argument function interface. invoke casts
 * its arguments back to RowScope, Composer and an Int of change flags, then calls the stored
 * lambda, which draws the body. When loading is true, a 16 dp spinner and an 8 dp gap precede the
 * label.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.functions.ThreeArgFunction

/** Button content of the forgot-password dialog; shows a small spinner while sending. */
private class ForgotPasswordSendButton(
    private val loading: Boolean,
) : ThreeArgFunction {
    /** Invoked as the composable lambda that the confirm button draws (RowScope, Composer, changed flags). */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // The casts throw ClassCastException if arguments arrive in another order or of other
        // types; changed may be any Number because it is narrowed with toInt.
        @Suppress("UNCHECKED_CAST")
        (content as (RowScope, Composer, Int) -> Unit)(scope as RowScope, composer as Composer, (changed as Number).toInt())
    }

    /**
     * Holds the RowScope extension below as a function value, so the untyped invoke has something
     * to cast and call.
     */
    private val content: @Composable RowScope.() -> Unit = { invoke() }

    @Composable
    fun RowScope.invoke() {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(8.dp))
        }
        // One line with an ellipsis keeps the label in a single row beside the spinner.
        Text(
            "Отправить письмо",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
