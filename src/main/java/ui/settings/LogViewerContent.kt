/*
 * Renders log entries as a lazily composed column with one LogEntryRow per entry, spaced 6 dp
 * apart.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LogViewerContent(entries: List<ru.drabetra.klubochek.core.logging.LogEntry>) {
    // The height is clamped between 240 and 420 dp, so an empty list keeps its size and a long
    // list scrolls inside that height.
    LazyColumn(
        modifier              = Modifier.fillMaxWidth().heightIn(min = 240.dp, max = 420.dp),
        verticalArrangement   = Arrangement.spacedBy(6.dp),
    ) {
        items(entries) { entry -> LogEntryRow(entry) }
    }
}
