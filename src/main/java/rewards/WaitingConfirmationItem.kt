package rewards

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.runtime.Composable

internal object WaitingConfirmationItem {
    /**
     * Requires LazyGridItemScope, so this header is emitted only as a lazy grid item.
     */
    context(scope: LazyGridItemScope)
    @Composable
    operator fun invoke() {
        RewardsScreenUi.SectionTitle(
            icon = Icons.Outlined.HourglassEmpty,
            text = "Ждут подтверждения",
        )
    }
}
