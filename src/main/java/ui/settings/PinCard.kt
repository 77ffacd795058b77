/*
 * Renders the PIN settings card. When a PIN is configured, it shows only a button wired to
 * setupTrigger. Otherwise it shows a PIN field, then a password field or a step-up code field
 * depending on whether the account has a password, and a submit button. All text inputs are
 * caller-owned MutableState values, so their contents survive recomposition of this card, and the
 * same holders are passed to the remembered handlers.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun PinCard(
    isConfigured: Boolean,
    securityHolder: SecurityTabState,
    viewModel: SettingsViewModel,
    pinInput: MutableState<String>,
    passwordInput: MutableState<String>,
    codeInput: MutableState<String>,
    setupTrigger: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("PIN-\u043A\u043E\u0434", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text(
            "6-\u0437\u043D\u0430\u0447\u043D\u044B\u0439 PIN \u2014 \u0431\u044B\u0441\u0442\u0440\u044B\u0439 \u0432\u0445\u043E\u0434 \u043D\u0430 \u0443\u0441\u0442\u0440\u043E\u0439\u0441\u0442\u0432\u0435 \u0432\u043C\u0435\u0441\u0442\u043E \u043F\u0430\u0440\u043E\u043B\u044F.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            "\u0421\u0442\u0430\u0442\u0443\u0441: " + if (isConfigured) "\u0423\u0441\u0442\u0430\u043D\u043E\u0432\u043B\u0435\u043D" else "\u041D\u0435 \u0437\u0430\u0434\u0430\u043D",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (isConfigured) {
            // remember without keys builds the click handler once while this branch stays in
            // composition, so it keeps the first setupTrigger passed in.
            val onSetup = remember { BudgetLambda32Holder(setupTrigger, 8) }
            OutlinedButton(onClick = onSetup, modifier = Modifier.fillMaxWidth(), content = SettingsComposables4.pinSetupButtonContent)
        } else {
            OutlinedTextField(
                value = pinInput.value,
                onValueChange = remember { StateSetter(pinInput as MutableState<Any?>, 5) },
                label = SettingsComposables4.pinLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
            )
            // Accounts with a password confirm with it; the others get a step-up code field
            // together with a send action.
            if (securityHolder.security.hasPassword) {
                OutlinedTextField(
                    value = passwordInput.value,
                    onValueChange = remember { StateSetter(passwordInput as MutableState<Any?>, 6) },
                    label = SettingsComposables4.passwordLabel,
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                val onCodeChange = remember { StateSetter(codeInput as MutableState<Any?>, 7) }
                // Keyed on viewModel, so a new runner is built only when the view model instance
                // changes.
                val stepUpSendJob = remember(viewModel) { SettingsActionRunner(viewModel, 12) }
                StepUpCodeField(codeInput.value, onCodeChange, stepUpSendJob, 0, false)
            }
            // Also keyed only on viewModel, so it keeps the state holders from its first
            // composition even if the caller later passes different ones.
            val securityActionHandler = remember(viewModel) { SecurityAction(viewModel, pinInput as MutableState<Any?>, passwordInput, codeInput, 0) }
            Button(
                onClick = securityActionHandler,
                modifier = Modifier.fillMaxWidth(),
                enabled = pinInput.value.length == 6 && !securityHolder.saving
                    && (if (securityHolder.security.hasPassword) !passwordInput.value.isBlank() else codeInput.value.length == 6),
            ) {
                PinButtonContent(securityHolder)
            }
        }
    }
}
