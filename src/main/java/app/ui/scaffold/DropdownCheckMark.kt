/*
 * Returns a composable slot that draws a check icon in the theme's primary colour only when option
 * equals selectedOption, and draws nothing otherwise.
 */
package app.ui.scaffold

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

fun DropdownCheckMark(
    option: String,
    selectedOption: String,
): @Composable () -> Unit = {
    if (option == selectedOption) {
        Icon(imageVector = Icons.Default.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
}
