/*
 * Draws the given text in capitals as a one-line badge label in bold medium label type with 0.5sp
 * letter spacing, padded like the ownership badge and colored onSurface, with an ellipsis on
 * overflow. The upper-casing applies only to what is shown; the stored text property keeps its
 * original case.
 */
package app.ui.assets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable

class PlateBadgeContent(
    val text: String
) {
    @Composable
    fun Content(): Any? {
        Text(
            text = text.uppercase(),
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = (FontWeight.Bold),
                letterSpacing = (0.5).sp
            )
        )
        return kotlin.Unit
    }
}
