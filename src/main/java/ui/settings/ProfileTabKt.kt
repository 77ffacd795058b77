/*
 * Renders the profile settings screen as a scrolling column of cards: avatar choice, account
 * identity and sign-in method, pending reset and deletion banners, incoming deletion requests,
 * logout and a danger zone. Data flows one way. ProfileTab reads everything from ProfileState and
 * sends changes through SettingsViewModel calls such as saveAvatarEmoji, clearFamilyData and
 * deleteAccount, so the cards change only when new state arrives. Dialog visibility and typed
 * input live in remembered local state in DangerZoneCard and ClearFamilyDataDialog. Each dialog
 * enables its destructive button only after a typed phrase plus either a password or a
 * six-character email code.
 */
@file:JvmName("ProfileTabKt")
package ui.settings

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.scaffold.EditDialogScaffold
import app.ui.scaffold.KlubochekCard
import kotlinx.coroutines.launch

/**
 * Fixed set of 17 avatar choices, drawn as circular chips after the letter chip. A chip counts as
 * selected only when state.avatarEmoji equals its string exactly, so a stored value outside this
 * list highlights no emoji chip.
 */
@JvmField
val avatarEmojis = listOf(
    "🔥", "🏠", "👨", "👩", "👦", "👧", "🧑", "👶", "🐺", "🐈", "🐕", "🌿", "⭐", "🌻", "🦊", "🐻", "🦉"
)

/**
 * Whole profile screen. While state.loading is true it shows only a centred spinner and returns
 * early, so none of the cards below are composed until loading ends. Otherwise it stacks the cards
 * in a vertically scrolling column, and imePadding keeps focused fields above the keyboard.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
internal fun ProfileTab(
    state: ProfileState,
    viewModel: SettingsViewModel,
    onLogout: () -> Unit
) {
    if (state.loading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // Returning here also drops any state remembered inside the cards, such as avatarSaved,
        // each time loading turns true again.
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // ── Личная карточка: аватар ──────────────────────────────────────────
        KlubochekCard {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(8.dp)
            ) {
                Text("Мой профиль", style = MaterialTheme.typography.titleMedium)

                // ── Аватар ──────────────────────────────────────────────────────
                var avatarSaved by remember { mutableStateOf(false) }

                Text("Аватар:", style = MaterialTheme.typography.bodySmall)
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Кнопка «буква» — использует первую букву имени
                    val hasLetter = state.name.isNotBlank()
                    // The letter chip shows the first non-space character of the name in upper
                    // case, so "  anna" gives "A". A blank name shows "–" and the chip is
                    // disabled; the hasLetter guard matters because trim().first() would throw on
                    // an empty result.
                    val letterEmoji = if (hasLetter) state.name.trim().first().uppercaseChar().toString() else "–"
                    // A Kotlin Char is one UTF-16 unit whose code is at most 0xFFFF, so every Char
                    // passes it.code < 0x1F000. none{} is therefore true only for an empty
                    // avatarEmoji, and the letter chip is highlighted exactly when the saved
                    // avatar is "" and the name is not blank.
                    val isLetter = state.avatarEmoji.none { it.code < 0x1F000 }
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .border(
                                2.dp,
                                if (isLetter && hasLetter) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.outline,
                                CircleShape
                            )
                            .clickable(enabled = hasLetter) {
                                // Saving an empty string selects the letter avatar; it is the same
                                // empty value the isLetter check reads as "letter chosen".
                                viewModel.saveAvatarEmoji("")
                                avatarSaved = true
                                // The 2000 ms delay runs in GlobalScope, not in a scope tied to
                                // this composition, and then clears avatarSaved to hide the saved
                                // note.
                                kotlinx.coroutines.GlobalScope.launch {
                                    kotlinx.coroutines.delay(2000); avatarSaved = false
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = letterEmoji,
                            style = MaterialTheme.typography.labelMedium,
                            color = if (hasLetter) MaterialTheme.colorScheme.onSurface
                            else MaterialTheme.colorScheme.outlineVariant
                        )
                    }

                    // Эмодзи
                    avatarEmojis.forEach { emoji ->
                        val selected = state.avatarEmoji == emoji
                        // A selected chip gets a primaryContainer fill and a primary border. The
                        // others keep a transparent 2 dp border, so every chip has the same 40 dp
                        // footprint.
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(
                                    if (selected) MaterialTheme.colorScheme.primaryContainer
                                    else MaterialTheme.colorScheme.surfaceVariant
                                )
                                .border(
                                    2.dp,
                                    if (selected) MaterialTheme.colorScheme.primary
                                    else Color.Transparent,
                                    CircleShape
                                )
                                .clickable {
                                    // Same save-then-flash sequence as the letter chip, but it
                                    // stores the emoji string itself.
                                    viewModel.saveAvatarEmoji(emoji)
                                    avatarSaved = true
                                    kotlinx.coroutines.GlobalScope.launch {
                                        kotlinx.coroutines.delay(2000); avatarSaved = false
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(emoji, style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
                // Visible from a tap until the delayed reset. It reflects only that a save was
                // requested, not any result from the view model.
                if (avatarSaved) {
                    Text(
                        "✓ Сохранено",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }

        // Copying user into a local val lets the null check smart-cast for both cards that need
        // it. When it is null, the identity and info cards are skipped, but the name card, logout
        // and danger zone still render.
        val user = state.user
        if (user != null) {
            KlubochekCard {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(8.dp)) {
                    Text("ID пользователя", style = MaterialTheme.typography.labelMedium)
                    // The clipboard and the coroutine scope are obtained here, during composition.
                    // Composition locals and rememberCoroutineScope can only be read from
                    // composable code, not from inside the onClick lambda.
                    val uidClip = LocalClipboardManager.current
                    val uidScope = rememberCoroutineScope()
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(user.id, style = MaterialTheme.typography.bodySmall)
                        // The copy button appears only for a non-empty id, so nothing empty is
                        // ever put on the clipboard.
                        if (user.id.isNotEmpty()) {
                            Spacer(Modifier.width(4.dp))
                            IconButton(
                                onClick = {
                                    uidScope.launch {
                                        // The clip is set from the remembered composition scope.
                                        uidClip.setClip(
                                            ClipEntry(ClipData.newPlainText("Klubochek user ID", user.id))
                                        )
                                    }
                                },
                                modifier = Modifier.size(36.dp)
                            ) {
                                Icon(
                                    Icons.Default.ContentCopy,
                                    contentDescription = "Скопировать ID",
                                    tint = MaterialTheme.colorScheme.primary,
                                    modifier = Modifier.size(16.dp)
                                )
                            }
                        }
                    }
                    Text("Email", style = MaterialTheme.typography.labelMedium)
                    Text(user.email, style = MaterialTheme.typography.bodySmall)
                    // The hint appears only when an email exists but the account is not marked as
                    // linked; an empty email suppresses it.
                    if (!state.isLinkedEmail && user.email.isNotEmpty()) {
                        Text(
                            "Привяжите email для замены на постоянный e-mail.",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    // Known provider keys map to readable labels, and null becomes "Неизвестно".
                    // Any other key is shown raw, so "apple" displays as "apple".
                    val providerLabel = when (user.authProvider) {
                        "email" -> "Email + пароль"
                        "google" -> "Google"
                        "yandex" -> "Яндекс ID"
                        null -> "Неизвестно"
                        else -> user.authProvider
                    }
                    Text("Способ входа", style = MaterialTheme.typography.labelMedium)
                    Text(providerLabel, style = MaterialTheme.typography.bodySmall)

                    // The reset banner and the deletion banner are independent, so both can appear
                    // together, each after an 8 dp spacer. Their expiry values come straight from
                    // state.
                    if (state.resetPasswordPending) {
                        Spacer(Modifier.height(8.dp))
                        ProfileResetInfoBanner(
                            title = "Ожидает создания нового пароля",
                            expiresAt = state.resetPasswordExpiresAt,
                            prefix = "До:",
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        )
                    }

                    if (state.deleteRequestPending) {
                        Spacer(Modifier.height(8.dp))
                        ProfileResetInfoBanner(
                            title = "Активная заявка на удаление",
                            expiresAt = state.deleteRequestExpiresAt,
                            prefix = "Код УДАЛИТЬ действует до:",
                            containerColor = MaterialTheme.colorScheme.errorContainer,
                            contentColor = MaterialTheme.colorScheme.onErrorContainer,
                        )
                    }
                }
            }
        }

        // Account summary and the display name with its own avatar chips (ProfileInfoContent,
        // ProfileTabContent).
        if (user != null) {
            KlubochekCard { Column(Modifier.padding(8.dp)) { ProfileInfoContent(user, state) } }
        }
        KlubochekCard { Column(Modifier.padding(8.dp)) { ProfileTabContent(state, viewModel) } }

        // The requests card is composed only when the list has entries, so an empty list leaves no
        // empty bordered card.
        if (state.deleteRequests.isNotEmpty()) {
            DeletionRequestsCard(state, viewModel)
        }

        KlubochekCard {
            Column(modifier = Modifier.padding(8.dp)) {
                // Logout is handed to the caller through onLogout; this screen makes no view model
                // call for it.
                OutlinedButton(
                    onClick = onLogout,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colorScheme.error
                    ),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Выйти из аккаунта")
                }
            }
        }

        // ── Опасная зона ─────────────────────────────────────────────────────
        // A pending deletion shows its date and the withdraw button (DangerZoneContent).
        if (state.pendingDelete) {
            // Two empty lambdas are passed for DangerZoneContent's trailing callback parameters,
            // so those callbacks do nothing here.
            KlubochekCard { Column(Modifier.padding(8.dp)) { DangerZoneContent(state, viewModel, {}, {}) } }
        }
        // DangerZoneCard is composed whether or not a deletion is pending.
        DangerZoneCard(state, viewModel)
    }
}

// ── Диалог очистки данных семьи (3-шаговый) ──────────────────────────────────

@Composable
internal fun ClearFamilyDataDialog(
    hasPassword: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (confirmPhrase: String, password: String, emailCode: String?) -> Unit,
    onRequestEmailCode: () -> Unit
) {
    // Three-step confirmation. Steps 1 and 2 only show warnings and advance on "Продолжить". Step
    // 3 collects a password or email code plus the typed phrase. The same step value picks the
    // title, and any value above 2 is treated as the final step.
    var step by remember { mutableStateOf(1) }
    var isClearing by remember { mutableStateOf(false) }
    var confirmText by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var emailCode by remember { mutableStateOf("") }

    // The comparison is exact and case-sensitive with no trimming, so "очистить" or "ОЧИСТИТЬ "
    // does not match. The error hint in step 3 points this out once something has been typed.
    val confirmMatches = confirmText == "ОЧИСТИТЬ"
    // A password account needs any non-blank password. Otherwise only the code length is checked:
    // "12345" keeps the button disabled, while "123456" enables it once the phrase matches.
    val canClear = confirmMatches &&
            (if (hasPassword) password.isNotBlank() else emailCode.length == 6)

    // Сбрасывает шаг и все введённые значения диалога
    fun reset() {
        // Setting the step back to 1 makes a reopened dialog start from the first warning, even if
        // this composable stayed in composition.
        step = 1
        isClearing = false
        confirmText = ""
        password = ""
        emailCode = ""
    }

    // Remembered with onDismiss as its key, so the scaffold gets the same lambda until the caller
    // passes a different onDismiss. Like the Отмена button, it resets before dismissing.
    val dismiss = remember(onDismiss) { { reset(); onDismiss() } }

    val title = when (step) {
        1 -> "Очистить все данные семьи?"
        2 -> "Это действие необратимо"
        else -> "Финальное подтверждение"
    }

    EditDialogScaffold(
        onDismissRequest = dismiss,
        title = title,
        content = {
            when (step) {
                1 -> Text(
                    "Будут удалены все задачи, операции и записи семьи.",
                    style = MaterialTheme.typography.bodySmall
                )
                2 -> Text(
                    "Восстановить удалённые данные будет невозможно.",
                    style = MaterialTheme.typography.bodySmall
                )
                else -> {
                    if (hasPassword) {
                        OutlinedTextField(
                            value = password,
                            onValueChange = { password = it },
                            label = { Text("Подтвердите паролем") },
                            visualTransformation = PasswordVisualTransformation(),
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth()
                        )
                    } else {
                        // Without a password, the section collects the email code. Its request
                        // callback just calls onRequestEmailCode, and any argument the section
                        // passes is ignored.
                        EmailConfirmSection(
                            emailCode = emailCode,
                            onCodeChange = { emailCode = it },
                            onRequestCode = { onRequestEmailCode() }
                        )
                    }

                    OutlinedTextField(
                        value = confirmText,
                        onValueChange = { confirmText = it },
                        label = { Text("Напишите ОЧИСТИТЬ") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )

                    // The hint appears only after typing starts, so an empty field shows no error.
                    if (confirmText.isNotEmpty() && !confirmMatches) {
                        Text(
                            "Введите слово ОЧИСТИТЬ заглавными буквами.",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        },
        actions = {
            TextButton(onClick = { reset(); onDismiss() }) {
                Text("Отмена")
            }
            if (step < 3) {
                // "Продолжить" only increments the step and is shown for steps 1 and 2, so two
                // presses reach the final step.
                Button(
                    onClick = { step += 1 },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) {
                    Text("Продолжить")
                }
            } else {
                // isClearing is set before onConfirm, which disables the button against repeat
                // taps; only reset() clears it again. The email code is sent only for accounts
                // without a password; otherwise the argument is null.
                Button(
                    enabled = canClear && !isClearing,
                    onClick = {
                        isClearing = true
                        onConfirm(confirmText.trim(), password, emailCode.takeIf { !hasPassword })
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) {
                    Text("Очистить")
                }
            }
        }
    )
}

/**
 * Red-bordered card with two destructive actions, each opening its own dialog through a remembered
 * flag. The clear flow is delegated to ClearFamilyDataDialog, while the delete dialog is built
 * inline. Each dialog sits inside an if on its flag, so its remembered fields leave composition
 * when the flag turns false, and a reopened dialog starts empty.
 */
@Composable
internal fun DangerZoneCard(
    state: ProfileState,
    viewModel: SettingsViewModel
) {
    var showClearDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    // hasPassword decides, in both dialogs, whether a password field or the email code section is
    // shown.
    val hasPassword = state.hasPassword

    KlubochekCard(
        modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(16.dp))
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                "Опасная зона",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.error
            )

            Text(
                "Очистить все данные семьи: все подпки, задачи и операции будут удалены безвозвратно.",
                style = MaterialTheme.typography.bodySmall
            )
            OutlinedButton(
                onClick = { showClearDialog = true },
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.colorScheme.error
                ),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Очистить все данные семьи")
            }

            Text(
                "Удалить аккаунт навсегда: аккаунт, семья и участники будут удалены безвозвратно.",
                style = MaterialTheme.typography.bodySmall
            )
            Button(
                onClick = {
                    showDeleteDialog = true
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error
                ),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Удалить аккаунт")
            }
        }
    }

    // ── Диалог очистки данных ──────────────────────────────────────────────
    if (showClearDialog) {
        // Dismissing only lowers the flag; ClearFamilyDataDialog resets its own fields before
        // calling this.
        val onDismissClear = remember { { showClearDialog = false } }
        // The dialog closes right after clearFamilyData is called rather than on a result, because
        // showClearDialog is set to false in the same lambda.
        val onConfirmClear = remember(viewModel) {
            { confirmPhrase: String, password: String, emailCode: String? ->
                viewModel.clearFamilyData(confirmPhrase, password, emailCode)
                showClearDialog = false
            }
        }
        // The code request passes an empty callback, so this dialog does not surface the result of
        // sendEmailOtp.
        val onRequestEmailCode = remember(viewModel) { { viewModel.sendEmailOtp {} } }
        ClearFamilyDataDialog(
            hasPassword = hasPassword,
            onDismiss = onDismissClear,
            onConfirm = onConfirmClear,
            onRequestEmailCode = onRequestEmailCode
        )
    }

    // ── Диалог удаления аккаунта ───────────────────────────────────────────
    if (showDeleteDialog) {
        // These fields are remembered inside the showDeleteDialog branch, so closing the dialog
        // discards the typed password, code, phrase and chosen subscription.
        var password by remember { mutableStateOf("") }
        var emailCode by remember { mutableStateOf("") }
        var confirmText by remember { mutableStateOf("") }
        var selectedDeleteSubId by remember { mutableStateOf<String?>(null) }
        var lockCheckPending by remember { mutableStateOf(false) }

        // memberChoice is the deletion subscription choice only when its isPayer flag is set, and
        // null otherwise. When it is null, the picker and the payer rule below are skipped
        // entirely.
        val memberChoice = state.deleteSubscriptionChoice?.takeIf { it.isPayer }
        // mustSelectPayer is true while a payer choice exists, no lock check is pending and no
        // subscription has been picked. It blocks canDelete until one is chosen.
        val hasMultiplePayers = memberChoice != null && !lockCheckPending
        val mustSelectPayer = hasMultiplePayers && selectedDeleteSubId == null
        // Example: a password account with confirmText "УДАЛИТЬ", password "x" and a payer choice
        // but nothing picked gives canDelete false. Picking a subscription makes it true.
        val canDelete = confirmText == "УДАЛИТЬ" &&
                !mustSelectPayer &&
                (if (hasPassword) password.isNotBlank() else emailCode.length == 6)
        val onDismissDelete = remember { { showDeleteDialog = false } }

        EditDialogScaffold(
            onDismissRequest = onDismissDelete,
            title = "Удалить аккаунт",
            content = {
                Text(

                    "Будут удалены: аккаунт, семья и все её участники.\n" +
                        "Данные удаляются в течение 7 дней.",
                    style = MaterialTheme.typography.bodySmall
                )

                if (hasPassword) {
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        label = { Text("Подтвердите паролем") },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // Unlike the clear dialog, the section's result callback is forwarded to
                    // sendEmailOtp, so the section receives the outcome of the code request.
                    EmailConfirmSection(
                        emailCode = emailCode,
                        onCodeChange = { emailCode = it },
                        onRequestCode = { onResult -> viewModel.sendEmailOtp(onResult) }
                    )
                }

                OutlinedTextField(
                    value = confirmText,
                    onValueChange = { confirmText = it },
                    label = { Text("Напишите УДАЛИТЬ") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )

                if (memberChoice != null && lockCheckPending) {
                    // While lockCheckPending is true, a spinner replaces the picker, and the
                    // Удалить button is disabled through the same flag.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        CircularProgressIndicator(
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(18.dp)
                        )
                        Text(
                            "Проверяем lock подписки…",
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                } else if (memberChoice != null) {
                    // This branch runs only for a payer choice with no pending check. It shows the
                    // picker and a hint chosen by whether a subscription is already selected.
                    Text(
                        "При удалении для некоторых подписок будет переведён на free. Подпки останутся доступными только для просмотра.",
                        style = MaterialTheme.typography.labelSmall
                    )

                    // The picker writes the chosen id into selectedDeleteSubId. That clears
                    // mustSelectPayer, and the id is later sent to deleteAccount as chosenSubId.
                    SubscriptionPicker(
                        closedPayer = memberChoice,
                        isPayerParticipant = true,
                        selectedSubscriptionId = selectedDeleteSubId,
                        onSelect = { id -> selectedDeleteSubId = id },
                        label = "Выберите подписку, на которой останется"
                    )

                    // The red prompt shows while nothing is picked. After a pick it is replaced by
                    // the notice that the remaining subscriptions move to free.
                    if (mustSelectPayer) {
                        Text(
                            "Выберите подписку и дождитесь проверки lock — кнопка «Удалить» станет активной.",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.error
                        )
                    } else if (selectedDeleteSubId != null) {
                        Text(
                            "Остальные подписки уйдут на free. Подтвердите удаление ниже.",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            },
            actions = {
                TextButton(onClick = onDismissDelete) {
                    Text("Отмена")
                }
                Button(
                    enabled = canDelete && !lockCheckPending,
                    onClick = {
                        viewModel.deleteAccount(
                            confirmPhrase = confirmText.trim(),
                            password = password,
                            emailCode = emailCode.takeIf { it.length == 6 },
                            chosenSubId = selectedDeleteSubId
                        ) {
                            // The dialog closes only when deleteAccount invokes this callback, so
                            // it stays open with its inputs intact until then. The email code is
                            // sent only when it has exactly 6 characters; otherwise null is
                            // passed, which is always the case for password accounts, whose code
                            // stays empty.
                            showDeleteDialog = false
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) {
                    Text("Удалить")
                }
            }
        )
    }
}

/**
 * Tertiary-bordered card listing each pending account deletion request. Every row shows the
 * requester's display name, or "Участник" when there is none, and the expiry passed through
 * formatTimestamp. The reject and approve buttons call the view model with the request id. Rows
 * change only when state.deleteRequests changes.
 */
@Composable
internal fun DeletionRequestsCard(
    state: ProfileState,
    viewModel: SettingsViewModel
) {
    KlubochekCard(
        modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.tertiary, RoundedCornerShape(16.dp))
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                "Запросы на удаление аккаунта",
                style = MaterialTheme.typography.titleMedium
            )

            state.deleteRequests.forEach { request ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // weight(1f) gives the label the leftover width, so the two buttons keep their
                    // natural size and long names wrap instead.
                    Text(
                        "${request.user?.displayName ?: "Участник"}: до ${formatTimestamp(request.expiresAt)}",
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.weight(1f)
                    )

                    // Rejection passes an empty result callback, so this card shows no per-row
                    // feedback; any change has to come back through state.
                    OutlinedButton(
                        onClick = {
                            viewModel.rejectAccountDeletionRequest(request.id) {}
                        }
                    ) {
                        Text("Отклонить")
                    }

                    // Approval also passes an empty callback; the row leaves the list only when
                    // the view model updates deleteRequests.
                    Button(
                        onClick = {
                            viewModel.approveAccountDeletionRequest(request.id) {}
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.error
                        )
                    ) {
                        Text("Подтвердить")
                    }
                }
            }
        }
    }
}
