/*
 * Renders the confirmation input used when turning off two-factor authentication. The caller owns
 * both text states and chooses the mode. With passwordMode set, a masked password field is shown.
 * Otherwise StepUpCodeField is bound to codeState and given a callback into the view model's
 * step-up request. Only the state for the active mode is edited here, so the caller reads
 * whichever one matches passwordMode.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun TwoFactorDisableContent(
    passwordMode: Boolean,
    viewModel: SettingsViewModel,
    passwordState: MutableState<String>,
    codeState: MutableState<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The prompt follows the same mode as the field below it, asking either for the password
        // or for the code sent by email.
        Text(
            if (passwordMode) {
                "Введите пароль для подтверждения."
            } else {
                "Аккаунт без пароля — введите код подтверждения из письма."
            },
        )

        if (passwordMode) {
            OutlinedTextField(
                value = passwordState.value,
                onValueChange = { passwordState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Пароль") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
        } else {
            // Edits are written straight into the caller's codeState, and the third argument calls
            // viewModel.requestTwoFactorStepUp() when the field fires it.
            StepUpCodeField(
                codeState.value,
                { codeState.value = it },
                { viewModel.requestTwoFactorStepUp() },
                0,
                false,
            )
        }
    }
}
