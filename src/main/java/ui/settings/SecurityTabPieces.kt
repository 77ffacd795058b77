/*
 * Pieces SecurityTab's cards call under these names and nothing declares: the cards' contents
 * (password, PIN, sessions), the dialogs' buttons, and the labels of SecurityTab.kt's composable
 * singletons (SettingsComposables4).
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.repo.Session

/** The labels SecurityTab.kt and PinCard.kt take from its composable singletons. */
object SettingsComposables4 {
    val pinDialogTitle: @Composable () -> Unit = { Text("Отключение PIN") }
    val revokeSessionLabel: @Composable RowScope.() -> Unit = { Text("Завершить") }
    val stepUpCodeLabel: @Composable () -> Unit = { Text("Код из письма") }
    val disableTwoFactorLabel: @Composable RowScope.() -> Unit = { Text("Отключить 2FA") }
    val disableTwoFactorTitle: @Composable () -> Unit = { Text("Отключение 2FA") }
    val twoFactorEnabledTitle: @Composable () -> Unit = { Text("2FA включена") }
    val twoFactorSetupTitle: @Composable () -> Unit = { Text("Включение 2FA") }
    val pinSetupButtonContent: @Composable RowScope.() -> Unit = { Text("Отключить PIN") }
    val pinLabel: @Composable () -> Unit = { Text("PIN (6 цифр)") }
    val passwordLabel: @Composable () -> Unit = { Text("Текущий пароль") }
    val appCodeLabel: @Composable () -> Unit = { Text("Код из приложения") }
}

/** A session under the names SessionRow reads. */
internal val Session.deviceName: String? get() = device
internal val Session.lastSeenAt: String? get() = lastUsedAt
internal val Session.isCurrent: Boolean get() = current

/** A MutableState whose value is the caller's, written back through its callback. */
private class CallbackState(private val current: String, private val onChange: (String) -> Unit) : MutableState<String> {
    override var value: String
        get() = current
        set(v) = onChange(v)
    override fun component1(): String = value
    override fun component2(): (String) -> Unit = onChange
}

/** The password card's content: PasswordCard over the card's values. */
@Composable
fun PasswordCardContent(
    currentPwd: String,
    onCurrentPwdChange: (String) -> Unit,
    newPwd: String,
    onNewPwdChange: (String) -> Unit,
    confirmPwd: String,
    onConfirmPwdChange: (String) -> Unit,
    passwordStepToken: String,
    onPasswordStepTokenChange: (String) -> Unit,
    viewModel: SettingsViewModel,
    uiState: SecurityUiState,
    hasPassword: Boolean,
) {
    PasswordCard(
        CallbackState(currentPwd, onCurrentPwdChange),
        CallbackState(passwordStepToken, onPasswordStepTokenChange),
        CallbackState(newPwd, onNewPwdChange),
        CallbackState(confirmPwd, onConfirmPwdChange),
        uiState,
        viewModel,
        hasPassword,
    )()
}

/** The PIN card's content: PinCard (PinCard.kt) with the card's fields. */
@Composable
fun PinCardContent(
    pinValue: MutableState<String>,
    pinConfirm: MutableState<String>,
    pinPassword: MutableState<String>,
    showPinDialog: MutableState<Boolean>,
    viewModel: SettingsViewModel,
    uiState: SecurityUiState,
    isConfigured: Boolean,
) = PinCard(isConfigured, uiState, viewModel, pinValue, pinPassword, pinConfirm, showPinDialog)

/** Opens the PIN dialog (the configured PIN's button). */
class BudgetLambda32Holder(private val dialogVisible: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = true
    }
}

/** The PIN dialog's confirm button: switches the PIN off with the password or the e-mailed code. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PinCardButtonLambda(
    viewModel: SettingsViewModel,
    uiState: SecurityUiState,
    showPinDialog: MutableState<Boolean>,
    tempPin: MutableState<String>,
    tempPinStepToken: MutableState<String>,
) {
    val onClick = remember(viewModel) { SecurityAction(viewModel, showPinDialog as MutableState<Any?>, tempPin, tempPinStepToken, 1) }
    TextButton(
        onClick = onClick,
        enabled = if (uiState.security.hasPassword) tempPin.value.length >= 4 else tempPinStepToken.value.length == 6,
    ) { Text("Отключить PIN") }
}

@Composable
fun PinDialogDismissButton(showPinDialog: MutableState<Boolean>, tempPin: MutableState<String>, tempPinStepToken: MutableState<String>) {
    TextButton(onClick = {
        showPinDialog.value = false
        tempPin.value = ""
        tempPinStepToken.value = ""
    }) { Text("Отмена") }
}

/** The 2FA disable dialog's fields: the app's (or a backup) code goes into [code], the password or the e-mailed code into [password]. */
@Composable
fun TwoFactorDisableFields(usePassword: Boolean, viewModel: SettingsViewModel, password: MutableState<String>, code: MutableState<String>) =
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(), label = SettingsComposables4.appCodeLabel, singleLine = true)
        TwoFactorDisableContent(usePassword, viewModel, password, password)
    }

/** The 2FA disable dialog's confirm button (SecurityAction 2): the app's code with a password of 8+ characters, or with the 6-digit e-mailed code. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TwoFactorDisableContent(
    viewModel: SettingsViewModel,
    usePassword: Boolean,
    dialogOpen: MutableState<Boolean>,
    password: MutableState<String>,
    code: MutableState<String>,
) {
    val withPassword = remember(viewModel) { SecurityAction(viewModel, dialogOpen as MutableState<Any?>, code, password, 2) }
    TextButton(
        onClick = withPassword,
        enabled = code.value.trim().length >= 6 && (if (usePassword) password.value.length >= 8 else password.value.length == 6),
    ) { Text("Отключить") }
}

@Composable
fun TwoFactorDisableDismissButton(dialogOpen: MutableState<Boolean>, password: MutableState<String>, code: MutableState<String>) {
    TextButton(onClick = {
        dialogOpen.value = false
        password.value = ""
        code.value = ""
    }) { Text("Отмена") }
}

/** The 2FA setup dialog's confirm button: the app's 6-digit code and the password or mailed code. */
@Composable
fun TwoFactorContent(
    onConfirm: (code: String, password: String, stepUpCode: String) -> Unit,
    hasPassword: Boolean,
    code: MutableState<String>,
    password: MutableState<String>,
    stepUpCode: MutableState<String>,
) {
    TextButton(
        onClick = {
            onConfirm(code.value, password.value, stepUpCode.value)
            password.value = ""
            stepUpCode.value = ""
        },
        enabled = code.value.length == 6 && (if (hasPassword) password.value.isNotBlank() else stepUpCode.value.length == 6),
    ) { Text("Включить") }
}

/** The dialogs' plain buttons: 28 closes the backup codes, 29 cancels the 2FA setup. */
@Composable
fun TextButtonContent(kind: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(if (kind == 28) "Готово" else "Отмена") }
}

/** The sessions card: every session, and ending all the others. */
@Composable
fun SessionsCardContent(uiState: SecurityUiState, viewModel: SettingsViewModel) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        val sessions = uiState.security.sessions
        Text("Сеансы (${sessions.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        sessions.forEach { SessionRow(it, viewModel) }
        if (sessions.any { !it.current }) {
            val revokeOthers = remember(viewModel) { SettingsActionRunner(viewModel, 14) }
            OutlinedButton(onClick = { revokeOthers.invoke() }, modifier = Modifier.fillMaxWidth()) {
                Text("Завершить другие сеансы")
            }
        }
    }
}
