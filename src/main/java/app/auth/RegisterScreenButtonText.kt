/*
 * Supplies a button's content as a reusable RowScope composable that shows the cancel string
 * resource on one line, ellipsized when space runs short.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.R

internal val RegisterScreenButtonText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.action_cancel),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
