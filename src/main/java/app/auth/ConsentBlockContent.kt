/*
 * Renders a consent row: a checkbox and annotated text, top-aligned with fixed padding. All four
 * inputs are fixed at construction and the class keeps no state, so the caller owns the checked
 * value. onCheckedChange only reports the requested value, and the box changes only when Content
 * runs again with a new instance.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/**
 * Passing a null onCheckedChange has the same effect as setting enabled to false.
 */
internal class ConsentBlockContent(
    private val checked: Boolean,
    private val enabled: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val text: AnnotatedString,
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Чекбокс не блокируется целиком: при disabled у него лишь
            // убирается onCheckedChange.
            Checkbox(
                checked = checked,
                onCheckedChange = if (enabled) onCheckedChange else null,
                modifier = Modifier.padding(top = 2.dp),
            )
            // Both children are top-aligned, so the text's 6 dp top padding against the checkbox's
            // 2 dp places the text 4 dp lower.
            Spacer(Modifier.width(8.dp))
            Text(
                text = text,
                style = MaterialTheme.typography.bodySmall.copy(
                    // Межстрочный интервал берётся из bodyMedium.
                    lineHeight = MaterialTheme.typography.bodyMedium.lineHeight,
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 6.dp),
            )
        }
    }
}
