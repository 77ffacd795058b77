/*
 * Shows the action button's one-line label: the save text when isEditing is true, otherwise the
 * create text, cut off with an ellipsis when too wide.
 */
package app.listdetail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun SaveOrCreateLabel(isEditing: Boolean) {
    Text(
        if (isEditing) {
            "Сохранить"
        } else {
            "Создать"
        },
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
