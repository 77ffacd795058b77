/*
 * Renders the label of a destructive text button inside a row scope. It uses the stop wording when
 * isStop is true and the delete wording otherwise, always in the theme's error colour on one
 * ellipsized line.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Текст кнопки TextButton в строке транзакции: «Остановить» или «Удалить». */
internal class StopOrDeleteLabel(private val isStop: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = if (isStop) "Остановить" else "Удалить",
            color = MaterialTheme.colorScheme.error,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
