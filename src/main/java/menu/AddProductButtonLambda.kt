/*
 * Supplies the content of an add-product button: the label "+ Добавить" on one line, ellipsized
 * when it overflows.
 */
package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val AddProductButtonLambda: @Composable RowScope.() -> Unit = {
    Text("+ Добавить", maxLines = 1, overflow = TextOverflow.Ellipsis)
}
