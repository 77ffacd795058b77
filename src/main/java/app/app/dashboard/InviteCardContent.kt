/*
 * Lays out the invite card as one padded row holding a text column, an invite button and a dismiss
 * icon button. The two callbacks go straight to the buttons, so the caller decides what inviting
 * and dismissing do. The content of both buttons comes from RefuseStreamsListener.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Body of the invite card: title, invite button and dismiss button in one row. */
class InviteCardContent(
    val onInvite: () -> Unit,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 16dp padding is applied inside this row, and the three children are spaced 12dp
        // apart and centered vertically.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // weight(1f) gives the title column all the width the two buttons leave, so a long
            // title is ellipsized instead of pushing the buttons out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = "Позовите близких",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Button content is taken from RefuseStreamsListener instead of being built here.
            Button(
                onClick = onInvite,
                content = RefuseStreamsListener.inviteButtonContent,
            )
            IconButton(
                onClick = onDismiss,
                content = RefuseStreamsListener.dismissButtonContent,
            )
        }
    }
}
