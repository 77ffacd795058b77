/*
 * Shows a confirm button's label, which names the task's RP reward on one line and is cut with an
 * ellipsis when too long.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import ru.drabetra.klubochek.data.models.Task

@Composable
fun RowScope.ConfirmButtonContent(task: Task) {
    Text(
        text = "Подтвердить и начислить ${task.rpReward} RP",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
