/*
 * Chooses the content of a resend-verification button from the registration state: a busy spinner,
 * a cooldown countdown, or the call-to-action label.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.R

class VerifyPendingButtonContent : @Composable (RowScope) -> Unit {
    val uiState: RegistrationState

    constructor(uiState: RegistrationState) {
        this.uiState = uiState
    }

    @Composable
    override fun invoke(p1: RowScope) {
        // The order of checks matters. A busy resend comes first, so the spinner shows even while
        // seconds remain. The countdown shows only when resendCooldownSec is positive, so 0 or a
        // negative value falls through to the action label.
        when {
            uiState.resendBusy -> CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                strokeWidth = 2.dp,
            )
            // For example, with resendCooldownSec = 30, the cooldown format resource receives 30
            // as its only argument.
            uiState.resendCooldownSec > 0 ->
                Text(
                    text = stringResource(R.string.auth_resend_cooldown_format, uiState.resendCooldownSec),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            else -> Text(
                text = stringResource(R.string.auth_resend_verification_cta),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
