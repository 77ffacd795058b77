/*
 * Renders a form for setting or changing the account password, bound to MutableState fields that
 * the caller owns and reads. With hasPassword true, the user proves identity by typing the current
 * password into pin. Otherwise a step-up code is requested through the view model and typed into
 * pinCode. The button passes every field to changePassword and stays disabled until the inputs
 * pass local checks.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Each MutableState is read during composition, so edits made through the fields recompose this
 * card.
 */
class PasswordCard(
    private val pin: MutableState<String>,
    private val pinCode: MutableState<String>,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val formState: SecurityTabState,
    private val viewModel: SettingsViewModel,
    private val hasPassword: Boolean,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                if (hasPassword) "Смена пароля" else "Установка пароля",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            if (!hasPassword) {
                Text(
                    "Аккаунт без пароля (прежде — вход через Яндекс): " +
                        "задайте пароль для входа в приложение.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // Only one of pin and pinCode gets a field in a given composition, and the other keeps
            // whatever value the caller holds.
            if (hasPassword) {
                OutlinedTextField(
                    value = pin.value,
                    onValueChange = { pin.value = it },
                    label = currentPasswordLabel,
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
            } else {
                // Code requests go to sendStepUpReauthCode, and the button below requires exactly
                // 6 characters in this value.
                StepUpCodeField(
                    value = pinCode.value,
                    onValueChange = { pinCode.value = it },
                    onRequestCode = { viewModel.sendStepUpReauthCode() },
                    0,
                    false,
                )
            }
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                label = newPasswordLabel,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            OutlinedTextField(
                value = confirmPassword.value,
                onValueChange = { confirmPassword.value = it },
                label = confirmPasswordLabel,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            // Blank fields become null, so the unused verification field is normally sent as null.
            // The button is enabled only when the new password has at least 8 characters, it
            // matches the confirmation, no save is running, and pin has at least 4 characters
            // (with a password) or pinCode exactly 6 (without one). For example, new and confirm
            // both 'abcdefgh' with pin '1234' enables it, while pinCode '12345' would not.
            Button(
                onClick = {
                    viewModel.changePassword(
                        newPassword = password.value,
                        confirm = confirmPassword.value,
                        currentPassword = pin.value.ifBlank { null },
                        pinCode = pinCode.value.ifBlank { null },
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = password.value.length >= 8 &&
                        password.value == confirmPassword.value &&
                        !formState.saving &&
                        (if (hasPassword) pin.value.length >= 4 else pinCode.value.length == 6),
            ) {
                // Label content is delegated to PasswordButtonLabel, which gets the same formState
                // and hasPassword.
                with(PasswordButtonLabel(formState, hasPassword)) { Label() }
            }
        }
    }
}
