/*
 * Renders the offer label as single-line underlined text in the primary colour for use inside a
 * row. One eagerly created instance is shared through Instance.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration

class SubscriptionOfferLabel {
    @Composable
    fun RowScope.Content() {
            Text(
                text = "Оферта",
                maxLines = 1,
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline
            )
        }

    object Instance {
        private val instance = SubscriptionOfferLabel()

        fun getInstance(): SubscriptionOfferLabel = instance
    }
}
