/*
 * Renders a single-line close label, cut with an ellipsis when space runs out, as row content,
 * with one eagerly created instance shared by all callers through Instance.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class AboutCloseButtonContent {
    @Composable
    fun RowScope.Content() {
            Text(
                text = "Закрыть",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

    object Instance {
        private val instance = AboutCloseButtonContent()

        fun getInstance(): AboutCloseButtonContent = instance
    }
}
