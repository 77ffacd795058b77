/*
 * Builds the week overview as a lambda run inside BoxWithConstraints, so it can read maxHeight to
 * size the day rows. First it counts filled slots across all days for the fill indicator. Next it
 * draws a header of meal-type labels, then one WeekDayRow per day, each given the same height,
 * editability, cellContent and onMealClick. When showScrim is true, a translucent surface with a
 * loading indicator is stacked over the grid.
 */
package menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.Meal

fun WeekOverviewContent(
    showScrim: Boolean,
    week: MenuData, cellContent: (Any?, Any?) -> Unit, onMealClick: (Meal) -> Unit): @Composable BoxWithConstraintsScope.() -> Unit = {
    // Seven day rows share the height left after the header, but never less than 48 dp each.
    val rowHeight = ((maxHeight - 36f.dp) / 7f).coerceAtLeast(48f.dp)

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A slot counts as planned when its key in day.meals maps to a non-empty list, and a
        // missing key counts as empty. For example, seven days that each have two filled default
        // items give 14.
        val plannedCount = week.days.sumOf { day ->
            MenuDefaults.defaultItems.count { (day.meals[it] ?: emptyList()).isNotEmpty() }
        }
        WeekFillIndicator(Modifier.fillMaxHeight(), plannedCount)

        // Takes the width left after the indicator and the 10 dp gap. verticalScroll lets the rows
        // extend past the screen when the 48 dp floor applies.
        Column(
            modifier = Modifier.weight(1f).fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reserves at least weekDayWidth before the labels. Each meal-type label then
                // takes an equal share of the remaining width.
                Box(modifier = Modifier.widthIn(min = weekDayWidth))
                MealPlanViewModel.mealTypes.forEach { mealType ->
                    Text(
                        text = mealType.label(),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // Rows appear in week.days order, and week.canEdit applies to every day alike.
            week.days.forEach { day ->
                WeekDayRow(
                    day = day,
                    isEditable = week.canEdit,
                    rowHeight = rowHeight,
                    cellContent = cellContent,
                    onMealClick = onMealClick,
                )
            }
            // Leaves 8 dp of space below the last day row at the end of the scroll.
            Spacer(Modifier.height(8.dp))
        }
    }

    if (showScrim) {
        // Drawn after the Row in the same box scope, so it sits on top of the grid. A Material3
        // Surface without onClick also consumes pointer input, so the grid cannot be tapped while
        // the scrim shows.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.2f),
            content = { LoadingIndicatorComposable() },
        )
    }
}
