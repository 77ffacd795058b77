/*
 * Two text buttons meant to sit in a FlowRow. The first builds a SubmitAddressAction from the
 * callbacks and every form state holder. The second runs onConfirm. Both buttons are off while
 * isSaving is set. The first also needs a non-blank name, so a name of only spaces keeps it
 * disabled.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.calendar.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class CategoryFormButtons(
    private val onConfirm: () -> Unit,
    private val onSelect: Function1<*, *>,
    private val onSave: U0.g,
    private val isSaving: MutableState<Boolean>,
    private val nameError: MutableState<String?>,
    private val nameState: MutableState<String>,
    private val colorState: MutableState<Any?>,
    private val emojiState: MutableState<Any?>,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) = run {
        TextButton(
            // Rebuilt only when one of the callbacks changes.
            onClick = remember(onSave, onSelect) {
                SubmitAddressAction(
                    onSave, isSaving, nameError, nameState, colorState, emojiState, onSelect
                )
            },
            enabled = !isSaving.readFlag() && !nameState.value.isBlank(),
            content = ComposableSingletons.SAVE_BUTTON_LABEL,
        )
        TextButton(
            onClick = onConfirm,
            enabled = !isSaving.value,
            content = ComposableSingletons.CANCEL_BUTTON_LABEL,
        )
    }
}
