package app.dashboard

/*
 * The invite card's button contents, under the holder name InviteCardContent reads them from:
 * the invite button's label and the dismiss button's icon.
 */

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object RefuseStreamsListener {
    val inviteButtonContent: @Composable RowScope.() -> Unit = { InviteButtonContent() }
    val dismissButtonContent: @Composable () -> Unit = { Icon(Icons.Outlined.Close, contentDescription = "Скрыть") }
}
