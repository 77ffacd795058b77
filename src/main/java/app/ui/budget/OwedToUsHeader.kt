/*
 * Renders the "Owed to us" section title with 4 dp vertical padding and no horizontal padding; it
 * returns whatever sectionTitle returns.
 */
package app.ui.budget

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.ThreeArgFunction

object OwedToUsHeader : ThreeArgFunction { // LazyItemScope.(composer, changed) → Unit
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ) = sectionTitle("Нам должны", modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp))
}
