/*
 * Renders a one-line label with fixed Russian text that is cut off with an ellipsis when space
 * runs short. The constructor is private, so the shared instance in the companion object is the
 * only one, and it is drawn by calling invoke with a RowScope argument.
 */
package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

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
class TodayButtonLabel private constructor() {
    @Composable
    operator fun invoke(scope: RowScope) {
        @Suppress("KotlinConstantConditions")
        Text(
            text = "Сегодня",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    companion object {
        val INSTANCE = TodayButtonLabel()
    }
}
