/*
 * Renders the body of the list dialog: a name field, an icon picker, either a scope picker or a
 * read-only scope, an optional set of member chips for hiding the list, and an error line. Every
 * value lives in a MutableState holder passed in by the caller, and this composable reads and
 * writes those holders directly. Typing in the name field clears errorMessage, and the bottom line
 * shows whatever errorMessage holds. visibilityReadOnly and limitedToPersonal decide how much of
 * the scope can be changed.
 */
package app.listdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.Scope
import app.notes.asContent
import ru.drabetra.klubochek.data.models.FamilyMember

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ListEditDialogContent(
    visibilityReadOnly: Boolean,
    limitedToPersonal: Boolean,
    showParticipants: Boolean,
    participants: List<FamilyMember>,
    name: MutableState<String>,
    errorMessage: MutableState<String?>,
    selectedIcon: MutableState<String>,
    visibility: MutableState<Scope>,
    selectedParticipants: MutableState<Set<String>>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each keystroke stores the new name and clears errorMessage, so an error set elsewhere
        // disappears as soon as the user types. The field is marked red only while an error is set
        // and the name is blank. For example, error "x" with name "  " shows red. An error with a
        // non-blank name still shows the message at the bottom but leaves the field unmarked.
        androidx.compose.material3.OutlinedTextField(
            value = name.value,
            onValueChange = {
                name.value = it
                errorMessage.value = null
            },
            label = ListsDialogComposables.ListsDialogLambdaA,
            placeholder = ListsDialogComposables.ListsDialogLambdaB,
            singleLine = true,
            isError = errorMessage.value != null && name.value.isBlank(),
            modifier = Modifier.fillMaxWidth(),
        )

        Text(
            text = "Иконка",
            style = MaterialTheme.typography.labelLarge,
            maxLines = 1,
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // There is one chip per entry in ListIconOptions. A chip counts as selected when its
            // icon string equals selectedIcon. Tapping a chip replaces selectedIcon with that
            // chip's icon, and no chip can clear the choice.
            items(ListIconOptions) { option ->
                ListIconChip(
                    icon = option.icon,
                    selected = selectedIcon.value == option.icon,
                    desktopCompact = false,
                    onClick = { selectedIcon.value = option.icon }
                )
            }
        }
        // When visibility can be edited, a segmented picker is shown. Otherwise the current scope
        // appears as plain text, with a note that it can't be changed after creation.
        if (!visibilityReadOnly) {
            Text(
                text = "Область видимости",
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1,
            )
            SingleChoiceSegmentedButtonRow(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // There is one segment per Scope entry, in declaration order. itemShape takes the
                // index and count so the outer segments get the rounded end corners. When
                // limitedToPersonal is true, only the PERSONAL segment is enabled. The label when
                // has no else branch, so adding a Scope entry stops it compiling until a label is
                // added here and in the read-only branch.
                Scope.entries.forEachIndexed { index, scope ->
                    SegmentedButton(
                        shape = SegmentedButtonDefaults.itemShape(
                            index = index,
                            count = Scope.entries.size,
                        ),
                        selected = visibility.value == scope,
                        onClick = { visibility.value = scope },
                        enabled = !limitedToPersonal || scope == Scope.PERSONAL,
                        label = {
                            Text(
                                when (scope) {
                                    Scope.FAMILY -> "Семья"
                                    Scope.PERSONAL -> "Личное"
                                }
                            )
                        },
                    )
                }
            }
            // This note is only text under the picker. When it is shown, only the personal
            // button above is enabled.
            if (limitedToPersonal) {
                Text(
                    text = "Детям доступны только личные списки",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        } else {
            Text(
                text = "Область видимости",
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1,
            )
            // The same labels as the picker are used here, but only for display. Nothing in this
            // branch writes visibility.
            Text(
                text = when (visibility.value) {
                    Scope.FAMILY -> "Семья"
                    Scope.PERSONAL -> "Личное"
                },
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = "Видимость списка нельзя изменить после создания",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The hide-from section needs showParticipants to be true and at least one member. With an
        // empty list nothing is drawn, not even the heading.
        if (showParticipants && participants.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Скрыть от участников",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(4.dp))
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The selection is a set of member ids, and a tap toggles one id by assigning
                    // a new set built with minus or plus. For example, {"a"} becomes {"a","b"}
                    // after tapping "b", and then {"b"} after tapping "a". Assigning a new set,
                    // instead of changing the old one, is what the state holder sees as a change.
                    // Being a Set, it can't hold an id twice.
                    participants.forEach { member ->
                        FilterChip(
                            selected = member.id in selectedParticipants.value,
                            onClick = {
                                selectedParticipants.value =
                                    if (member.id in selectedParticipants.value) {
                                        selectedParticipants.value - member.id
                                    } else {
                                        selectedParticipants.value + member.id
                                    }
                            },
                            label = asContent(FamilyMemberLabel(member)),
                            leadingIcon = {
                                if (member.id in selectedParticipants.value) {
                                    // A selected member gets an 18 dp check icon. An unselected
                                    // one gets an 18 dp circle filled with surfaceVariant, so the
                                    // leading slot has the same size in both states.
                                    Icon(
                                        imageVector = Icons.Default.Check,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                    )
                                } else {
                                    Box(
                                        modifier = Modifier
                                            .size(18.dp)
                                            .clip(CircleShape)
                                            .background(MaterialTheme.colorScheme.surfaceVariant),
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }

        // Any non-null errorMessage is shown here in the error colour. Within this composable only
        // the name field clears it, so changing the icon, scope or members leaves it in place.
        errorMessage.value?.let { msg ->
            Text(
                text = msg,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
