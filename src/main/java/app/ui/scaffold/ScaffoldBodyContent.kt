/*
 * Adapts a screen body to the scaffold's content slot. It receives the scaffold's inner padding
 * and calls the wrapped content with a modifier that fills the space and applies that padding.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

internal class ScaffoldBodyContent(
    private val content: ComposableLambda
): (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        // The content is called with the caller's composer and 0 as its changed flags.
        val block: @Composable (PaddingValues) -> Unit = { padding ->
            content(Modifier.fillMaxSize().padding(padding), currentComposer, 0)
        }
        // A composable lambda compiles to a (PaddingValues, Composer, Int) function, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (block as androidx.compose.runtime.internal.ComposableLambda)(p1, p2, p3)
    }
}
