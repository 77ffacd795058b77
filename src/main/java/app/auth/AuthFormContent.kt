/*
 * Draws the sign-in screen as a composable object: one scrolling, centred column of login and
 * password fields, a submit button, status texts and two text buttons. Field values, loading,
 * error and service flags all come from the AuthUiState snapshot, while every edit and action goes
 * to LoginViewModel, so the screen shows new input only after the view model updates that state.
 * The caller owns passwordVisible and resendSeconds; this class only reads resendSeconds, so some
 * other routine must count it down. Submission is gated by the same checks from the keyboard's
 * Done action and from the button.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class AuthFormContent(
    private val state: AuthUiState,
    private val viewModel: LoginViewModel,
    private val onBackClick: () -> Unit,
    private val passwordVisible: MutableState<Boolean>,
    private val resendSeconds: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Inset paddings come before verticalScroll so the scroll viewport stops at the system
        // bars and keyboard, while the padding after it sits inside the scrolled content.
        // fillMaxSize keeps the column at least as tall as the viewport, which lets
        // CenterVertically centre a short form.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Logo()
            Tagline()
            Spacer(Modifier.height(8.dp))
            // widthIn(max = 400.dp) followed by fillMaxWidth fills narrow screens but caps the
            // field at 400dp on wide ones.
            OutlinedTextField(
                value = state.login,
                onValueChange = viewModel::onLoginChange,
                modifier = Modifier.widthIn(max = 400.dp).fillMaxWidth(),
                enabled = !state.loading,
                label = { LoginLabel() },
                leadingIcon = { LoginLeadingIcon() },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
            )
            // enabled = !state.loading locks both fields during a request; the shown text is
            // state.password, so typing only appears once onPasswordChange updates the state.
            OutlinedTextField(
                value = state.password,
                onValueChange = viewModel::onPasswordChange,
                modifier = Modifier.widthIn(max = 400.dp).fillMaxWidth(),
                enabled = !state.loading,
                label = { PasswordLabel() },
                leadingIcon = { PasswordLeadingIcon() },
                trailingIcon = { PasswordVisibilityToggle(passwordVisible) },
                singleLine = true,
                visualTransformation = if (passwordVisible.value) {
                    // Masking is display only: state.password keeps the plain text either way.
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (!state.loading && resendSeconds.intValue <= 0 && state.serviceKlubochekAlive != false) {
                        // The keyboard action ignores the button's enabled flag, so it repeats the
                        // same three checks. The != false test lets a null service flag through:
                        // with loading false, resendSeconds 0 and the flag null, submit runs.
                        viewModel.submit()
                    }
                }),
            )
            // Only an explicit false shows the unavailability notice; null, like true, hides it.
            if (state.serviceKlubochekAlive == false) {
                Text(
                    "Сервис «Клубочек» недоступен. Проверьте соединение или попробуйте позже.",
                    modifier = Modifier
                        .widthIn(max = 400.dp)
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Any positive count locks the button; zero or below unlocks it.
            val resendLocked = resendSeconds.intValue > 0
            val serviceUnavailable = state.serviceKlubochekAlive == false
            Button(
                onClick = { viewModel.submit() },
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = !state.loading && !resendLocked && !serviceUnavailable,
            ) {
                RowButtonLabel(state)
            }
            // The countdown line appears only while resendSeconds locks the button, so a count of
            // 5 shows the number 5, and the line vanishes at zero.
            if (resendSeconds.intValue > 0) {
                Text(
                    "Осталось: ${resendSeconds.intValue} с",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // A non-null error is shown centred under the button; an empty string still takes a
            // row.
            state.error?.let { err ->
                Text(
                    err,
                    modifier = Modifier.widthIn(max = 400.dp).fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Spacer(Modifier.height(8.dp))
            // Neither text button is disabled while loading; back is handled by the caller's
            // callback and recovery by the view model.
            TextButton(onClick = onBackClick) {
                BackButtonLabel()
            }
            TextButton(onClick = { viewModel.openPasswordRecovery() }) {
                PasswordRecoveryButtonLabel()
            }
        }
    }
}
