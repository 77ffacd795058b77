/*
 * Renders the confirmation step of a security card and picks its input from whether the account
 * has a password. With a password, a masked single-line field edits pin; without one, a step-up
 * code field edits repeatPin and can ask the view model for a new code. The caller owns both
 * MutableState holders, so typed text is kept outside this composable across recompositions.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

@Composable
internal fun PinCardContent2(
    state: SecurityTabState,
    vm: SettingsViewModel,
    pin: MutableState<String>,
    repeatPin: MutableState<String>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = androidx.compose.ui.Alignment.Start) {
        // The same hasPassword flag picks both this hint and the field below, so the text always
        // matches the input shown.
        val hint = if (state.security.hasPassword) {
            "Введите пароль для подтверждения."
        } else {
            "Аккаунт без пароля — введите код подтверждения из письма."
        }
        Text(hint)
        if (state.security.hasPassword) {
            OutlinedTextField(
                value = pin.value,
                onValueChange = { pin.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
            )
        } else {
            // Accounts without a password confirm with an e-mailed code
            StepUpCodeField(
                value = repeatPin.value,
                onValueChange = { repeatPin.value = it },
                onRequestCode = { vm.requestStepUpCode() },
                resendCooldownSeconds = 0,
                isEmailFlow = false,
            )
        }
    }
}
