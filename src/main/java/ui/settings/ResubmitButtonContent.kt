/*
 * Builds button row content from SettingsUiState2. While resubmitting is true, an 18 dp spinner
 * and an 8 dp gap come before the label, which may wrap to two lines.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun ResubmitButtonContent(state: SettingsUiState2): @Composable RowScope.() -> Unit = {
    if (state.resubmitting) {
        CircularProgressIndicator(Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
    }
    Text(text = "Оформить заново", maxLines = 2)
}
