/*
 * Renders the account security settings as a scrolling stack of cards, covering two-factor, PIN,
 * password, email, username, sessions and login history, plus the dialogs these cards open.
 * SecurityTab is the entry point and hands the same SecurityUiState and SettingsViewModel to every
 * card. Each card keeps its own unsaved form input in remembered state and passes that state to a
 * content composable, which reads it and sends actions back through the view model. Dialogs either
 * keep their open flag locally and clear their fields when closed, or are driven from outside by
 * nullable data with dismiss callbacks from the caller. formatTimestamp turns ISO timestamps into
 * display text for the session and history rows.
 */
package ui.settings

import app.ui.scaffold.KlubochekCard
import androidx.compose.runtime.MutableState

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.User
import ru.drabetra.klubochek.data.repo.LoginHistoryEntry
import ru.drabetra.klubochek.data.repo.Session
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled
import ru.drabetra.klubochek.data.repo.TwoFactorSetup
import app.format.DateFormats

/**
 * Renders the email card. It holds the typed new address and confirmation code as MutableState so
 * EmailCardContent can read and write them directly. The card is in its confirming stage exactly
 * when the email state has a pending value. Both fields start empty and are remembered without
 * keys, so typed input survives recomposition but is lost if the card leaves composition.
 */
@Composable
fun EmailCard(
    uiState: SecurityUiState,
    user: User,
    viewModel: SettingsViewModel,
) {
    val security = uiState.security
    val email = security.email
    val emailValue = remember { mutableStateOf("") }
    val emailPassword = remember { mutableStateOf("") }
    KlubochekCard {
        EmailCardContent(
            emailState = email,
            user = user,
            isConfirming = email.pending != null,
            form = uiState,
            viewModel = viewModel,
            newEmail = emailValue,
            code = emailPassword,
        )
    }
}

/**
 * Shows one login attempt in two lines: a ✓ or ✗ with the stage and IP, then the device and time.
 * A missing stage prints nothing, while a missing IP or device prints "—". Each line is cut to one
 * line with an ellipsis, and a divider follows every entry.
 */
@Composable
fun HistoryRow(entry: LoginHistoryEntry) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            val mark = if (entry.success) "✓" else "✗"
            Text(
                "$mark ${entry.stage.orEmpty()} • ${entry.ip ?: "—"}",
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                "${entry.device ?: "—"} • ${formatTimestamp(entry.createdAt)}",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    HorizontalDivider(modifier = Modifier.padding(top = 4.dp))
}

/**
 * Wraps the login history list in the shared card container; the list itself comes from
 * LoginHistoryCardContent.
 */
@Composable
fun LoginHistoryCard(uiState: SecurityUiState) {
    KlubochekCard {
        LoginHistoryCardContent(uiState)
    }
}

/**
 * Renders the password card. Unlike the other cards, it keeps its four inputs as plain values with
 * change lambdas instead of passing MutableState objects. Whether the account already has a
 * password is passed along, so the content can choose its form. All inputs start empty on each new
 * composition of the card.
 */
@Composable
fun PasswordCard(uiState: SecurityUiState, viewModel: SettingsViewModel) {
    val hasPassword = uiState.security.hasPassword
    var currentPwd by remember { mutableStateOf("") }
    var newPwd by remember { mutableStateOf("") }
    var confirmPwd by remember { mutableStateOf("") }
    var passwordStepToken by remember { mutableStateOf("") }
    KlubochekCard {
        PasswordCardContent(
            currentPwd = currentPwd,
            onCurrentPwdChange = { currentPwd = it },
            newPwd = newPwd,
            onNewPwdChange = { newPwd = it },
            confirmPwd = confirmPwd,
            onConfirmPwdChange = { confirmPwd = it },
            passwordStepToken = passwordStepToken,
            onPasswordStepTokenChange = { passwordStepToken = it },
            viewModel = viewModel,
            uiState = uiState,
            hasPassword = hasPassword,
        )
    }
}

/**
 * Renders the PIN card and its dialog. The card's fields and the dialog's PIN and step token are
 * separate remembered states. PinCardContent only gets showPinDialog, and it opens the dialog by
 * setting that flag to true.
 */
@Composable
fun PinCard(uiState: SecurityUiState, viewModel: SettingsViewModel) {
    val isConfigured = uiState.security.pin.enabled
    val pinValue = remember { mutableStateOf("") }
    val pinConfirm = remember { mutableStateOf("") }
    val pinPassword = remember { mutableStateOf("") }
    val showPinDialog = remember { mutableStateOf(false) }
    val tempPin = remember { mutableStateOf("") }
    val tempPinStepToken = remember { mutableStateOf("") }

    KlubochekCard {
        PinCardContent(
            pinValue = pinValue,
            pinConfirm = pinConfirm,
            pinPassword = pinPassword,
            showPinDialog = showPinDialog,
            viewModel = viewModel,
            uiState = uiState,
            isConfigured = isConfigured,
        )
    }

    // Dismissing by tapping outside clears the dialog's PIN and step token as well as closing it,
    // so reopening starts with empty fields. The dismiss button gets the same three states for the
    // same purpose.
    if (showPinDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showPinDialog.value = false
                tempPin.value = ""
                tempPinStepToken.value = ""
            },
            title = SettingsComposables4.pinDialogTitle,
            text = {
                PinCardContent2(
                    uiState,
                    viewModel,
                    tempPin,
                    tempPinStepToken,
                )
            },
            confirmButton = {
                PinCardButtonLambda(
                    viewModel = viewModel,
                    uiState = uiState,
                    showPinDialog = showPinDialog,
                    tempPin = tempPin,
                    tempPinStepToken = tempPinStepToken,
                )
            },
            dismissButton = {
                PinDialogDismissButton(
                    showPinDialog = showPinDialog,
                    tempPin = tempPin,
                    tempPinStepToken = tempPinStepToken,
                )
            },
        )
    }
}

/**
 * Top-level security tab. While the state is loading it shows only a centred spinner and returns
 * early, so neither the cards nor the two-factor dialogs are composed until loading ends.
 */
@Composable
fun SecurityTab(
    state: SecurityUiState,
    user: User,
    viewModel: SettingsViewModel,
    twoFactorSetupData: TwoFactorSetup?,
    on2faSetupDismiss: () -> Unit,
    twoFactorEnabledData: TwoFactorEnabled?,
    on2faEnabledDismiss: () -> Unit,
) {
    if (state.loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
        return
    }

    // Cards are spaced 12 dp apart inside a vertically scrollable column, and their order here is
    // their order on screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TwoFactorCard(state, viewModel)
        PinCard(state, viewModel)
        PasswordCard(state, viewModel)
        EmailCard(state, user, viewModel)
        UsernameCard(state, user, viewModel)
        SessionsCard(state, viewModel)
        LoginHistoryCard(state)
    }

    // The setup dialog is shown whenever the caller passes non-null setup data, and closing it is
    // left to the caller's callback. Its confirm and retry actions go straight to the view model.
    twoFactorSetupData?.let { setup ->
        val hasPwd = state.security.hasPassword
        TwoFactorSetupDialog(
            setup = setup,
            hasPassword = hasPwd,
            onDismiss = on2faSetupDismiss,
            onConfirm = viewModel::confirmTwoFactor,
            onRetry = viewModel::retryTwoFactorSetup,
        )
    }

    // The confirmation shown after two-factor is turned on follows the same rule: it is present
    // while the data is non-null.
    twoFactorEnabledData?.let { data ->
        TwoFactorEnabledDialog(
            data = data,
            onDismiss = on2faEnabledDismiss,
        )
    }
}

/**
 * Shows one session row: the device name (default "Сеанс"), the IP and last-seen time, a status
 * label with an optional expiry, and a current-session note. The text column has weight 1, so the
 * revoke button keeps its own width at the end of the row.
 */
@Composable
fun SessionRow(session: Session, viewModel: SettingsViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                session.deviceName ?: "Сеанс",
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                "IP: ${session.ip ?: "—"} • последний: ${formatTimestamp(session.lastSeenAt)}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The status "active" becomes "активна" and "idle" becomes "неактивна"; any other
                // value, including null, shows the generic "сеанс". Only "idle" is drawn in the
                // muted colour, and every other status uses the primary colour.
                Text(
                    text = when (session.status) {
                        "active" -> "активна"
                        "idle" -> "неактивна"
                        else -> "сеанс"
                    },
                    color = if (session.status == "idle")
                        MaterialTheme.colorScheme.onSurfaceVariant
                    else MaterialTheme.colorScheme.primary,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
                // When the value can't be parsed, its first 10 characters are shown, which in an
                // ISO timestamp are the year-month-day part.
                session.expiresAt?.let { expiresAt ->
                    // Falls back to the raw date part when the value can't be parsed
                    val exp = runCatching { DateFormats.formatIsoDate(expiresAt) }
                        .getOrElse { expiresAt.take(10) }
                    Text(
                        " • истекает $exp",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            if (session.isCurrent) {
                Text(
                    "Это текущий сеанс",
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Only sessions other than the current one get a revoke button, which hands the whole
        // Session object to the view model.
        if (!session.isCurrent) {
            TextButton(
                onClick = { viewModel.revokeSession(session) },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error,
                ),
                content = SettingsComposables4.revokeSessionLabel,
            )
        }
    }
    HorizontalDivider(modifier = Modifier.padding(top = 4.dp))
}

@Composable
fun SessionsCard(uiState: SecurityUiState, viewModel: SettingsViewModel) {
    KlubochekCard {
        SessionsCardContent(uiState = uiState, viewModel = viewModel)
    }
}

/**
 * Code entry for step-up confirmation, with a resend button limited by a cooldown. The cooldown
 * starts from resendCooldownSeconds only on first composition, because the remember has no key, so
 * later changes to that parameter are ignored.
 */
@Composable
fun StepUpCodeField(
    value: String,
    onValueChange: (String) -> Unit,
    onRequestCode: () -> Any?,
    resendCooldownSeconds: Int = 0,
    isEmailFlow: Boolean = false,
) {
    var localCooldown by remember { mutableIntStateOf(resendCooldownSeconds) }

    // Counts the resend cooldown down once per second
    LaunchedEffect(localCooldown) {
        if (localCooldown > 0) {
            kotlinx.coroutines.delay(1000)
            localCooldown -= 1
        }
    }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Non-digits are removed before the caller sees the text, so pasting "12a3" reports "123".
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it.filter { ch -> ch.isDigit() }) },
            label = SettingsComposables4.stepUpCodeLabel,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.fillMaxWidth(),
        )
        // The request is sent first and then the cooldown is set to 60 seconds. The value returned
        // by onRequestCode is ignored. The button stays disabled until the counter is back at
        // exactly 0.
        OutlinedButton(
            onClick = {
                onRequestCode()
                localCooldown = 60
            },
            enabled = localCooldown == 0,
            modifier = Modifier.fillMaxWidth(),
        ) {
            StepUpCodeLabel(localCooldown = localCooldown)
        }
        Text(
            "Аккаунт без пароля: код подтверждения приходит письмом",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Passes the two-factor part of the security state, and the whole state, to TwoFactorCardContent
 * inside the shared card.
 */
@Composable
fun TwoFactorCard(uiState: SecurityUiState, viewModel: SettingsViewModel) {
    val twoFactor = uiState.security.twoFactor
    KlubochekCard {
        TwoFactorCardContent(state = twoFactor, viewModel = viewModel, uiState = uiState)
    }
}

/**
 * Button that opens a confirmation dialog for turning off two-factor. The open flag and both
 * inputs live here, and usePassword tells the fields and the confirm action whether a password is
 * needed.
 */
@Composable
fun TwoFactorDisableButton(usePassword: Boolean, viewModel: SettingsViewModel) {
    val dialogOpen = remember { mutableStateOf(false) }
    val disablePassword = remember { mutableStateOf("") }
    val disableCode = remember { mutableStateOf("") }

    OutlinedButton(
        onClick = { dialogOpen.value = true },
        modifier = Modifier.fillMaxWidth(),
        content = SettingsComposables4.disableTwoFactorLabel,
    )

    if (dialogOpen.value) {
        // Closing by tapping outside also clears the password and code, so a later opening never
        // shows earlier input. The confirm and dismiss buttons get the same states so they can
        // close and reset the dialog themselves.
        AlertDialog(
            onDismissRequest = {
                dialogOpen.value = false
                disablePassword.value = ""
                disableCode.value = ""
            },
            title = SettingsComposables4.disableTwoFactorTitle,
            text = {
                TwoFactorDisableFields(usePassword, viewModel, disablePassword, disableCode)
            },
            confirmButton = {
                TwoFactorDisableContent(viewModel, usePassword, dialogOpen, disablePassword, disableCode)
            },
            dismissButton = {
                TwoFactorDisableDismissButton(dialogOpen, disablePassword, disableCode)
            },
        )
    }
}

/**
 * Dialog with a single confirm button, which calls the same onDismiss as tapping outside the
 * dialog.
 */
@Composable
fun TwoFactorEnabledDialog(data: TwoFactorEnabled, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = SettingsComposables4.twoFactorEnabledTitle,
        text = { TwoFactorEnabledContent(data) },
        confirmButton = { TextButtonContent(28, onDismiss) },
    )
}

/**
 * Dialog for finishing two-factor setup. Password, authenticator code and step-up code are held
 * here and passed both to the content and to the confirm button. The confirm button sends them to
 * onConfirm in the order code, password, step-up code. All three start empty each time the dialog
 * enters composition.
 */
@Composable
fun TwoFactorSetupDialog(
    setup: TwoFactorSetup,
    hasPassword: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (code: String, password: String, stepUpCode: String) -> Unit,
    onRetry: () -> Unit,
) {
    val password = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val stepUpCode = remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = SettingsComposables4.twoFactorSetupTitle,
        text = {
            TwoFactorSetupContent(setup, hasPassword, onRetry, password, code, stepUpCode)
        },
        confirmButton = { TwoFactorContent(onConfirm, hasPassword, password, code, stepUpCode) },
        dismissButton = { TextButtonContent(29, onDismiss) },
    )
}

/**
 * Renders the username card. Whether the account has a password decides, through usePasswordField,
 * if the change is confirmed with a password field. The form state is passed on as MutableState,
 * with the new name, password and step token each starting empty.
 */
@Composable
fun UsernameCard(
    uiState: SecurityUiState,
    user: User,
    viewModel: SettingsViewModel,
) {
    val hasPassword = uiState.security.hasPassword
    val usernameValue = remember { mutableStateOf("") }
    val usernamePassword = remember { mutableStateOf("") }
    val usernameStepToken = remember { mutableStateOf("") }
    KlubochekCard {
        UsernameCardContent(
            user = user,
            usePasswordField = hasPassword,
            viewModel = viewModel,
            uiState = uiState,
            usernameState = usernameValue,
            passwordState = usernamePassword,
            codeState = usernameStepToken,
        )
    }
}

// Falls back to the raw value cut to minutes when it can't be parsed
fun formatTimestamp(s: String?): String {
    if (s == null) return "—"
    val res = runCatching { DateFormats.formatIsoDateTime(s) }
    // The return inside onSuccess leaves the function, so the raw-string fallback below runs only
    // when formatting threw.
    res.onSuccess { return it }
    return s.take(16).replace("T", " ")
}
