/*
 * Supplies a RowScope label composable showing the fixed literal "Понятно", not a string resource,
 * on one ellipsized line.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object AuthTextButtonOkLabel {
    @Composable
    fun RowScope.Label() {
        Text(
            "Понятно",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
