/*
 * Renders the body of a reward's long-press menu as either a read-only status line or a delete
 * button, never both. showStatus picks the branch. isPurchased only matters in the status branch,
 * and onClick is only used in the button branch.
 */
package rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class RewardLongPressMenuContent(
    private val showStatus: Boolean,
    private val isPurchased: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With showStatus true the menu is informational only and shows one of two fixed
            // status texts chosen by isPurchased.
            if (showStatus) {
                Text(
                    text = if (isPurchased) "Куплено — ждёт вручения взрослым" else "Заявки нет",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                // The delete action is always enabled here, and onClick is passed through
                // unchanged, so the button adds no confirmation step of its own.
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                ) {
                    Text(text = "Удалить", color = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
