/*
 * Fills the update-check button's row with one of two contents chosen by the updateChecking flag
 * read from the passed state.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Update
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Кнопка «Проверить обновления» — показывает spinner пока идёт запрос. */
@Composable
fun RowScope.UpdateCheckButtonContent(updateState: State<AboutState2>) {
    // Reading updateState.value here makes this content recompose whenever the state changes. That
    // swaps between the spinner and the icon.
    if (updateState.value.updateChecking) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            strokeWidth = 2.dp
        )
        Spacer(Modifier.width(8.dp))
        Text("Проверяем…", overflow = TextOverflow.Ellipsis, maxLines = 1)
    } else {
        // contentDescription is null because the text next to it already names the action. Both
        // branches keep an 8 dp gap before the text.
        Icon(Icons.Outlined.Update, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Проверить обновления", maxLines = 2)
    }
}
