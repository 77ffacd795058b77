/*
 * Three composable bodies for a dropdown menu's column, each emitting one item per list entry in
 * list order. Every click passes the chosen id to onSelect and then sets the passed selected flag
 * to false, so the caller holding that flag sees it cleared after each pick. The chef and assignee
 * lists start with an entry that reports null. With an empty list they show only that entry, and
 * the time zone picker shows nothing.
 */
package menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.UserRef
import tasks.TaskEditDialogSlots

/** Chef dropdown items: an entry without a chef, then one entry per user. */
@Composable
internal fun ColumnScope.ChefDropdownContent(
    items: List<UserRef>,
    onSelect: (String?) -> Unit,
    selected: MutableState<Boolean>,
) {
    // This entry always comes first and sends null, so onSelect must accept null as "no chef". Its
    // text comes from MealEditDialogSlots.
    DropdownMenuItem(
        text = MealEditDialogSlots.noneItemText,
        onClick = {
            onSelect(null)
            selected.value = false
        },
    )
    // Each ref becomes its own item even when display names repeat; only ref.id tells them apart
    // in onSelect.
    for (ref in items) {
        DropdownMenuItem(
            text = { Text(ref.displayName) },
            onClick = {
                onSelect(ref.id)
                selected.value = false
            },
        )
    }
}

/** Digest time zone items, one per (zone id, label) pair. */
@Composable
internal fun ColumnScope.DigestTzPickerContent(
    items: List<Pair<String, String>>,
    onSelect: (String) -> Unit,
    selected: MutableState<Boolean>,
) {
    // Each pair is read as (zone id, label): the label is shown and the zone id is passed on. A
    // list built in the opposite order would show ids and return labels.
    for ((zoneId, label) in items) {
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                onSelect(zoneId)
                selected.value = false
            },
        )
    }
}

/** Assignee dropdown items: an entry without an assignee, then one entry per family member. */
@Composable
internal fun ColumnScope.AssigneeDropdownContent(
    items: List<FamilyMember>,
    onSelect: (String?) -> Unit,
    selected: MutableState<Boolean>,
) {
    // Same shape as the chef list, but the null entry's text comes from TaskEditDialogSlots.
    DropdownMenuItem(
        text = TaskEditDialogSlots.noneItemText,
        onClick = {
            onSelect(null)
            selected.value = false
        },
    )
    for (member in items) {
        DropdownMenuItem(
            text = { Text(member.memberDisplayName) },
            onClick = {
                onSelect(member.id)
                selected.value = false
            },
        )
    }
}
