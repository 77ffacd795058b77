/*
 * Button row content for adding a custom category: a small plus icon followed by the single-line
 * label "Своя категория", cut with an ellipsis when space runs short.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.CategoryButtonContent() {
    // The icon has no content description, so only the adjacent label carries meaning for
    // accessibility.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    // A 4dp gap keeps the icon from touching the label.
    Spacer(Modifier.width(4.dp))
    Text(
        text = "Своя категория",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
