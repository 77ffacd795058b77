/*
 * Supplies a lazy grid item that draws nothing but 80 dp of empty vertical space, for use as
 * trailing padding in a grid.
 */
package rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val BottomSpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(Modifier.height(80.dp))
}
