/*
 * Draws the PIN lock as a full-screen surface in the background colour and hands PinEntryViewModel
 * and its collected pinState to PinLockContent. It also supplies the number pad that this content
 * lays out. numPad only reports taps: each key sends its digit to onDigit and the erase key calls
 * onBackspace. The caller keeps the typed digits and decides the value of enabled.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/*
 * The PIN lock screen as the root scaffold shows it while the PIN gate is locked, and the number
 * pad its content calls.
 */

@Composable
fun pinLockScreen(viewModel: PinEntryViewModel = hiltViewModel()) {
    // The State object is passed on rather than its value, so PinLockContent can read the newest
    // PinState and recompose when it changes.
    val state = viewModel.pinState.collectAsState()
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        PinLockContent(viewModel, state)
    }
}

/** Digits 1–9 in three rows, then 0 and the erase key; nothing reacts while [enabled] is false. */
@Composable
fun numPad(enabled: Boolean, onDigit: (Char) -> Unit, onBackspace: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Each string's characters become one row of keys, giving 1 2 3 on top and 7 8 9 at the
        // bottom.
        listOf("123", "456", "789").forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                row.forEach { digit -> NumPadKey(digit, enabled, onDigit) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The spacer is exactly one key wide, so 0 sits under 8 and the erase key sits under
            // 9.
            Spacer(Modifier.size(64.dp))
            NumPadKey('0', enabled, onDigit)
            IconButton(onClick = onBackspace, enabled = enabled, modifier = Modifier.size(64.dp)) {
                Icon(Icons.AutoMirrored.Outlined.Backspace, contentDescription = "Стереть")
            }
        }
    }
}

/**
 * Every key is the same 64 dp circle and passes its own character to onDigit, so a tap on 5 calls
 * onDigit('5').
 */
@Composable
private fun NumPadKey(digit: Char, enabled: Boolean, onDigit: (Char) -> Unit) {
    FilledTonalButton(
        onClick = { onDigit(digit) },
        enabled = enabled,
        shape = CircleShape,
        modifier = Modifier.size(64.dp),
    ) {
        Text(digit.toString(), style = MaterialTheme.typography.titleLarge)
    }
}
