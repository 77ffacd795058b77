/*
 * Builds the sign-in screen in Compose, switching among a registration screen, a pending challenge
 * step and the login form. AuthScreen collects LoginViewModel's state flow once and passes the
 * same LoginState and view model down. Children read that state and report user actions back
 * through view-model methods instead of keeping their own copy. On first composition the screen
 * forwards any pending deep link from the session as the before-login target. The form keeps only
 * two pieces of local state, password visibility and a lockout countdown; the forgot-password
 * dialog is driven entirely by state fields.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.scaffold.klubochekLogoMark as appLogoMark
import kotlinx.coroutines.delay

@Composable
fun AuthFormContent(uiState: LoginState, viewModel: LoginViewModel, onBackClick: () -> Unit) {
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    // Keyed on both lockedForSec and lockEpoch, so a new lock restarts the count even when it has
    // the same seconds as the previous one. Null seconds start at 0. For example, a 30-second lock
    // counts 30, 29 … 0, and a later 30-second lock with a new epoch starts again at 30.
    val countdown = remember(uiState.lockedForSec, uiState.lockEpoch) {
        mutableIntStateOf(uiState.lockedForSec ?: 0)
    }
    // Uses the same keys as the counter above. With a start of 0 the loop never runs; otherwise it
    // ticks once a second and stops at 0. Leaving composition cancels it.
    LaunchedEffect(uiState.lockedForSec, uiState.lockEpoch) {
        while (countdown.intValue > 0) {
            delay(1_000)
            countdown.intValue -= 1
        }
    }

    // The dialog writes nothing itself: every edit and button press goes to the view model.
    if (uiState.showForgotDialog) {
        ForgotPasswordDialog(
            email = uiState.forgotEmail,
            isSubmitting = uiState.forgotBusy,
            isDone = uiState.confirmDialogVisible,
            errorMessage = uiState.forgotNotice,
            onEmailChange = viewModel::updateForgotEmail,
            onSend = viewModel::submitForgot,
            onDismiss = viewModel::dismissForgotPassword
        )
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Passes the remembered visibility and countdown holders to the five-argument overload and
        // invokes the composable it returns.
        AuthFormContent(uiState, viewModel, onBackClick, passwordVisible, countdown).invoke()
    }
}

@Composable
fun AuthScreen() {
    val loginViewModel: LoginViewModel = hiltViewModel()

    val uiState by loginViewModel.uiStateFlow.collectAsState()

    // Keyed on Unit, so it runs once when the screen enters composition. A null pending link
    // leaves the target unset.
    LaunchedEffect(Unit) {
        val capturedTargetUrl = loginViewModel.session
            .getPendingTargetSessionDeepLink()
        capturedTargetUrl?.let { loginViewModel.setBeforeLoginTarget(it) }
    }

    // Saveable, so the register screen stays open across configuration changes.
    var showRegister by rememberSaveable { mutableStateOf(false) }

    if (showRegister) {
        // The callback always closes registration. A non-null username is passed to onLoginChange,
        // which fills the login field.
        RegisterScreen { username -> showRegister = false; username?.let(loginViewModel::onLoginChange) }
    } else {
        // A non-null challenge takes priority over the login form.
        uiState.challenge
            ?.let { ChallengeContent(uiState, loginViewModel) }
            ?: AuthFormContent(uiState, loginViewModel) { showRegister = true }
    }
}

@Composable
fun ChallengeContent(viewState: LoginState, viewModel: LoginViewModel) {
    // Returns early on a null challenge, so the three-argument overload always receives a non-null
    // one.
    val challenge = viewState.challenge ?: return
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        ChallengeContent(viewState, challenge, viewModel)
    }
}

@Composable
fun ForgotPasswordDialog(
    email: String,
    isSubmitting: Boolean,
    isDone: Boolean,
    errorMessage: String?,
    onEmailChange: (String) -> Unit,
    onSend: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same as the cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (isDone) {
                TextButton(onClick = onDismiss) { Text("Готово") }
            } else {
                // Send is enabled only for a non-blank email and not while a request is in flight,
                // which blocks a second submit.
                TextButton(
                    onClick = onSend,
                    enabled = email.isNotBlank() && !isSubmitting
                ) {
                    if (isSubmitting) {
                        Spinner(size = 14, strokeWidth = 2, themed = false)
                    } else {
                        Text("Отправить")
                    }
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Отмена")
            }
        },
        title = { Text("Восстановление пароля") },
        text = {
            ForgotPasswordContent(
                emailSent = isDone,
                errorMessage = errorMessage,
                email = email,
                onEmailChange = onEmailChange
            ).invoke()
        }
    )
}

@Composable
fun Logo() {
    // Sized to 62% of the available width.
    appLogoMark(Modifier.fillMaxWidth(0.62f), null)
}

@Composable
fun Tagline() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The title is kept to one ellipsized line; the subtitle below it may wrap.
        Text(
            text = stringResource(R.string.login_title),
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = stringResource(R.string.login_subtitle),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/** The auth screen under the name the root scaffold and the Java callers use. */
@Composable
fun authScreen() = AuthScreen()

/** The logo under the name the challenge step and the Java callers use. */
@Composable
fun logo() = Logo()

@Composable
fun tagline() = Tagline()
