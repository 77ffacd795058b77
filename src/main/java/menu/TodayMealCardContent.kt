/*
 * Renders the body of a card for one meal slot: a header row with the meal type's label, an 8 dp
 * gap, then a body chosen from meals and notPlanned. A non-empty list shows one TodayMealRow per
 * meal, and each row reports its own meal to onMealClick. An empty list with notPlanned shows a
 * status caption and a clickable outlined placeholder that calls onClick. An empty list without
 * notPlanned shows only a dash caption and no placeholder. All inputs are constructor values, so
 * different data needs a new instance.
 */
package menu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.MealType
import ru.drabetra.klubochek.data.models.Meal

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:backing-property-naming",
    "ktlint:standard:class-naming",
    "ktlint:standard:class-signature",
    "ktlint:standard:lambda-arg-spacing",
    "ktlint:standard:trailing-comma-on-call-site",
    "ktlint:standard:trailing-comma-on-declaration-site",
    "ktlint:standard:statement-wrapping",
    "ktlint:standard:backing-property-naming",
)
/**
 * title supplies the header text through label(). onClick is wired only to the empty-state
 * placeholder, while onMealClick handles taps on individual meal rows.
 */
class TodayMealCardContent(
    private val meals: List<Meal>,
    private val notPlanned: Boolean,
    private val onClick: () -> Unit,
    private val title: MealType,
    private val onMealClick: (Meal) -> Unit,
) {
    /**
     * The outer column is full width and start-aligned, so the header, the spacer and the body
     * stack from the top in that order.
     */
    @Composable
    operator fun invoke() {
        @Suppress("KotlinConstantConditions")
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        androidx.compose.material3.Text(
                            text = title.label(),
                            modifier = Modifier.weight(1f),
                            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                        )
                        if (meals.isEmpty()) {
                            // The status caption appears only when the list is empty. A Row
                            // measures unweighted children before weighted ones, so this caption
                            // keeps its natural width and the weight(1f) title takes what remains,
                            // being ellipsized first when space is short.
                            androidx.compose.material3.Text(
                                text = if (notPlanned) "Не запланирован" else "—",
                                color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = androidx.compose.material3.MaterialTheme.typography.labelMedium,
                            )
                        }
                    },
                )
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
                if (meals.isEmpty()) {
                    // If the list is empty and notPlanned is false, nothing is drawn here, so the
                    // slot shows just the dash in the header followed by the spacer.
                    if (notPlanned) {
                        // The placeholder tap target is a full-width, 12 dp rounded surface in
                        // EmptyMealSurfaceColor with a 1 dp outlineVariant border. Its content
                        // lambda is empty.
                        Surface(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = onClick),
                            shape =
                                RoundedCornerShape(
                                    12.dp,
                                ),
                            color = EmptyMealSurfaceColor,
                            border =
                                BorderStroke(
                                    1.dp,
                                    MaterialTheme.colorScheme.outlineVariant,
                                ),
                            content = {},
                        )
                    }
                } else {
                    // Rows keep list order and sit 4 dp apart. Each click lambda captures its own
                    // meal, so a duplicate entry yields its own row and its own callback.
                    // notPlanned is passed unchanged to every row.
                    Column(
                        modifier = Modifier,
                        verticalArrangement =
                            androidx.compose.foundation.layout.Arrangement
                                .spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                        content = {
                            meals.forEach { meal ->
                                TodayMealRow(
                                    meal = meal,
                                    notPlanned = notPlanned,
                                    onClick = { onMealClick.invoke(meal) },
                                )
                            }
                        },
                    )
                }
            },
        )
    }
}
