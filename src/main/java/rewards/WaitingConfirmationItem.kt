/*
 * Shows the "Ждут подтверждения" section title with an hourglass icon. Because it is an object of
 * the composable LazyGridItemScope function type, it can be passed directly as a grid item's
 * content.
 */
package rewards

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.runtime.Composable

internal object WaitingConfirmationItem : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope) {
        RewardsScreenUi.SectionTitle(
            icon = Icons.Outlined.HourglassEmpty,
            text = "Ждут подтверждения",
        )
    }
}
