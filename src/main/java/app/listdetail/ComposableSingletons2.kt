/*
 * Works as a four-argument composable lambda that reads its second argument as an index into
 * items, and uses kind to choose how that item is drawn. Kind 0 treats items as strings and draws
 * each as a 48dp rounded tile, highlighted when it equals the shared selection state. Kind 1 draws
 * a menu template in a full-width clickable surface whose callback is built from the selection
 * function and the template. Any other kind draws a search-hit row with a callback built from the
 * hit and its handler. The first, third and fourth arguments are unused.
 */
package app.listdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.http2.ActionCallback
import app.search.SearchHitHandler
import app.search.SearchHitRow
import app.ui.ModifierHelpers
import app.ui.family.TextSelectAction
import menu.MenuTemplateItem2
import ru.drabetra.klubochek.data.models.SearchHit
import ru.drabetra.klubochek.data.repo.MenuTemplate

class ComposableSingletons2(
    val items: List<*>,
    val state: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any {
        // Casting through Number accepts any numeric index type; the index must lie within items.
        val index = (o1 as Number).toInt()
        when (this.kind) {
            0 -> {
                val text = this.items[index] as String
                @Suppress("UNCHECKED_CAST")
                val selection = this.state as MutableState<String>
                // For example, with items "A" and "B" and the selection holding "B", only the
                // second tile gets the 15%-alpha primary background, while "A" uses
                // surfaceVariant.
                val selected = text == selection.value
                val modifier = ModifierHelpers.roundedCorners(Modifier.size(48.dp), 12)
                val color = if (selected) {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                }
                val background = modifier.background(color)
                // This is keyed only on text, so the remembered callback keeps whichever selection
                // state object it was first built with for that text.
                val onClick = remember(text) { TextSelectAction(text, selection, 1) }
                Box(
                    modifier = background.clickable(onClick = onClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                }
            }
            1 -> {
                val template = this.items[index] as MenuTemplate
                @Suppress("UNCHECKED_CAST")
                val onSelect = this.state as (MenuTemplate) -> Unit
                // The callback is keyed on both the function and the template, so a new one is
                // built if either changes.
                val onClick = remember(onSelect, template) { ActionCallback(7, onSelect, template) }
                Surface(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                ) {
                    MenuTemplateItem2(template)
                }
            }
            else -> {
                val hit = this.items[index] as SearchHit
                val handler = this.state as SearchHitHandler
                // The callback is rebuilt whenever the hit or the handler instance changes.
                val onClick = remember(hit, handler) { ActionCallback(8, hit, handler) }
                SearchHitRow(hit, onClick)
            }
        }
        return Unit
    }
}
