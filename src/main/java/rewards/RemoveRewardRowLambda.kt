/*
 * Provides row-scoped content for a removal action. It is a full-width inner row holding a 20 dp
 * delete icon, a 12 dp gap and a one-line label, with the icon and the label both tinted in the
 * theme's error colour.
 */
package rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal val RemoveRewardRowLambda: @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so the label beside the icon carries the meaning for
        // accessibility.
        Icon(Icons.Outlined.Delete, null, Modifier.size(20.dp), MaterialTheme.colorScheme.error)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the label whatever width the icon and spacer leave, so long text ends
        // in an ellipsis instead of pushing past the row.
        Text(
            "Убрать награду",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.error,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
