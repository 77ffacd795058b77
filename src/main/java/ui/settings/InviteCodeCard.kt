package ui.settings

import app.calendar.ui.ShareClickAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CopyAll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun InviteCodeCard(
    context: Context,
    inviteCode: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Код для входа в семью", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(
            "Передайте код для входа в семью",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 2,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the code all width left after the button, so a long code wraps or
            // shrinks instead of pushing the button off the row.
            // The weight sits on a Box: SelectionContainer lays its content out inside a node of its own, where a
            // weight given to it doesn't reach the row, and the code took the button's width.
            Box(modifier = Modifier.weight(1f)) { SelectionContainer {
                InviteCodeText(inviteCode)
            } }
            // Keyed on context and inviteCode, so the click action is rebuilt only when one of
            // them changes, not on every recomposition.
            Button(onClick = remember(context, inviteCode) { ShareClickAction(context, inviteCode, 2)::invoke }) {
                Icon(Icons.Default.CopyAll, contentDescription = "Поделиться кодом")
            }
        }
        OutlinedButton(
            onClick = remember(inviteCode, context) { ShareClickAction(this, context, inviteCode)::invoke },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Поделиться ссылкой")
        }
    }
}
