/*
 * Draws one rounded, clickable surface inside a flow row for each string in emojis, and highlights
 * the one equal to the shared selection state. Clicks are turned off while readFlag(input) is
 * true. Each surface shows its string through TitleTextLambda.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.calendar.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.assets.ErrorResetAction

class CategoryChipRow(
    private val selection: MutableState<String>,
    private val input: MutableState<Boolean>
) {
    @Composable
    fun FlowRowScope.Row() {
        for (ch in emojis) {
            val shape = RoundedCornerShape(8.dp)
            // A chip counts as selected only when its string exactly equals selection.value. A
            // selected chip gets the primary color at 12% alpha and a 1dp primary border, and the
            // others get surfaceVariant with no border.
            val bgColor = if (selection.value == ch) {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            }
            val borderObj = if (selection.value == ch) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null
            val enabledClick = !readFlag(input)

            // Keyed on ch so that each chip keeps the same click handler across recompositions.
            val clickAction = remember(ch) {
                ErrorResetAction(ch, selection, 7)
            }

            Surface(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .clickable(enabled = enabledClick, onClick = { clickAction.invoke() }),
                shape = shape,
                color = bgColor,
                border = borderObj
            ) {
                TitleTextLambda(text = ch).invoke()
            }
        }
    }
}
