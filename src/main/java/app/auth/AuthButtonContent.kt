/*
 * Shows the auth button's content: a small spinner tinted in the primary "on" color while the
 * state is loading, otherwise the single-line continue label. The RowScope receiver means it can
 * only be called inside a Row scope, such as a Material button's content slot.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.R

@Composable
internal fun RowScope.AuthButtonContent(state: LoginState) {
    // The 20dp size keeps the spinner close to the label's height, so the button stays the same
    // size while a request runs.
    if (state.loading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
    } else {
        Text(
            stringResource(R.string.login_continue),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
