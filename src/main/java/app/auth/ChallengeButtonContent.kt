/*
 * Picks the confirm button's label from the loading flag and the lock countdown. A spinner shows
 * while a request runs, a "wait N s" text shows while the countdown is above zero, and the confirm
 * text shows otherwise.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

internal class ChallengeButtonContent(
    private val viewState: AuthUiState,
    private val secondsLeft: MutableIntState,
) {
    @Composable
    fun RowScope.Content() {
        // Loading is checked first, so the spinner replaces the countdown even when secondsLeft is
        // still positive.
        if (viewState.loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
        } else if (secondsLeft.intValue > 0) Text("Подождите ${secondsLeft.intValue} с", maxLines = 1, overflow = TextOverflow.Ellipsis)
        else Text("Подтвердить", maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
