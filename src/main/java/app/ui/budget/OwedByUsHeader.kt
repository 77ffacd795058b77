/*
 * Renders the "We owe" section title, with 4 dp vertical padding, under an 8 dp spacer that
 * separates it from the rows above.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.ThreeArgFunction

object OwedByUsHeader : ThreeArgFunction { // LazyItemScope.(composer, changed) → Unit
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ) {
        // This gap exists only here; the "Owed to us" header has no spacer.
        Spacer(modifier = Modifier.height(8.dp))
        sectionTitle("Мы должны", modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp))
    }
}
