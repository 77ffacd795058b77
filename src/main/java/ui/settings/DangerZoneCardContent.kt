/*
 * Renders the body of an account-deletion card from state the caller owns: a warning that depends
 * on role, an optional choice of what to do with a paid subscription, a password or code field,
 * and a typed confirmation word. The class keeps no state of its own. Every chip and field reads
 * and writes the MutableState holders passed in, so the caller both seeds and later reads back the
 * user's choices. The subscription choice is split across two holders: selectedNameState for an
 * adult candidate and confirmState for a refund. Each click handler sets one of them and clears
 * the other.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.repo.SubscriptionChoice
import app.model2.Role2

/**
 * Plain vals such as busy and passwordMode are fixed for this instance. The MutableState fields
 * are shared with the caller, which reads back the chosen candidate id, refund flag, password,
 * code and confirm word from them.
 */
class DangerZoneCardContent(
    val profile: ProfileState,
    val subscription: SubscriptionChoice?,
    val passwordMode: Boolean,
    val viewModel: SettingsViewModel,
    val busy: Boolean,
    val selectedNameState: MutableState<String?>,
    val confirmState: MutableState<Boolean>,
    val passwordState: MutableState<String>,
    val phoneState: MutableState<String>,
    val emailState: MutableState<String>,
) {
    /**
     * Content is a member extension on ColumnScope, so it can be called only where both an
     * instance of this class and a ColumnScope receiver are in scope, for example with(card) {
     * Content() } inside a Column.
     */
    @Composable
    fun ColumnScope.Content() {
        // Stacks children start-aligned with 12dp gaps across the full width, whatever arrangement
        // the enclosing column uses.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Children get the text saying another adult must confirm the deletion. Every other
            // role gets the 72-hour timer warning.
            Text(
                text = if (profile.role == Role2.CHILD) {
                    "Аккаунт и личные записи будут удалены после подтверждения другим взрослым."
                } else {
                    "Запустится 72-часовой таймер. Если вы — владелец семьи, сначала передайте владение."
                },
            )
            // When subscription is null the whole block, including the refund chip, is skipped.
            subscription?.let { choice ->
                Text(
                    "Вы оплачиваете подписку (осталось ${choice.remainingDays} оплаченных дн.) — " +
                        "выберите, что с ней делать:",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // A candidate shows as selected only while its userId matches selectedNameState
                // and refund is not chosen. With no adultCandidates, only the refund chip appears.
                choice.adultCandidates.forEach { c ->
                    val chosen =
                        selectedNameState.value == c.userId && !confirmState.value
                    // Clicking stores this candidate's userId and clears confirmState, so moving
                    // from refund back to a candidate deselects refund.
                    FilterChip(
                        selected = chosen,
                        onClick = { selectedNameState.value = c.userId; confirmState.value = false },
                        label = {
                            Text(c.name)
                        },
                    )
                }
                // Возврат можно выбрать, только если подписка его допускает
                FilterChip(
                    selected = confirmState.value,
                    onClick = if (choice.canRefund) {
                        { selectedNameState.value = null; confirmState.value = true }
                    } else {
                        {}
                    },
                    label = {
                        Text("Удалить и вернуть подписку — ${choice.remainingRub} ₽ на карту")
                    },
                    enabled = choice.canRefund,
                )
            }
            // passwordMode picks the credential input: a masked password field writing
            // passwordState, or a code field writing phoneState.
            if (passwordMode) {
                // Input is masked and uses a password keyboard, and passwordState keeps the text
                // exactly as typed.
                OutlinedTextField(
                    value = passwordState.value,
                    onValueChange = { passwordState.value = it },
                    label = { Text("Пароль") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                // Edits go to phoneState, and asking for a code calls startPhoneAction on the view
                // model.
                StepUpCodeField(
                    value = phoneState.value,
                    onValueChange = { phoneState.value = it },
                    onRequestCode = { viewModel.startPhoneAction() },
                    0,
                    false,
                )
            }
            // Every edit is stored uppercased, so the stored value is never lowercase, whatever
            // the keyboard sends. It is shown as an error while it is non-empty, not the confirm
            // word and not busy.
            OutlinedTextField(
                value = emailState.value,
                onValueChange = { emailState.value = it.uppercase() },
                label = { ConfirmWordLabel() },
                supportingText = { ConfirmWordSupportingText(busy, emailState) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                ),
                isError = emailState.value.isNotEmpty() && emailState.value != "УДАЛИТЬ" && !busy,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
