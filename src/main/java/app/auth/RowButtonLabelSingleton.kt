/*
 * Renders the auth_continue string resource as a one-line button label, cutting overflow with an
 * ellipsis; its RowScope parameter matches the Button content lambda type.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.R

object RowButtonLabelSingleton : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            stringResource(R.string.auth_continue),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
