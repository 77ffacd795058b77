/*
 * An object that implements the composable RowScope function type, so it can be passed directly as
 * a button's content slot to show "Отмена".
 */
package rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object CancelDialogButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Отмена",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis)
    }
}
