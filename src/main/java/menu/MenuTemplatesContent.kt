/*
 * Shows the menu template list in one of three states: a spinner while loading, a hint text when
 * the list is empty, or a height-capped scrolling list of cards. Each card renders its template
 * through MenuTemplateItem2 and passes that template to onItemClick when tapped.
 */
package menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.repo.MenuTemplate

@Composable
fun MenuTemplatesContent(
    loading: Boolean,
    templates: List<MenuTemplate>,
    onItemClick: (MenuTemplate) -> Unit,
) {
    Column (
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Loading is checked first, so an empty list during loading shows the spinner, not the
        // empty-state hint.
        if (loading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (templates.isEmpty()) {
            // The hint appears only after loading has finished and the list is empty.
            Text(
                "Шаблоны блюд создаёт взрослый в веб-версии (family-menu.example)",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            val vertical = Arrangement.spacedBy(4.dp)
            // heightIn caps the list at 360dp, so longer lists scroll inside it instead of
            // stretching the surrounding column.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 360.dp),
                verticalArrangement = vertical,
            ) {
                // Each card's click lambda captures its own template, so onItemClick receives the
                // tapped entry.
                items(templates) { template ->
                    Card(
                        onClick = { onItemClick(template) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        MenuTemplateItem2(template)
                    }
                }
            }
        }
    }
}
