/*
 * Dialog body listing task templates. With no templates it shows a hint whose wording depends on
 * whether the current role is adult; a null state counts as not adult. Otherwise each template
 * becomes a TemplateRow inside a scrollable column. Every row gets a remembered select action.
 * Only rows the user may remove get a delete action, which writes the template into
 * selectedTemplate.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drabetra.klubochek.data.models.TaskTemplate
import app.ui.tasks.TaskAction as TemplateActionLambda

internal class TemplatesDialogContent(
    private val templates: List<TaskTemplate>,
    private val state: TransactionDialogState?,
    private val viewModel: TasksViewModel,
    private val onSelect: () -> Unit,
    private val selectedTemplate: MutableState<TaskTemplate?>,
) {

    @Composable
    fun invoke() {
        if (templates.isEmpty()) {
            Text(
                if (state?.role?.isAdult() == true) "Создайте шаблон долгим нажатием на задачу"
                else "Шаблоны создаёт взрослый — попросите его добавить шаблон",
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // Height is capped at 480 dp, and the column scrolls beyond it.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .heightIn(max = 480.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                templates.forEach { tpl ->
                    val isAdult = state?.role?.isAdult() == true
                    // Adults own every template. Others own only those whose createdBy id is
                    // non-null and equals currentUserId, so a missing creator id never matches.
                    val isOwn = isAdult
                        || (tpl.createdBy?.id != null && tpl.createdBy?.id == state?.currentUserId)
                    // Keyed on view model, template and onSelect so recomposition reuses the same
                    // action instance.
                    val onTpl = remember(viewModel, tpl, onSelect) {
                        TemplateActionLambda(viewModel, tpl, onSelect, 4)
                    }
                    val onDelete = if (isOwn) {
                        remember(tpl) { { selectedTemplate.value = tpl } }
                    } else null
                    TemplateRow(tpl, onTpl, onDelete)
                }
            }
        }
    }
}
