/*
 * Draws the password button content: an 18dp spinner in the onPrimary colour while the security
 * state is saving, otherwise the text.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PasswordButtonLabel(
    private val state: SecurityTabState,
    private val changePassword: Boolean,
) {
    @Composable
    fun RowScope.Label() {
        if (state.saving) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onPrimary,
            )
        } else {
            // changePassword picks the change wording over the set wording, and the text may wrap
            // to two lines.
            Text(if (changePassword) "Сменить пароль" else "Установить пароль", maxLines = 2)
        }
    }
}
