/*
 * Row content for a cancel button: a one-line "Cancel" label in default styling, ellipsized when
 * it does not fit.
 */
package app.listdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.ListEditCancelLambda() {
    Text("Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
