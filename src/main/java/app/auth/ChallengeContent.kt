/*
 * Lays out the sign-in confirmation step as one scrollable, centered column: a title, a prompt and
 * input field that adapt to the challenge hint, a submit button, an optional error and a text
 * button. A lock duration from AuthUiState seeds a local countdown, which a LaunchedEffect drives
 * through ResendTimerCoroutine. The submit button stays disabled while that count is above zero or
 * a request is loading. Each edit is handed to InputFilterCallback together with the view model,
 * and pressing the button calls submitChallenge.
 */
package app.auth

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ChallengeContent(viewState: AuthUiState, challenge: Challenge, viewModel: LoginViewModel) {
    // The inset paddings come before verticalScroll, so the keyboard inset shrinks the scroll
    // viewport rather than scrolling away with the content.
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().imePadding().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        logo()
        Text("Подтверждение входа", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // Keyed on both lockedForSec and lockEpoch. A repeated lock of 30 seconds with the epoch
        // going from 1 to 2 still recreates the state and restarts at 30. A null duration starts
        // at 0, meaning no lock.
        val secondsLeft = remember(viewState.lockedForSec, viewState.lockEpoch) { mutableIntStateOf(viewState.lockedForSec ?: 0) }
        // Uses the same keys as remember, so the old effect is cancelled and a new one runs
        // against the freshly created counter, not a discarded one.
        LaunchedEffect(viewState.lockedForSec, viewState.lockEpoch) {
            ResendTimerCoroutine(secondsLeft) }
        // When the hint is "pin" the field is masked and uses a numeric password keyboard. Any
        // other hint gets plain ASCII input.
        val needPin = challenge.currentHint == "pin"
        // The "totp" prompt also mentions backup codes, and any unrecognized hint falls back to a
        // generic code prompt.
        Text(
            when (challenge.currentHint) {
                "pin" -> "Введите PIN-код"
                "totp" -> "Введите код из приложения аутентификации или резервный код"
                else -> "Введите код подтверждения"
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        // The value comes from challenge.code, so the visible text changes only after the view
        // model updates the challenge. The field is disabled while loading.
        OutlinedTextField(
            value = challenge.code,
            onValueChange = { InputFilterCallback(viewModel, needPin).invoke(it) },
            modifier = Modifier.widthIn(max = 400.dp).fillMaxWidth(),
            singleLine = true,
            enabled = !viewState.loading,
            label = { EllipsizedTextLambda.INSTANCE.invoke(currentComposer, 0) },
            placeholder = { ChallengeHintLambda(needPin).invoke(currentComposer, 0) },
            visualTransformation = if (needPin) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (needPin) KeyboardType.NumberPassword else KeyboardType.Ascii, imeAction = ImeAction.Done),
            leadingIcon = { RegisterKeyIconLambda.INSTANCE.invoke(currentComposer, 0) },
        )
        // Both conditions must hold for the button to be enabled. With secondsLeft at 3 it stays
        // disabled even when not loading, and it enables once the count reaches 0.
        Button(onClick = viewModel::submitChallenge, modifier = Modifier.widthIn(max = 400.dp).fillMaxWidth().heightIn(min = 48.dp), enabled = !viewState.loading && secondsLeft.intValue <= 0) {
            ChallengeButtonContent(viewState, secondsLeft).apply { run { Content() } }
        }
        // The error line is only composed when error is non-null.
        viewState.error?.let { Text(it, Modifier.widthIn(max = 400.dp).fillMaxWidth(), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center) }
        // The click builds a CallbackAction from the view model and the value 2, and the label
        // comes from AuthTextButtonLabel.
        TextButton({ CallbackAction(viewModel, 2).invoke() }) { with(AuthTextButtonLabel) { Label() } }
    }
}
