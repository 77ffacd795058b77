/*
 * Draws the background shown behind a row swiped for deletion: a rounded errorContainer box with a
 * delete icon. As a RowScope extension, it can only be called inside a Row.
 */
package app.listdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Swipe-to-delete background — a [Icons.Default.Delete] icon
 * aligned to the end of the row, with 20 dp horizontal padding.
 */
@Composable
fun RowScope.SwipeDeleteBackground() {
    // Clip comes before background so the fill gets the 12 dp rounded corners. Padding comes after
    // it, so the color spans the whole box and only the icon is inset.
    Box(
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.errorContainer)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The onErrorContainer tint pairs with the errorContainer fill, and accessibility services
        // announce the Russian description.
        Icon(
            imageVector        = Icons.Default.Delete,
            contentDescription = "Удалить",
            tint               = MaterialTheme.colorScheme.onErrorContainer,
        )
    }
}
