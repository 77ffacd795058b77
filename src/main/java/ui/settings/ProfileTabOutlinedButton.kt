/*
 * Full-width outlined button labelled "Выйти из аккаунта", with its content tinted in the theme's
 * error colour; the click handler comes from the constructor and goes straight to the button.
 */
package ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Suppress("ktlint:standard:function-naming", "unused")
internal class ProfileTabOutlinedButton(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            colors =
                ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.colorScheme.error,
                ),
        ) {
            // softWrap off together with maxLines 1 keeps the label on one line on narrow widths,
            // ending in an ellipsis.
            Text("Выйти из аккаунта", overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
        }
    }
}
