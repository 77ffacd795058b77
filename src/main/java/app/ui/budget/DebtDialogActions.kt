/*
 * Renders the debt dialog's right-aligned action row, with cancel first and save second. Save
 * passes the current form to confirmAction, and it is enabled only while nothing is submitting and
 * both the name and amount inputs hold text.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Function1 as OneArgFunction
import kotlin.Function0 as ZeroArgFunction

@Composable
internal fun ColumnScope.DebtDialogActions(
    cancelAction: ZeroArgFunction<Unit>,
    confirmAction: OneArgFunction<DebtForm, Unit>,
    formState: DebtForm,
    submitting: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(cancelAction, content = { CancelButtonContent() })
        // Keyed on both confirmAction and formState, the lambda is rebuilt whenever either
        // changes; without formState as a key, a stale form could be submitted.
        val onClick =
            remember(
                confirmAction,
                formState,
            ) { { confirmAction.invoke(formState) } }
        TextButton(
            onClick,
            enabled = !submitting.value && formState.debtorName.isNotBlank() && formState.amountInput.isNotBlank(),
            content = { SaveButtonText() },
        )
    }
}
