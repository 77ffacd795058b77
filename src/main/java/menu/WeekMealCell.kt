/*
 * Builds a composable lambda for one slot of the week grid, which the grid invokes later to draw
 * it. The meals list is captured when the lambda is built and read during composition. It must
 * hold at least one meal, because first() is called on it. Only the first meal's row reacts to
 * taps, and only when clickable is true.
 */
package menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.Meal

// Content of a week grid cell: the first meal of the slot and a "+N" counter for the others.
fun WeekMealCellContent(meals: List<Meal>, clickable: Boolean, onMealClick: (Meal) -> Unit): @Composable () -> Unit = {
    val firstMeal = meals.first()

    Column(
        modifier = Modifier.fillMaxWidth().padding(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The row is at least 48 dp tall whether or not it is tappable. The click modifier is
        // chained on only when clickable is true, and a tap always passes firstMeal, never the
        // other meals.
        var rowWithClick = Modifier.fillMaxWidth().heightIn(min = 48.dp)
        if (clickable) {
            rowWithClick = rowWithClick.then(
                Modifier.clickable { onMealClick(firstMeal) },
            )
        }

        Row(
            modifier = rowWithClick,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The emoji falls back to 🍳 when the meal has no chef or the chef's avatarEmoji is
            // null.
            Text(
                text = firstMeal.chef?.avatarEmoji ?: "🍳",
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.width(4.dp))
            // weight(1f) gives the dish name all the width left after the emoji and the 4 dp
            // spacer. A long name wraps to two lines, then ends in an ellipsis.
            Text(
                text = firstMeal.dish,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Counts only the meals hidden behind the first one. For example, 3 meals show "+2", and a
        // single meal shows no counter.
        if (meals.size > 1) {
            Text(
                text = "+${meals.size - 1}",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
            )
        }
    }
}
