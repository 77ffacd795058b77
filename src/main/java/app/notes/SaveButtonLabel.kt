/*
 * Shows the save button's text, picking the save wording in edit mode and the create wording
 * otherwise, limited to one line with an ellipsis.
 */
package app.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class SaveButtonLabel(
    private val isEditMode: Boolean,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        with(rowScope) {
            Text(
                text = if (isEditMode) "Сохранить" else "Создать",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
