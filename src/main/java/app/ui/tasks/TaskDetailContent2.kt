/*
 * Renders the task detail screen as a content lambda that takes scaffold padding. The class holds
 * the view model, the loaded task, an error marker, the navigator, the UI state and three mutable
 * holders that the caller passes in. invoke hands the composer call to a private composable. That
 * composable first picks among an error screen, a "not found" screen and a loading indicator.
 * Otherwise it lays out a scrolling column of task cards, subtask input, status controls, RP
 * confirmation and delete, and routes clicks to the view model through small callback objects.
 */
package app.ui.tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.ErrorResult
import app.format.SuccessResult
import app.model2.TaskStatus
import androidx.navigation.NavHostController as ListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import app.ui.scaffold.KlubochekCard
import menu.LoadingIndicator
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Task

/**
 * showDeleteDialog, itemTitle and showMenu are shared with the caller, and this class writes to
 * them. task and error decide which of the early screens is shown, and uiState is read on every
 * composition.
 */
internal class TaskDetailContent2(
    private val actions: TasksViewModel,
    private val task: Task?,
    private val error: SuccessResult<*>?,
    private val navigator: ListState,
    private val uiState: State<*>,
    private val authorOnlyEdits: Boolean,
    private val currentUser: MeResponse,
    private val showDeleteDialog: MutableState<Boolean>,
    private val itemTitle: MutableState<String>,
    private val showMenu: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {

    // Разметка экрана; invoke передаёт её композеру как обычную composable-лямбду
    private val content: @Composable (PaddingValues) -> Unit = { padding -> Content(padding) }

    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // A composable lambda is also called with the composer and change flags. It is cast to
        // ComposableLambda, not to Function3: a function-type cast checks the first arity the object
        // has (2 here) and fails. If the parameter list of content changes, this fails at runtime.
        (content as ComposableLambda).invoke(paddingValues, composer, changed)
    }

    @Composable
    private fun Content(paddingValues: PaddingValues) {
        // Ошибка
        if (uiState.value is ErrorResult) {
            val uiState_result2 = uiState.value as ErrorResult
            // Keyed on actions, so the retry callback is rebuilt only when a different view model
            // instance arrives.
            val onRetry = remember(actions) { ActionCallback(actions, 1) }
            ErrorState(
                message = uiState_result2.message,
                onRetry = onRetry,
                modifier = Modifier.fillMaxSize().padding(paddingValues),
            )
            // Returning here lets an ErrorResult in uiState win even when a task is already
            // loaded.
            return
        }

        val task = this.task
        if (task == null) {
            // error is only tested for null. A null task with an error means "not found", and a
            // null task without one means loading.
            if (this.error != null) {
                // Remembered per navigator so each recomposition reuses one lambda that pops the
                // current destination.
                val onBack: () -> Unit = remember(navigator) { { navigator.popBackStack() } }

                // Задача не найдена
                EmptyState(
                    title = "Задача не найдена",
                    message = "Возможно, она была удалена.",
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    actionLabel = "Назад",
                    onAction = onBack,
                )
            } else {
                // Пока загружается
                Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    LoadingIndicator()
                }
            }
            return
        }

        // Padding is applied before verticalScroll, so the 16/8 dp insets stay fixed while the
        // inner content scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            KlubochekCard { TaskHeaderContent(task) }
            KlubochekCard { TaskInfoContent(task) }

            val status = task.status
            val rpAwardedAt = task.rpAwardedAt
            val rpReward = task.rpReward
            // The banner shows only for a finished task that has a reward not yet granted. For
            // example, status DONE, rpReward 50 and rpAwardedAt null shows a banner with 50 RP.
            // Once rpAwardedAt is set, the banner disappears.
            if (status == TaskStatus.DONE && rpReward != null && rpAwardedAt == null) {
                Box(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.tertiaryContainer)
                        .padding(12.dp),
                ) {
                    Text(
                        text = "Ожидает подтверждения взрослым — после подтверждения ребёнку будет начислено $rpReward RP",
                        color = MaterialTheme.colorScheme.onTertiaryContainer,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            // Подзадачи
            if (!task.subtasks.isEmpty()) {
                // The subtasks card is skipped entirely when the list is empty.
                KlubochekCard { SubtasksContent(task, actions) }
            }

            // Добавить подзадачу
            if (authorOnlyEdits && task.createdBy?.id != currentUser.requireUser().id) {
                Text(
                    text = "Добавлять пункты может автор задачи или взрослый",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The input is capped at 160 characters. A 200-character paste keeps only its
                    // first 160.
                    val onTitleChange: (String) -> Unit = remember { { v -> itemTitle.value = v.take(160) } }
                    OutlinedTextField(
                        value = itemTitle.value,
                        onValueChange = onTitleChange,
                        modifier = Modifier.weight(1f),
                        label = { DrawBody(NewSubtaskTitleLambda.INSTANCE) },
                        singleLine = true,
                    )
                    Spacer(Modifier.size(8.dp))
                    // Keyed on actions and task, so a reloaded task instance gets a new handler.
                    // The handler receives the itemTitle holder itself, not a snapshot of its
                    // text.
                    val onClick = remember(actions, task) { @Suppress("UNCHECKED_CAST") TaskActionHandler(actions, task, itemTitle as MutableState<Any?>, 0) }
                    IconButton(onClick = onClick) { DrawBody(AddIconLambda.INSTANCE) }
                }
            }

            // Отметить выполнено
            if (status != TaskStatus.DONE) {
                // This is only composed while the status is not DONE, so the "mark done" button
                // vanishes after completion.
                val onMarkDone = remember(actions, task) { TaskActionCallback(actions, task, 1) }
                Button(
                    onClick = onMarkDone,
                    modifier = Modifier.fillMaxWidth(),
                    content = { with(MarkCompletedLabel) { Content() } },
                )
            }

            Box {
                // The button only raises showMenu, and the DropdownMenu below follows
                // showMenu.value.
                val onShowMenu: () -> Unit = remember { { showMenu.value = true } }
                OutlinedButton(
                    onClick = onShowMenu,
                    modifier = Modifier.fillMaxWidth(),
                    content = { with(ChangeStatusLabel) { Content() } },
                )
                val onDismissRequest: () -> Unit = remember { { showMenu.value = false } }
                DropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = onDismissRequest,
                ) {
                    // The menu items get the same showMenu holder that controls the menu's
                    // visibility.
                    TaskStatusMenuItems(actions, task, showMenu)
                }
            }

            // Подтверждение начисления RP
            if (!authorOnlyEdits && status == TaskStatus.DONE && rpReward != null && rpAwardedAt == null) {
                // This uses the same condition as the banner above, and additionally requires
                // authorOnlyEdits to be off. With the example of 50 RP awaiting confirmation, only
                // a user without that restriction sees the confirm button.
                val onConfirm = remember(actions, task) { TaskActionCallback(actions, task, 2) }
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.tertiary),
                ) {
                    ConfirmButtonContent(task)
                }
            }

            // Удалить (красным)
            val onDelete: () -> Unit = remember(showDeleteDialog) { { showDeleteDialog.value = true } }
            TextButton(
                onClick = onDelete,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                content = DeleteTaskButtonLambda,
            )
            // This spacer adds 8 dp after the last item, on top of the column's 12 dp gap, so the
            // delete button does not sit flush with the bottom edge.
            Spacer(Modifier.height(8.dp))
        }
    }
}
