/*
 * A fixed "Отмена" label that can be passed directly as a button's RowScope content lambda.
 */
package rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CancelButtonLabel2 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Text longer than one line is cut with an ellipsis instead of wrapping, so the button
        // stays one row high.
        Text(
            "Отмена",maxLines = 1,
            overflow = TextOverflow.Ellipsis)
    }
}
