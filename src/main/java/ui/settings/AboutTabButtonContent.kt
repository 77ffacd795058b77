/*
 * Draws one full-width outlined button, tinted with the theme's error colour, that calls
 * switchAccount on the given AboutViewModel when pressed.
 */
package ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AboutTabButtonContent(viewModel: AboutViewModel) {
    // The error colour is set only on the content, so the label uses it while the button's
    // container keeps its default colours.
    OutlinedButton(
        onClick = { viewModel.switchAccount() },
        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
        modifier = Modifier.fillMaxWidth(),
        content = { Text("Сменить аккаунт") },
    )
}
