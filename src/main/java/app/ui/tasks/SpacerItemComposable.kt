package app.ui.tasks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Bottom spacer item of the task list, 80 dp high. */
@Composable
private fun LazyItemScope.SpacerItem() {
    // Fixed 80 dp gap after the last task. It holds no content.
    Spacer(Modifier.height(80.dp))
}
