/*
 * Supplies the single-line label for a create-category button in a row, ending in an ellipsis when
 * it does not fit.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CreateCategoryButtonContent {
    @Composable
    fun RowScope.Content() = Text("Создать категорию", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
