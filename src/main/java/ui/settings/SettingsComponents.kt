/*
 * Small composables the settings tabs and their pieces call and nothing declares: list rows,
 * cards, the member, invitation and payment rows, the e-mail code section, the labels.
 */
package ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.FamilyRole
import app.ui.scaffold.KlubochekCard
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.Invitation
import ru.drabetra.klubochek.data.models.Payment
import ru.drabetra.klubochek.data.repo.SubscriptionChoice

/** A row of the settings list: icon, title and arrow; the whole card is the click target. */
@Composable
fun settingsRow(title: String, icon: ImageVector, onClick: () -> Any?) {
    SettingsRow(title = title, icon = icon, onClick = { onClick() })
}

@Composable
fun SettingsItem(title: String, icon: ImageVector, onClick: () -> Any?) = settingsRow(title, icon, onClick)

/** A plain card with content. */
@Composable
fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    KlubochekCard { Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content) }
}

/** A card that only tells something, with an icon: the child's family row, for one. */
@Composable
fun SettingsCard(title: String, body: String, icon: ImageVector) {
    KlubochekCard {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.W500)
                Text(body, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** A notification kind that can't be switched off. */
@Composable
fun alwaysOnRow(label: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Icon(Icons.Default.Lock, contentDescription = "Всегда включено", tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A family module switch. */
@Composable
fun moduleToggle(label: String, key: String, viewModel: SettingsViewModel, checked: Boolean, enabled: Boolean) =
    ModuleToggle(label, checked, key, enabled, viewModel)

/** A member with role badge, role menu and remove button. */
@Composable
fun memberRowItem(member: FamilyMember, canEdit: Boolean, canDelete: Boolean, onEdit: (FamilyRole) -> Unit, onDelete: () -> Unit) =
    MemberRowItem(member, canRemove = canDelete, canChangeRole = canEdit, onRemove = onDelete, onRoleChange = onEdit)

/** An incoming invitation with accept and decline. */
@Composable
fun invitationRow(text: Invitation, confirmText: String, onConfirm: () -> Unit, secondaryText: String, onSecondary: () -> Unit) =
    InvitationRow(text, confirmText, onConfirm, secondaryText, onSecondary)

/** One payment of the history: date, plan, amount and status. */
@Composable
fun paymentRow(payment: Payment) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("${payment.amountRub} ₽ • ${payment.plan}", style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(formatTimestamp(payment.paidAt ?: payment.createdAt), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Text(payment.status, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, softWrap = false, maxLines = 1)
    }
}

/** The e-mailed step-up code: its field and the send button with the 60 s cooldown. */
@Composable
fun EmailConfirmSection(emailCode: String, onCodeChange: (String) -> Unit, onRequestCode: ((Boolean) -> Unit) -> Unit) {
    StepUpCodeField(emailCode, onCodeChange, { onRequestCode {} })
}

/** The danger zone's choice of the adult who keeps the subscription. */
@Composable
fun SubscriptionPicker(
    closedPayer: SubscriptionChoice,
    isPayerParticipant: Boolean,
    selectedSubscriptionId: String?,
    onSelect: (String) -> Unit,
    label: String,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        closedPayer.adultCandidates.forEach { candidate ->
            FilterChip(
                selected = selectedSubscriptionId == candidate.userId,
                onClick = { onSelect(candidate.userId) },
                label = { Text("${candidate.avatarEmoji ?: ""} ${candidate.displayName}".trim(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
            )
        }
    }
}

/** A banner with a deadline, on the profile card. */
@Composable
fun ProfileResetInfoBanner(
    title: String,
    expiresAt: String?,
    prefix: String,
    containerColor: androidx.compose.ui.graphics.Color,
    contentColor: androidx.compose.ui.graphics.Color,
) {
    androidx.compose.material3.Surface(color = containerColor, contentColor = contentColor, shape = MaterialTheme.shapes.small) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            Text(title, style = MaterialTheme.typography.labelLarge)
            if (expiresAt != null) Text("$prefix ${formatTimestamp(expiresAt)}", style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** The step-up button's label: the countdown while the cooldown runs. */
@Composable
fun StepUpCodeLabel(localCooldown: Int) {
    Text(if (localCooldown > 0) "Отправить код ещё раз через $localCooldown с" else "Отправить код", maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** Whether the refund, not the transfer, was chosen in the delete dialog. */
fun isRefundSelected(refundState: androidx.compose.runtime.MutableState<Boolean>): Boolean = refundState.value

/** A settings-list row's action: opens the tab SettingsActionRunner's [code] names. */
fun SettingsItemAction(viewModel: SettingsViewModel, code: Int): () -> Unit = { SettingsActionRunner(viewModel, code).invoke() }

@Composable
fun RowScope.DeleteRequestButtonText() = Text("Удалить аккаунт", maxLines = 1, overflow = TextOverflow.Ellipsis)

@Composable
fun RowScope.CancelDeletionButtonText() = Text("Отменить удаление", maxLines = 1, overflow = TextOverflow.Ellipsis)

@Composable
fun RowScope.WithdrawDeletionButtonText() = Text("Отозвать заявку", maxLines = 1, overflow = TextOverflow.Ellipsis)

/** The family name field's label. */
val FamilyNameFieldLabel: @Composable () -> Unit = { Text("Название семьи") }

/** The family's emoji choices. */
fun androidx.compose.foundation.lazy.LazyListScope.FamilyHeaderCardEmojiItem(state: FamilyTabState, emoji: androidx.compose.runtime.MutableState<String>) {
    items(AVATAR_EMOJIS.size) { index ->
        val choice = AVATAR_EMOJIS[index]
        FilterChip(selected = emoji.value == choice, onClick = { emoji.value = choice }, enabled = !state.saving, label = { Text(choice) })
    }
}

/** Shares the referral code as text. */
fun shareReferralCode(context: android.content.Context, code: String) {
    val send = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(android.content.Intent.EXTRA_TEXT, "Мой код в Клубочке: $code")
    }
    context.startActivity(android.content.Intent.createChooser(send, "Поделиться кодом").addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The rules of the referral programme, on the site. */
fun openReferralProgramRules(context: android.content.Context) = openUrl(context, "https://app.example/?doc=referral")

/** Opens the payment link in the browser, past the Custom Tab. */
fun android.content.Context.openPaymentFallback(state: PaymentFallbackUi) = openUrl(this, state.paymentUrl)

/** A date of the card, or the raw text cut to the day when it isn't one. */
fun parseOrTruncate(value: String): String = runCatching { app.format.DateFormats.formatIsoDate(value) }.getOrElse { value.take(10) }

/** A login history line of the logs dialog. */
@Composable
fun LoginRow(entry: ru.drabetra.klubochek.data.repo.LoginHistoryEntry) = HistoryRow(entry)

/** The password card's field labels. */
val currentPasswordLabel: @Composable () -> Unit = { Text("Текущий пароль") }
val newPasswordLabel: @Composable () -> Unit = { Text("Новый пароль") }
val confirmPasswordLabel: @Composable () -> Unit = { Text("Повторите пароль") }

/** The 2FA setup button's label. */
@Composable
fun RowScope.TwoFactorButtonContent(uiState: SecurityUiState) {
    if (uiState.saving) androidx.compose.material3.CircularProgressIndicator(Modifier.size(18.dp)) else Text("Включить 2FA", maxLines = 1)
}

/** The labels of SettingsScreen.kt's composable singletons. */
object SettingsScreenLambdas {
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text("Отмена") }
    val confirmDeleteContent: @Composable RowScope.() -> Unit = { Text("Подтвердить", maxLines = 1) }
    val cancelDeleteContent: @Composable RowScope.() -> Unit = { Text("Отклонить", maxLines = 1) }
}

/** The ownership section: transfer the family and delete it (owner), and leave it. */
@Composable
fun OwnershipActionsContent(
    state: FamilyTabState,
    transferDialog: androidx.compose.runtime.MutableState<Boolean>,
    deleteConfirm: androidx.compose.runtime.MutableState<Boolean>,
    viewModel: SettingsViewModel,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Владение", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        if (state.isOwner) {
            OutlinedButton(onClick = { transferDialog.value = true }, modifier = Modifier.fillMaxWidth()) { Text("Передать владение") }
            OutlinedButton(onClick = { deleteConfirm.value = true }, modifier = Modifier.fillMaxWidth()) {
                Text("Удалить семью", color = MaterialTheme.colorScheme.error)
            }
        }
        val leaveState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(false) }
        val leave = androidx.compose.runtime.remember(viewModel) { ReferralActionLambda(viewModel, leaveState, 0) }
        OutlinedButton(onClick = leave, modifier = Modifier.fillMaxWidth()) { Text("Выйти из семьи", color = MaterialTheme.colorScheme.error) }
    }
}

/** The cancel button's label. */
@Composable
fun RowScope.CancelSubscriptionLabel() = Text("Отменить подписку", maxLines = 1, overflow = TextOverflow.Ellipsis)

/** The refresh button's label. */
@Composable
fun RowScope.RefreshSubscriptionLabel() = Text("Обновить", maxLines = 1, overflow = TextOverflow.Ellipsis)

/** The refund button's label: the sum that comes back, when the refund is open. */
@Composable
fun RowScope.RefundButtonLabel(sub: ru.drabetra.klubochek.data.models.Subscription) {
    val refund = sub.refund
    Text(
        if (refund != null && refund.available) "Отменить с возвратом " + (refund.refundRub?.let { app.format.MoneyFormat.formatRubles(it) } ?: "денег") else "Возврат недоступен",
        maxLines = 2,
    )
}

/** A role's name, for the invitation's role menu. */
fun app.model2.Role2.displayName(): String = roleName(this)

/** The login card's field labels. */
val usernameLabel: @Composable () -> Unit = { Text("Новый логин") }
val passwordLabel: @Composable () -> Unit = { Text("Пароль") }

@Composable
fun SettingsAvatarKeyChipLabel(key: String) = Text(key)

val DisplayNameLabel: @Composable () -> Unit = { Text("Имя") }

@Composable
fun ConfirmWordLabel() = Text("Напишите УДАЛИТЬ")

@Composable
fun ConfirmWordSupportingText(busy: Boolean, emailState: androidx.compose.runtime.MutableState<String>) {
    if (busy) Text("Отправляем…") else Text("Слово УДАЛИТЬ заглавными буквами")
}
