/*
 * Supplies the one-line label for the add-dish button, ending in an ellipsis when space runs out.
 */
package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val AddMealButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Добавить блюдо", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
