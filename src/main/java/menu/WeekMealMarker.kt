/*
 * Shows one centered marker character in a full-width cell with 6 dp padding on every side. When
 * hasMeal is true it shows a plus in onSurfaceVariant, otherwise a dash in the fainter
 * outlineVariant.
 */
package menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:backing-property-naming",
    "ktlint:standard:class-naming",
    "ktlint:standard:class-signature",
    "ktlint:standard:lambda-arg-spacing",
    "ktlint:standard:trailing-comma-on-call-site",
    "ktlint:standard:trailing-comma-on-declaration-site",
    "ktlint:standard:statement-wrapping",
    "ktlint:standard:backing-property-naming",)
class WeekMealMarker(val hasMeal: Boolean) {
    @Composable
    operator fun invoke() {
        // Both branches use labelLarge and a single line, so filled and empty cells have the same
        // size. Only the character and the color differ, which makes empty slots read lighter than
        // filled ones.
        @Suppress("KotlinConstantConditions")
        Box(modifier = Modifier.fillMaxWidth().padding(6.dp), contentAlignment = Alignment.Center, content = { val mealText = if (hasMeal) "+" else "—"; Text(text = mealText, color = if (hasMeal) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.outlineVariant, maxLines = 1, style = MaterialTheme.typography.labelLarge) })
    }
}
