/*
 * Provides row-scoped button content: an outlined close icon at 16 dp, a 4 dp gap, then a fixed
 * label kept to one line and cut with an ellipsis when the button is narrow.
 */
package rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal val CancelButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Outlined.Close, null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("Отменить", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
