/*
 * Renders one day cell of a week strip: a short Russian weekday name above the day-of-month
 * number, both taken from the DayMenu's date. The two flags act independently. isError recolors
 * only the weekday name with the theme's error color, and isToday makes only the number bold and
 * primary-colored, so both can apply at once. Sizes are fixed at 10 sp for the name and 14 sp for
 * the number, with 4 dp horizontal and 6 dp vertical padding around the centered column.
 */
package menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.format.TextStyle
import java.util.Locale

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
class WeekDayColumn(
    val day: DayMenu,
    val isError: Boolean,
    val isToday: Boolean,
) {
    /**
     * Both texts are recomputed on every composition from day.date, and nothing is cached between
     * calls.
     */
    @Composable
    operator fun invoke() {
        @Suppress("KotlinConstantConditions")
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                val dowLabel =
                    day.date.dayOfWeek
                        .getDisplayName(
                            TextStyle.SHORT,
                            Locale("ru"),
                        ).replaceFirstChar {
                            // Only the first character is uppercased, and Locale.ROOT keeps that
                            // casing independent of the device locale. A name that starts
                            // lowercase gets a capital first letter while the rest stays as
                            // returned.
                            it.uppercase(
                                Locale.ROOT,
                            )
                        }
                androidx.compose.material3.Text(
                    text = dowLabel,
                    color =
                        if (isError) {
                            // isError changes only this weekday label. The day number below keeps
                            // its today or normal styling regardless.
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =
                        androidx.compose.material3.MaterialTheme.typography.labelSmall
                            .copy(fontSize = 10.sp),
                )
                val dayNumberText = day.date.dayOfMonth.toString()
                androidx.compose.material3.Text(
                    text = dayNumberText,
                    color =
                        if (isToday) {
                            // dayOfMonth is printed without zero padding, so the 5th shows as 5
                            // rather than 05. Today's number uses primary color here and bold
                            // weight below.
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        },
                    fontWeight =
                        if (isToday) {
                            // Bold weight, like the primary color above, is the only visual cue
                            // that marks the current day.
                            androidx.compose.ui.text.font.FontWeight.Bold
                        } else {
                            androidx.compose.ui.text.font.FontWeight.Normal
                        },
                    maxLines = 1,
                    style =
                        androidx.compose.material3.MaterialTheme.typography.titleSmall
                            .copy(fontSize = 14.sp),
                )
            },
        )
    }
}
