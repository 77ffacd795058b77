/*
 * Provides row-scoped button content: an outlined check icon at 16 dp, a 4 dp gap and a fixed
 * one-line label that ends in an ellipsis when space runs short.
 */
package rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal val ConfirmButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Outlined.Check, null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("Подтвердить", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
