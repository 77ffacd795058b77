/*
 * Supplies a RowScope label composable that shows the changelog_close string resource on a single
 * line, cut with an ellipsis when space runs out.
 */
package app.auth

import ru.drabetra.klubochek.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

object AuthTextButtonLabel {
    @Composable
    fun RowScope.Label() {
        Text(
            stringResource(R.string.changelog_close),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
