/*
 * Renders the e-mail section of settings as a two-step flow. First the user types a new address
 * and a step-up code and starts the change; then, while isConfirming is true, they type the code
 * from the e-mail to confirm it. The new address and the step-up code sit in MutableState holders
 * owned by the caller, so the view model's success callback can clear them. The confirmation code
 * lives in form and is updated through the view model. The single button calls startEmailChange or
 * confirmEmailChange, depending on isConfirming.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.User
import ru.drabetra.klubochek.data.repo.EmailState

@Composable
fun EmailCardContent(
    emailState: EmailState,
    user: User?,
    isConfirming: Boolean,
    form: SecurityUiState,
    viewModel: SettingsViewModel,
    newEmail: MutableState<String>,
    code: MutableState<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "E-mail",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        // The address from emailState wins over user.email; if both are null, a placeholder is
        // shown instead of an empty line.
        val currentEmail = emailState.current ?: user?.email ?: "\u2014"
        Text(
            "Текущий: $currentEmail",
            style = MaterialTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The pending notice appears only while emailState.pending is non-null.
        emailState.pending?.let { pending ->
            Text(
                "Подтвердите смену на: $pending (письмо отправлено)",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.tertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        OutlinedTextField(
            value = newEmail.value,
            onValueChange = { newEmail.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Новый e-mail") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        // isConfirming swaps the step-up field for the e-mail code field. The new-address field
        // above stays visible in both steps, and its value is sent again on confirmation.
        if (isConfirming) {
            OutlinedTextField(
                value = form.confirmation,
                onValueChange = viewModel::updateNewEmailConfirmation,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Код из письма") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
        } else {
            StepUpCodeField(
                code.value,
                { code.value = it },
                { viewModel.requestStepUpCode() },
                0,
                false,
            )
        }
        // Enabled only when the address contains '@', nothing is loading, and the current step's
        // code is present. That means any non-blank confirmation code, or a step-up code of
        // exactly 6 characters; a 5-character code keeps it disabled.
        Button(
            onClick = {
                if (isConfirming) {
                    viewModel.confirmEmailChange(newEmail.value, form.confirmation)
                } else {
                    // The lambda clears the new-address field, and startEmailChange decides when
                    // it runs.
                    viewModel.startEmailChange(newEmail.value, code.value) { newEmail.value = "" }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = newEmail.value.contains("@") && !form.loading &&
                (if (isConfirming) form.confirmation.isNotBlank() else code.value.length == 6),
        ) {
            EmailCardButton(form)
        }
        Text(
            "Смена e-mail подтверждается письмом на новый адрес.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
