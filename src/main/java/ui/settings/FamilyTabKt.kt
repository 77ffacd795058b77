/*
 * Renders the family settings tab in Jetpack Compose. While FamilyTabState.loading is set it shows
 * only a centered spinner; otherwise it shows a scrolling column of section cards for the family
 * header, invite code, modules, members, ownership actions, outgoing invitations and incoming
 * invitations. Every card reads the same FamilyTabState and sends user actions to
 * SettingsViewModel methods. Local UI state in this file covers only form fields, menu flags and
 * confirmation dialogs, each kept with remember. Some cards render nothing when the state has no
 * data for them or the user cannot manage the family.
 */
@file:JvmName("FamilyTabKt")
package ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.model2.FamilyRole
import app.ui.scaffold.SectionCard
import app.ui.scaffold.RoleBadge
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.FamilyModules
import ru.drabetra.klubochek.data.models.Invitation

@JvmField
val AVATAR_EMOJIS: List<String> = listOf("\uD83D\uDD25", "\uD83C\uDFE0", "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66", "\uD83D\uDC3A", "\uD83C\uDF3B", "\u2B50", "\uD83E\uDDF8", "\uD83C\uDF0D",)

/**
 * Entry point of the tab. The whole tab depends on state.loading: while it is true, none of the
 * cards are composed, so their remembered state is created only after loading ends.
 */
@Composable
fun FamilyTab(state: FamilyTabState, viewModel: SettingsViewModel, ) {
    val context = LocalContext.current
    // The early return skips the card column entirely, so no card ever sees a half-loaded state.
    if (state.loading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        return
    }

    // imePadding comes after verticalScroll so the on-screen keyboard shrinks the scrollable area.
    // Fields near the bottom, such as the invitation e-mail, can then still be scrolled into view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(horizontal = 16.dp, vertical = 8.dp,),
        verticalArrangement = Arrangement.spacedBy(12.dp,),
        horizontalAlignment = Alignment.Start,
    ) {
        // The call order here is the top-to-bottom order of the cards on screen.
        FamilyHeaderCard(state, viewModel,)
        InviteCodeCard(state, context,)
        ModulesCard(state, viewModel,)
        MembersCard(state, viewModel,)
        OwnershipActionsCard(state, viewModel,)
        OutgoingInvitationsCard(state, viewModel,)
        IncomingInvitationsSection(state, viewModel,)
    }
}

@Composable
private fun FamilyHeaderCard(state: FamilyTabState, viewModel: SettingsViewModel, ) {
    val family = state.family
    // Keying remember on family?.id throws away unsaved edits and reseeds the name from state when
    // a different family loads. Changes to other fields of the same family leave the local copy
    // alone, so a save that comes back does not overwrite the user's typing.
    val name = remember(family?.id,) { mutableStateOf(family?.name ?: "",) }
    // The emoji is reseeded the same way; with no family, or a null emoji, it starts from the same
    // string as the first AVATAR_EMOJIS entry.
    val emoji = remember(family?.id,) { mutableStateOf(family?.emoji ?: "\uD83D\uDD25",) }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,) {
        SectionCard(content = { FamilyHeaderCardContent(state, name, emoji, viewModel,) },)
    }
}

@Composable
private fun InviteCodeCard(state: FamilyTabState, context: Context, ) {
    // The card is omitted when there is no family or no invite code, when the user cannot manage
    // the family, or when the code is blank.
    val code = state.family?.inviteCode ?: return
    if (!state.canManage || code.isBlank()) return
    // Resolves to the two-argument InviteCodeCard overload, not back to this function.
    SectionCard(content = { InviteCodeCard(context, code) },)
}

@Composable
private fun ModulesCard(state: FamilyTabState, viewModel: SettingsViewModel, ) {
    // Converts the server's key/enabled list into a FamilyModules value. If the family or its
    // module list is null, modules stays null and is passed on as null. For example, a list that
    // holds only budget=false gives budget=false and all seven other flags true.
    val modules = state.family?.modules?.let { moduleList ->
        // A module missing from the list counts as enabled
        fun enabledOf(key: String): Boolean = (moduleList.firstOrNull { it.key == key }?.enabled ?: true)
        FamilyModules(
            tasks = enabledOf("tasks",),
            calendar = enabledOf("calendar",),
            lists = enabledOf("lists",),
            menu = enabledOf("menu",),
            budget = enabledOf("budget",),
            goals = enabledOf("goals",),
            assets = enabledOf("assets",),
            investments = enabledOf("investments",),
        )
    }
    // The card is shown even when modules is null, so ModulesCardContent gets state plus a
    // possibly null modules value.
    SectionCard(content = { ModulesCardContent(state, modules, viewModel) },)
}

@Composable
internal fun ModuleToggle(label: String, checked: Boolean, prefKey: String, enabled: Boolean, viewModel: SettingsViewModel,) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight gives the label all width the switch does not use, and long labels are cut to
        // one line with an ellipsis.
        Text(text = label, modifier = Modifier.weight(1f,), style = MaterialTheme.typography.bodyLarge, overflow = TextOverflow.Ellipsis, maxLines = 1,)
        // The switch is disabled when the caller passes enabled=false or while the view model's
        // family state reports a save in progress. That flag is read directly from
        // viewModel.uiState, not from the state parameter.
        Switch(checked = checked, onCheckedChange = { value -> viewModel.setFamilyModuleEnabled(prefKey, value) }, enabled = enabled && !viewModel.uiState.value.family.saving,)
    }
}

@Composable
private fun MembersCard(state: FamilyTabState, viewModel: SettingsViewModel, ) {
    SectionCard(content = { MembersCardContent(state, viewModel) },)
}

@Composable
internal fun MemberRowItem(member: FamilyMember, canRemove: Boolean, canChangeRole: Boolean, onRemove: () -> Unit, onRoleChange: (FamilyRole) -> Unit,) {
    var menuExpanded by remember { mutableStateOf(false,) }
    var confirmRemove by remember { mutableStateOf(false,) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(text = member.getAvatarEmojiOrDefault(), style = MaterialTheme.typography.titleLarge,)
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = member.getDisplayNameOrDefault(),
                style = MaterialTheme.typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            RoleBadge(role = member.role,)
        }
        if (canChangeRole) {
            Box(contentAlignment = Alignment.TopStart,) {
                TextButton(onClick = { menuExpanded = true },) { Text("…",) }
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false },) {
                    // The menu lists every FamilyRole entry, including OWNER and the member's
                    // current role. Choosing one closes the menu and then calls onRoleChange;
                    // nothing is filtered here.
                    FamilyRole.entries.forEach { r ->
                        DropdownMenuItem(text = { Text(roleName(r),) }, onClick = { menuExpanded = false; onRoleChange(r,) },)
                    }
                }
            }
        }
        if (canRemove) {
            // Removing takes two steps: the icon only opens the confirmation dialog, and onRemove
            // runs only from that dialog's confirm button.
            IconButton(onClick = { confirmRemove = true },) {
                Icon(Icons.Filled.Close, contentDescription = "Удалить участника",)
            }
        }
    }

    // Checking canRemove again hides a dialog that is already open if the permission is lost while
    // it is shown.
    if (canRemove && confirmRemove) {
        AlertDialog(onDismissRequest = { confirmRemove = false },
            confirmButton = {
                TextButton(onClick = { confirmRemove = false; onRemove() },) { Text("Удалить",) }
            },
            dismissButton = { TextButton(onClick = { confirmRemove = false },) { Text("Отмена",) } },
            title = { Text("Удалить участника?",) },
            text = { Text(text = member.displayName?.let { "Удалить «$it» из семьи? Он потеряет доступ." } ?: "Удалить этого участника?",) },)
    }
}

@Composable
private fun OutgoingInvitationsCard(state: FamilyTabState, viewModel: SettingsViewModel, ) {
    // The early return comes before the remember calls. If canManage turns false, the draft e-mail
    // and role are dropped, and they start fresh when the card comes back.
    if (!state.canManage) return

    val email = remember { mutableStateOf("",) }
    // New invitations default to ADULT until the user picks another role through the roleMenuOpen
    // menu.
    val role = remember { mutableStateOf(FamilyRole.ADULT,) }
    val roleMenuOpen = remember { mutableStateOf(false,) }

    SectionCard(
        content = { OutgoingInvitationsCard(viewModel, state, email, role, roleMenuOpen) },
    )
}

@Composable
private fun IncomingInvitationsSection(state: FamilyTabState, viewModel: SettingsViewModel, ) {
    if (state.incomingInvitations.isEmpty()) return

    SectionCard(
        content = { IncomingInvitationsCard(state, viewModel)() },
    )
}

@Composable
internal fun InvitationRow(invitation: Invitation, label: String, onPrimary: () -> Unit, secondaryLabel: String? = null, onSecondary: (() -> Unit)? = null, enabled: Boolean = true,) {
    val email = invitation.email
    val role = invitation.role
    val status = invitation.status
    val family = invitation.family
    // With an e-mail, details reads "E-mail: <address>", followed by the role if one is set.
    // Without an e-mail, it reads the inviter's name if known, followed by the role. The Text
    // below shows at most two lines of it.
    val details = buildString {
        if (email != null) {
            append("E-mail: $email")
            if (role != null) append(" • роль: ${roleName(role)}",)
        } else {
            invitation.inviter?.displayName?.let { append("Приглашает: $it") }
            if (role != null) append(" • роль: ${roleName(role)}",)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(text = family?.emoji ?: "", style = MaterialTheme.typography.titleLarge,)
            Spacer(Modifier.width(8.dp))
            Column(
                modifier = Modifier.weight(1f,),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = family?.name ?: "",
                    style = MaterialTheme.typography.bodyLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = details,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                if (email != null) {
                    // An empty status is shown the same as PENDING. Any value not listed is shown
                    // exactly as received.
                    val statusText: String =
                        when (status) {
                            "PENDING", "" -> "ожидает"
                            "ACCEPTED" -> "принято"
                            "DECLINED" -> "отклонено"
                            "REVOKED" -> "отозвано"
                            else -> status
                        }
                    // ACCEPTED uses the primary color, DECLINED and REVOKED use the error color,
                    // and every other value, including PENDING, uses onSurfaceVariant.
                    val statusColor =
                        when (status) {
                            "ACCEPTED" -> MaterialTheme.colorScheme.primary
                            "DECLINED", "REVOKED" -> MaterialTheme.colorScheme.error
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        }
                    Text(
                        text = statusText,
                        color = statusColor,
                        style = MaterialTheme.typography.labelSmall,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
                val exp = invitation.expiresAt
                if (exp != null) {
                    // Falls back to the raw date part when the timestamp can't be parsed
                    val parsed = runCatching {
                        // Instant.parse accepts only an ISO-8601 instant with a zone designator.
                        // The formatted day uses the device's time zone, so near midnight it can
                        // differ from the day in the raw string.
                        val ins = Instant.parse(exp,)
                        DateTimeFormatter.ofPattern("dd.MM.yyyy").format(
                            ins.atZone(
                                ZoneId.systemDefault(),
                            ),
                        )
                    }
                    // On a parse failure, the first ten characters of the raw string are shown.
                    // For an ISO value that is its date part.
                    val display = parsed.getOrElse { exp.take(10,) }
                    Text(
                        text = "истекает $display",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The enabled flag applies only to this primary button. The secondary button below is
            // always enabled when both its label and callback are given.
            TextButton(onClick = onPrimary, enabled = enabled,) { Text(label,) }
            // The secondary button appears only when both secondaryLabel and onSecondary are
            // non-null; either one alone shows nothing.
            if (secondaryLabel != null && onSecondary != null) {
                TextButton(
                    onClick = onSecondary,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.error,
                    ),
                ) {
                    Text(secondaryLabel,)
                }
            }
        }
    }
}

@Composable
private fun OwnershipActionsCard(state: FamilyTabState, viewModel: SettingsViewModel, ) {
    val transferDialog = remember { mutableStateOf(false,) }
    val deleteConfirm = remember { mutableStateOf(false,) }

    SectionCard(
        content = { OwnershipActionsContent(state, transferDialog, deleteConfirm, viewModel) },
    )

    // The dialogs are composed after the card, outside SectionCard, and are driven by the two
    // flags that the card content sets.
    if (transferDialog.value) {
        // The current owner is left out of the candidates by filtering on role, so any member with
        // the OWNER role is excluded.
        val candidates = state.members.filter { it.role != FamilyRole.OWNER }
        // The dialog flag is cleared before transferOwnership is called, so the dialog closes no
        // matter how the call turns out.
        TransferOwnershipDialog(members = candidates, onDismiss = { transferDialog.value = false }, onConfirm = { id ->
            transferDialog.value = false
            viewModel.transferOwnership(id)
        },)
    }

    if (deleteConfirm.value) {
        AlertDialog(onDismissRequest = { deleteConfirm.value = false },
            confirmButton = { TextButton(onClick = { deleteConfirm.value = false; viewModel.deleteFamily() },) { Text("Удалить это навсегда",) } },
            dismissButton = { TextButton(onClick = { deleteConfirm.value = false },) { Text("Отмена",) } },
            title = { Text("Удалить семью?",) },
            text = { Text("Это удалит семью со всеми данными вместе со всеми лимитами, сбережениями, целями. «Да удалить!»!",) },)
    }
}

@Composable
private fun TransferOwnershipDialog(members: List<FamilyMember>, onDismiss: () -> Unit, onConfirm: (memberId: String?,) -> Unit,) {
    // The selection starts at the first candidate and is remembered for as long as the dialog
    // stays open. Confirm sends whatever is currently in selected.
    val selected = remember { mutableStateOf(members.firstOrNull()?.memberId,) }
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(selected.value,) },) { Text("Передать",) } },
        dismissButton = { TextButton(onClick = onDismiss,) { Text("Отмена",) } },
        title = { Text("Передать владение",) },
        text = { TransferOwnerContent(members, selected) },)
}

/**
 * Maps each role to its Russian label. The when has no else branch, so adding a FamilyRole entry
 * causes a compile error here until it gets a label.
 */
internal fun roleName(role: FamilyRole): String = when (role) {
    FamilyRole.ADULT -> "Взрослый"
    FamilyRole.OWNER -> "Владелец"
    FamilyRole.MEMBER -> "Участник"
    FamilyRole.CHILD -> "Ребёнок"
    FamilyRole.AUTISM_PROFILE -> "Ребёнок (особый профиль)"
}
