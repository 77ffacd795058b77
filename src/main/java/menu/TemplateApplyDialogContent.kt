/*
 * Renders the body of a dialog for applying a menu template: the template's dish, an optional
 * note, its usage count and a preview of its items, followed by controls to pick a day, a meal
 * type and whether to add to the shopping list. All selections live in the three MutableState
 * objects passed in by the caller. The chips and the switch only write to those states and read
 * them back to show what is selected, so the caller sees each choice as soon as it is made.
 */
package menu

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.MealType
import ru.drabetra.klubochek.data.repo.MenuTemplate
import java.time.LocalDate

/**
 * days supplies the day chips. A date in selectedDate that matches no day's date leaves every day
 * chip unselected.
 */
@Composable
internal fun TemplateApplyDialogContent(
    template: MenuTemplate,
    days: List<DayMenu>,
    selectedDate: MutableState<LocalDate>,
    selectedMealType: MutableState<MealType>,
    addToShoppingList: MutableState<Boolean>,
) {
    // The 480.dp height cap together with vertical scrolling keeps a long item preview from
    // pushing the pickers out of reach.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 480.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = template.dish,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // isNullOrBlank skips a null, empty or whitespace-only note, and the smart cast lets
        // template.note be passed as a non-null String.
        if (!template.note.isNullOrBlank()) {
            Text(
                text = template.note,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The usage count is shown even when it is zero.
        Text(
            text = "использован ${formatTimesCount(template.usageCount)}",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
        )
        // When the template has no items, the whole product block, heading included, is left out.
        if (template.items.isNotEmpty()) {
            Text(
                text = "Продукты шаблона (${template.items.size}):",
                style = MaterialTheme.typography.labelMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Only the first five items are listed; the rest are summarized below
            template.items.take(5).forEach { item ->
                Text(
                    text = buildString {
                        append("• ")
                        append(item.text)
                        // A null qty adds no suffix, so an item with text "Молоко" and qty 2 reads
                        // "• Молоко ×2", and the same item without qty reads "• Молоко".
                        item.qty?.let { qty -> append(" ×$qty") }
                    },
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The remainder is items.size minus the five shown. For example, 8 items give five
            // bullets plus "и ещё 3…", while exactly 5 items add no summary line.
            if (template.items.size > 5) {
                Text(text = "и ещё ${template.items.size - 5}…", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            }
        }
        Text("День", style = MaterialTheme.typography.labelLarge, maxLines = 1)
        // Each chip row keeps its own remembered scroll state, so scrolling the days does not move
        // the meal types.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A chip counts as selected when its date equals selectedDate. Clicking a chip
            // overwrites the state, so only one day is selected at a time.
            days.forEach { day ->
                FilterChip(
                    selected = selectedDate.value == day.date,
                    onClick = { selectedDate.value = day.date },
                    label = { Text(day.date.formatDateShortRu()) },
                )
            }
        }

        Text("Приём пищи", style = MaterialTheme.typography.labelLarge, maxLines = 1)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Meal types follow the same single-choice pattern, comparing each slot with
            // selectedMealType.
            mealTypes.forEach { slot ->
                FilterChip(
                    selected = selectedMealType.value == slot,
                    onClick = { selectedMealType.value = slot },
                    label = { Text(slot.label()) },
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Добавить в список покупок",
                modifier = Modifier.weight(1f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The switch shows addToShoppingList and writes every toggle straight back to it.
            Switch(
                checked = addToShoppingList.value,
                onCheckedChange = { addToShoppingList.value = it },
            )
        }
    }
}
