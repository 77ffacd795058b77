package app.ui.tasks

// A due-date group's header in a task list: its title, in the error colour when the group is overdue.

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

@Composable
fun DueGroupHeader(date: Header, today: LocalDate) {
    Text(
        date.title,
        modifier = Modifier.padding(vertical = 4.dp),
        style = MaterialTheme.typography.titleSmall,
        color = if (date.overdue) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
