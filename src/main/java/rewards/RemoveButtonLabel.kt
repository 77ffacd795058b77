/*
 * Because it is an object of the composable RowScope function type, the label can be passed
 * straight as button content without wrapping it in a lambda.
 */
package rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Error-coloured "Убрать" label of a TextButton. */
internal object RemoveButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The colour is read from MaterialTheme during composition; text longer than one line is
        // ellipsized.
        Text(
            "Убрать", color = MaterialTheme.colorScheme.error,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
