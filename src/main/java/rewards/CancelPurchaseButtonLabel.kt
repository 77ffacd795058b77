/*
 * Renders "Отменить покупку" as a one-line label for a button's RowScope content; text longer than
 * the width is ellipsized rather than wrapped.
 */
package rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CancelPurchaseButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            "Отменить покупку",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
