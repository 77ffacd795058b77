/*
 * Supplies a one-line "Отмена" button label for Row content, plus the draft record of a quick edit
 * to one investment.
 */
package investments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import ru.drabetra.klubochek.data.models.Investment

@Composable
internal fun RowScope.CancelButtonLabel() {
    Text(text = "Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/**
 * The two change flags mark which field the edit targets; invested stays null unless the caller
 * sets it.
 */
internal data class InvestmentDraft(
    val investment: Investment,
    val value: Double?,
    val invested: Double? = null,
    val changeValue: Boolean,
    val changeInvested: Boolean,
)
