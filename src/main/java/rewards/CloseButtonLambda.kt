/*
 * Provides row-scoped button content made of a single fixed label, held to one line and ended with
 * an ellipsis when it does not fit.
 */
package rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal val CloseButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Закрыть", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
