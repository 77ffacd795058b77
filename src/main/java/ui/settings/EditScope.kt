/*
 * Draws a right-aligned row with two text buttons for an edit dialog. The first runs StateAction
 * with code 6 on the name state. The second passes the subscription choice and every dialog state
 * holder to SubscriptionChoiceAction, and it can be disabled. The caller owns these state holders
 * and shares them, so the action reads and writes the same values the dialog shows.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.FamilyRole
import ru.drabetra.klubochek.data.repo.SubscriptionChoice
import ui.subscription.SubscriptionChoiceAction

internal class EditScope(
	private val viewModel: SettingsViewModel,
	private val allowed: Boolean,
	private val choice: SubscriptionChoice,
	private val enabled: Boolean,
	private val nameState: MutableState<String>,
	private val emojiState: MutableState<Any?>,
	private val roleState: MutableState<FamilyRole>,
	private val emailState: MutableState<String>,
	private val busyState: MutableState<Boolean>,
	private val errorState: MutableState<String?>,
) {
	@Composable
	operator fun ColumnScope.invoke() {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
			verticalAlignment = Alignment.CenterVertically,
		) {
			TextButton(
				onClick = remember { StateAction(nameState, 6) },
				content = ProfileTabLabels.secondaryButton,
			)
			TextButton(
				onClick = remember(viewModel, allowed, choice) {
					SubscriptionChoiceAction(
						viewModel,
						choice,
						nameState,
						emojiState,
						allowed,
						roleState,
						emailState,
						busyState,
						errorState,
					)
				},
				enabled = enabled,
			) {
				// The label receives enabled so it can draw itself differently when the button is
				// disabled.
				with(DangerZoneConfirmLabel(enabled)) { invoke() }
			}
		}
	}
}
