/*
 * Composable card for changing the login: it shows the current login, an input for the new one, a
 * confirmation input and a submit button. Field text lives in caller-owned MutableState holders,
 * which the inputs write on each change and AccountFormSubmit reads on click. usePasswordField
 * selects a masked password field or a step-up code field, whose request action calls
 * viewModel.requestStepUpCode(). While uiState.saving is true the button is disabled and shows a
 * spinner in place of its label.
 */
package ui.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.User
import app.calendar.ui.AccountFormSubmit

@Composable
internal fun UsernameCardContent(
    user: User?,
    usePasswordField: Boolean,
    viewModel: SettingsViewModel,
    uiState: SecurityUiState,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    codeState: MutableState<String>,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = "Логин",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        // Shows a dash when the user is null or has no login.
        Text(
            text = "Текущий: ${user?.login ?: "—"}",
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        OutlinedTextField(
            value = usernameState.value,
            onValueChange = { value -> usernameState.value = value },
            modifier = Modifier.fillMaxWidth(),
            label = usernameLabel,
            singleLine = true,
        )
        // The change is confirmed either with the password or with a code requested on demand
        if (usePasswordField) {
            OutlinedTextField(
                value = passwordState.value,
                onValueChange = { value -> passwordState.value = value },
                modifier = Modifier.fillMaxWidth(),
                label = passwordLabel,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
        } else {
            StepUpCodeField(
                value = codeState.value,
                onValueChange = { value -> codeState.value = value },
                onRequestCode = { viewModel.requestStepUpCode() },
                0,
                false,
            )
        }
        Button(
            onClick = { AccountFormSubmit(viewModel, usernameState as MutableState<Any?>, passwordState as MutableState<Any?>, usePasswordField, codeState as MutableState<Any?>).invoke() },
            modifier = Modifier.fillMaxWidth(),
            enabled = usernameState.value.length >= 3 && !uiState.saving &&
                (if (usePasswordField) passwordState.value.length >= 8 else codeState.value.length == 6),
        ) {
            // AnimatedContent animates the swap between spinner and label each time saving
            // changes.
            AnimatedContent(targetState = uiState.saving) { saving ->
                if (saving) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text(text = "Сменить логин")
                }
            }
        }
    }
}
