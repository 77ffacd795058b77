/*
 * Holds the single-line button label "Продлить", cut with an ellipsis when the row is too narrow.
 */
package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object ContinueButtonContent {
    val instance: @Composable RowScope.() -> Unit = {
        Text("Продлить", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
