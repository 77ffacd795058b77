/*
 * Shows login history entries in a lazily composed list that fills the width and stays between 240
 * and 420 dp tall, scrolling beyond that.
 */
package ui.settings

import ru.drabetra.klubochek.data.repo.LoginHistoryEntry

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LogsDialogContent(
    val entries: List<LoginHistoryEntry>,
) {
    @Composable
    fun Content() {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 240.dp, max = 420.dp),
        ) {
            // LoginRow draws each entry. An empty list still takes up the 240 dp minimum.
            items(entries) { entry -> LoginRow(entry) }
        }
    }
}
