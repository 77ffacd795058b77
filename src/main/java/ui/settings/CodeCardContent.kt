/*
 * Renders the referral-code card: a heading, the code as selectable text, a full-width share
 * button, and a hint saying that a friend who enters the code at registration gets their family a
 * month of subscription instead of trial days. The only state used is the Context and code passed
 * in, both forwarded unchanged to shareReferralCode on click.
 */
package ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun CodeCardContent(context: Context, code: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = "Ваш реферальный код",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )

        // SelectionContainer lets the user long-press and copy the code; a bare Text would not be
        // selectable.
        SelectionContainer {
            Text(
                text = code,
            )
        }

        // heightIn keeps the button at least 48 dp tall however short the label is.
        Button(
            onClick = { shareReferralCode(context, code) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
        ) {
            Text("Поделиться кодом")
        }

        // The smaller bodySmall style and muted onSurfaceVariant colour mark the hint as secondary
        // to the code and button.
        Text(
            text = "Поделитесь кодом с друзьями: друг вводит его при регистрации — " +
                    "и его семья стартует сразу с месяца подписки вместо пробных дней.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
