/*
 * Draws the dismiss and confirm buttons of a three-step confirmation dialog, where dialogStep
 * decides what the confirm button does, says and whether it is enabled. The caller owns dialogStep
 * and confirmed, and this class only reports user actions through onDismiss, onConfirm and
 * onStepChange.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Button row of the clear-family-data dialog; [dialogStep] selects label, colour and enabled state. */
class ClearFamilyDataDialogContent(
    val dialogStep: Int,
    val confirmed: Boolean,
    val confirmEnabled: Boolean,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val onStepChange: (Int) -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End)
            ) {
                // Dismiss is enabled at every step and uses the shared dismiss label.
                TextButton(
                    onClick = onDismiss,
                    content = SettingsScreenLambdas.dismissButtonContent
                )
                // Steps 1 and 3 call onConfirm directly, while step 2 only moves to step 3 once
                // confirmed is true. Clicking at any other step value does nothing.
                TextButton(
                    onClick = {
                        when (dialogStep) {
                            1,
                            3 -> onConfirm()
                            2 -> {
                                if (confirmed) {
                                    onStepChange(3)
                                }
                            }
                        }
                    },
                    enabled = when (dialogStep) {
                        // Step 2 waits for confirmed and step 3 for confirmEnabled, and every
                        // other step value leaves the button enabled.
                        2 -> confirmed
                        3 -> confirmEnabled
                        else -> true
                    },
                    content = {
                        val label = when (dialogStep) {
                            1 -> "Продолжить"
                            2 -> "Понимаю, продолжить"
                            else -> "Очистить навсегда"
                        }
                        val color = if (dialogStep == 3) {
                            // Only step 3 uses the error colour, and every other step uses the
                            // primary colour.
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.primary
                        }
                        Text(text = label, maxLines = 1, color = color, overflow = TextOverflow.Ellipsis)
                    }
                )
            }
        }
    }
