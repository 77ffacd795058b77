/*
 * Renders the body of a refund confirmation: a fixed warning text, the refund amount and
 * unused-day count taken from the preview when present, and three single-line inputs for cash,
 * transfer and an optional explanation. The inputs write straight into MutableState holders
 * supplied by the caller, so the caller reads the typed values back from those same states.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.MoneyFormat
import ru.drabetra.klubochek.data.models.RefundPreview

/**
 * Holds no state of its own; when preview is null, only the warning text and the three fields are
 * shown.
 */
class RefundPreviewFields(
    private val preview: RefundPreview?,
    private val firstInputState: MutableState<String>,
    private val secondInputState: MutableState<String>,
    private val thirdInputState: MutableState<String>,
) {
    @androidx.compose.runtime.Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Доступ семьи закроется сразу (данные — только для чтения), деньги за неиспользованные дни вернутся на карту.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Shown only when both preview and refundRub are non-null. The amount is converted to
            // Double before MoneyFormat.formatRubles and is drawn in the error colour, clipped to
            // one line.
            preview?.refundRub?.let {
                Text(
                    text = "К возврату: " + MoneyFormat.formatRubles(it.toDouble()),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
            }
            // Skipped in the same way when remainingDays is null. The value goes into the label as
            // is, with no formatting.
            preview?.remainingDays?.let {
                Text(
                    text = "Неиспользованных дней: $it",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                )
            }
            // Each edit replaces the state value with the raw text, so nothing here parses the
            // cash or transfer entries or checks that they are numbers. Any such check must happen
            // where the states are read.
            OutlinedTextField(
                value = firstInputState.value,
                onValueChange = { firstInputState.value = it },
                label = { Text("Наличные, ₽") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = secondInputState.value,
                onValueChange = { secondInputState.value = it },
                label = { Text("Перевод, ₽") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Wired the same way as the two amount fields, and also single-line; its label marks
            // it as optional.
            OutlinedTextField(
                value = thirdInputState.value,
                onValueChange = { thirdInputState.value = it },
                label = { Text("Объяснение (необязательно)") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
