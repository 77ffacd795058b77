/*
 * Builds a padded vertical form with a caption, a single-line name field, an emoji chip row, a
 * colour swatch row, an optional error line and a trailing row of buttons. Every input is a state
 * holder owned by the caller. This composable only reads the holders and passes them down, so each
 * recomposition shows what the caller's state holds at that moment. The Boolean emojiState works
 * as the busy flag: it disables the name field here and goes into CategoryFormButtons in the
 * isSaving slot.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.calendar.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.scaffold.StateUpdater

class CategoryFormColumn(
    private val onCancel: () -> Unit,
    private val onEmojiChange: Function1<*, *>,
    private val onSave: U0.g,
    private val nameState: MutableState<String>,
    private val emojiState: MutableState<Boolean>,
    private val colorState: MutableState<Any?>,
    private val selectedColorState: MutableState<Any?>,
    private val formErrorState: MutableState<String?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = run {
        @Suppress("DEPRECATION")
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            // Fixed caption, cut off with an ellipsis if it would need a second line.
            @Suppress("DEPRECATION")
            androidx.compose.material3.Text(
                text = "Появится у всей семьи",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
                minLines = 1,
            )
            @Suppress("DEPRECATION")
            OutlinedTextField(
                value = nameState.value,
                onValueChange = remember { StateUpdater(nameState, 23) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !emojiState.readFlag(),
                isError = false,
                singleLine = true,
                minLines = 1,
                label = ComposableSingletons.EVENT_TITLE_LABEL_SECOND,
                placeholder = ComposableSingletons.CATEGORY_NAME_PLACEHOLDER,
                leadingIcon = null,
                trailingIcon = null,
                supportingText = null,
                prefix = null,
                suffix = null,
            )
            @Suppress("DEPRECATION")
            androidx.compose.material3.Text(
                text = "Эмодзи",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
                overflow = TextOverflow.Clip,
                softWrap = true,
                maxLines = 1,
                minLines = 1,
            )
            // The chip row gets colorState and emojiState. How the chips are laid out and selected
            // is decided by CategoryChipRow.
            @Suppress("DEPRECATION")
            androidx.compose.foundation.layout.FlowRow(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
                content = { with(CategoryChipRow(colorState as MutableState<String>, emojiState)) { Row() } },
            )
            @Suppress("DEPRECATION")
            androidx.compose.material3.Text(
                text = "Цвет полосы",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
                overflow = TextOverflow.Clip,
                softWrap = true,
                maxLines = 1,
                minLines = 1,
            )
            // The swatch row gets the same emojiState flag together with selectedColorState.
            @Suppress("DEPRECATION")
            androidx.compose.foundation.layout.FlowRow(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                content = { with(ColorSwatchRowContent(emojiState, selectedColorState as MutableState<String>)) { invoke() } },
            )
            // Drawn only while formErrorState holds a non-null message. maxLines has no limit, so
            // a long message wraps in full instead of being cut off.
            formErrorState.value?.let { errorText ->
                @Suppress("DEPRECATION")
                androidx.compose.material3.Text(
                    text = errorText,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Clip,
                    softWrap = true,
                    maxLines = Int.MAX_VALUE,
                    minLines = 1,
                )
            }
            // Button row with 4 dp gaps, aligned to the trailing edge, wrapping when the width
            // runs out.
            @Suppress("DEPRECATION")
            androidx.compose.foundation.layout.FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
                    androidx.compose.ui.unit.Dp(4f),
                    androidx.compose.ui.Alignment.End,
                ),
                content = CategoryFormButtons(
                    onCancel,
                    onEmojiChange,
                    onSave,
                    emojiState,
                    formErrorState,
                    nameState,
                    colorState,
                    selectedColorState,
                ),
            )
        }
        Unit
    }
}
