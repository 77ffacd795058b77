/*
 * Shows the list dialog in EditDialogScaffold, titled by isEditing. Each field of form, plus the
 * error and submitting flags, is seeded into remembered state once. The same state objects go to
 * ListEditDialogContent and EditDialogActionRow, so the action row sees whatever the content
 * edited when it calls onConfirm.
 */
package app.listdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.model2.Role2 as Role
import app.model2.Scope
import app.ui.scaffold.EditDialogScaffold
import ru.drabetra.klubochek.data.models.MeResponse

/** Emoji choices offered for a list. */
@JvmField
val listEmojis = listOf(
    "🛒", "🏖️", "📚", "🎁", "📝", "🏠", "🧹", "✈️", "🎉",
    "🎓", "🛍️", "🍳", "🥗", "💊", "🧴", "🧸", "🔧", "🌱",
    "🐕", "🎯", "💡", "📦", "🚗", "🧳",
)

@Composable
fun ListEditDialog(
    userState: MeResponse,
    form: ListForm,
    isEditing: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (form: ListForm, done: (Boolean) -> Unit) -> Unit,
    initialCover: String? = null,
) {
    val myUserId  = userState.user?.id
    val allMembers = userState.activeFamily?.members ?: emptyList()

    // Keyed on userState; a user not found among the members, or one with no role, is treated as
    // ADULT.
    val myRole = remember(userState) {
        allMembers.firstOrNull { it.user?.id == myUserId }?.role ?: Role.ADULT
    }
    val isChild = myRole == Role.CHILD

    // Scalar state
    val title   = remember { mutableStateOf(form.title) }
    // A blank emoji, such as an empty string, falls back to the cart emoji.
    val emoji   = remember { mutableStateOf(form.emoji.ifBlank { "🛒" }) }
    // Seeded only once, so a child always starts with PERSONAL whatever form.scope holds.
    val scope   = remember { mutableStateOf(if (isChild) Scope.PERSONAL else form.scope) }

    // Participants state stored as set
    val hiddenFrom  = remember { mutableStateOf(form.hiddenFrom.toSet()) }

    // Validation / submission state
    val titleError = remember { mutableStateOf<String?>(null) }
    val submitting = remember { mutableStateOf(false) }

    // Only members with a userId are offered, leaving out the current user and initialCover when
    // given.
    val candidateMembers = remember(userState, initialCover) {
        // Example: member ids A, B and C, with the current user A and initialCover B, leave only
        // C.
        allMembers.filter { it.memberUserId != null && it.memberUserId != myUserId && (initialCover == null || it.memberUserId != initialCover) }
    }

    // Reads scope.value, so switching scope to FAMILY recomposes and sets the flag passed to both
    // the content and the actions.
    val showHiddenFrom = !isChild && scope.value == Scope.FAMILY

    val dialogTitle = if (isEditing) "Редактировать список" else "Новый список"

    EditDialogScaffold(
        onDismissRequest = onDismiss,
        title      = dialogTitle,
        fixedHeightFraction = 0.682f,
        content    = {
            ListEditDialogContent(isEditing, isChild, showHiddenFrom, candidateMembers, title, titleError, emoji, scope, hiddenFrom)
        },
        actions = {
            EditDialogActionRow(onDismiss, showHiddenFrom, form, onConfirm, title, titleError, submitting, emoji, scope, hiddenFrom, isEditing)
        }
    )
}
