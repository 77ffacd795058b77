/*
 * Emits a single-line, ellipsis-truncated label whose text comes from the reset-password string
 * resource, resolved during composition so it follows the current locale.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.drabetra.klubochek.R

object OutlinedButtonTextLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(
            text = stringResource(R.string.auth_action_reset_password),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
