package app.ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Pads card content evenly on all sides. The padding is in dp, so 16f gives 16.dp.
 */
internal class CardContent(
    private val padding: Float,
    private val content: @Composable ColumnScope.() -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        val block: @Composable ColumnScope.() -> Unit = {
            Box(modifier = Modifier.Companion.padding(padding.dp)) {
                // Content runs with the card's ColumnScope as its receiver.
                p1.content()
            }
        }
        // A composable lambda compiles to a (ColumnScope, Composer, Int) function, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (block as androidx.compose.runtime.internal.ComposableLambda)(p1, p2, p3)
    }
}
