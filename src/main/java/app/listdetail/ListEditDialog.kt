package app.listdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.model2.Role
import app.model2.Scope
import app.ui.scaffold.EditDialogScaffold
import ru.drabetra.klubochek.data.models.MeResponse

/** Emoji choices offered for a list. */
val listEmojis = listOf(
    "🛒", "🏖️", "📚", "🎁", "📝", "🏠", "🧹", "✈️", "🎉",
    "🎓", "🛍️", "🍳", "🥗", "💊", "🧴", "🧸", "🔧", "🌱",
    "🐕", "🎯", "💡", "📦", "🚗", "🧳",
)

/**
 * Dialog state is seeded from form only on first composition; later changes to form or me do not
 * reset the fields.
 */
@Composable
fun ListEditDialog(
    me: MeResponse,
    form: ListForm,
    isEdit: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (form: ListForm, participantIds: List<String>) -> Unit,
    excludeId: String? = null,
) {
    val myUserId  = me.user?.id
    val allMembers = me.activeFamily?.members ?: emptyList()

    // Falls back to ADULT when the current user is not among the family members or has no role.
    val myRole = remember(me) {
        allMembers.firstOrNull { it.user?.id == myUserId }?.role ?: Role.ADULT
    }
    val isChild = myRole == Role.CHILD

    // Scalar state
    var title   by remember { mutableStateOf(form.title) }
    // A blank emoji falls back to the cart, so one choice is always selected.
    var emoji   by remember { mutableStateOf(form.emoji.ifBlank { "🛒" }) }
    // A child always starts in PERSONAL scope, whatever scope the form carries.
    var scope   by remember { mutableStateOf(if (isChild) Scope.PERSONAL else form.scope) }

    // Participants state stored as list
    var hiddenFrom  by remember { mutableStateOf(form.hiddenFrom.toList()) }

    // Validation / submission state
    var titleError by remember { mutableStateOf<String?>(null) }
    var submitting by remember { mutableStateOf(false) }

    // Only members with a userId are offered, leaving out the current user and excludeId when
    // given.
    val candidateMembers = remember(me, excludeId) {
        allMembers.filter { it.userId != null && it.userId != myUserId && (excludeId == null || it.userId != excludeId) }
    }

    // The hidden-from picker appears only for non-children in FAMILY scope.
    val showHiddenFrom = !isChild && scope == Scope.FAMILY

    val dialogTitle = if (isEdit) "Редактировать список" else "Новый список"

    EditDialogScaffold(
        onDismiss  = onDismiss,
        title      = dialogTitle,
        maxHeightFraction = 0.682f,
        content    = {
            ListEditDialogContent(
                isEdit          = isEdit,
                isChild         = isChild,
                showHiddenFrom  = showHiddenFrom,
                candidateMembers = candidateMembers,
                title           = title,
                titleError      = titleError,
                emoji           = emoji,
                scope           = scope,
                hiddenFrom      = hiddenFrom,
                onTitleChange   = { title = it; titleError = null },
                onEmojiChange   = { emoji = it },
                onScopeChange   = { scope = it },
                onHiddenFromChange = { hiddenFrom = it },
            )
        },
        actions = {
            EditDialogActionRow(
                onDismiss = onDismiss,
                submitting = submitting,
                isEdit = isEdit,
                showHiddenFrom = showHiddenFrom,
                form = form,
                title = title,
                emoji = emoji,
                scope = scope,
                hiddenFrom = hiddenFrom,
                onSubmit = onSubmit,
                setTitleError = { titleError = it },
                setSubmitting = { submitting = it },
            )
        }
    )
}
