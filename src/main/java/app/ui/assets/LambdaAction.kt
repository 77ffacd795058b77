/*
 * Bundles up to four captured values with a kind code so one class can back many different UI
 * callbacks. Each call casts the stored fields to the types its kind expects. It then writes
 * Compose state, passes an edited filter to a callback, or launches view-model work in
 * viewModelScope. A field that holds a different type makes its cast throw ClassCastException.
 */
package app.ui.assets

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.budget.BudgetFilters
import investments.deleteEventJob
import investments.InvestmentsViewModel
import kotlinx.coroutines.launch
import app.listdetail.ListDetailViewModel
import androidx.navigation.NavHostController as ListState
import app.model2.TaskStatus
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent
import ru.drabetra.klubochek.data.models.ShoppingList
import ru.drabetra.klubochek.data.models.Task
import ui.settings.SettingsViewModel2
import ui.settings.SubmitFeedbackCoroutine
import app.ui.tasks.DeleteTaskCoroutine
import app.ui.tasks.TasksData
import app.ui.tasks.TasksFilters
import app.ui.tasks.TasksViewModel

// Zero-argument callback whose action is selected by [kind].
class LambdaAction : () -> Any? {

    /**
     * Kinds 0 to 10 have actions; any other value does nothing.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val state: Any?

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.state = state
    }

    /**
     * Takes state before tertiary, the reverse of the first constructor's order.
     */
    constructor(primary: Any?, secondary: Any?, state: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.state = state
        this.tertiary = tertiary
    }

    /**
     * Fixes kind 6, with state as the name, tertiary as the e-mail and secondary as the question.
     */
    constructor(primary: SettingsViewModel2, state: MutableState<*>, tertiary: MutableState<*>, secondary: MutableState<*>) {
        this.kind = 6
        this.primary = primary
        this.state = state
        this.secondary = secondary
        this.tertiary = tertiary
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (state as MutableState<Pair<Asset, AssetExpense>?>).value = Pair(primary as Asset, secondary as AssetExpense)
                (tertiary as MutableState<Any?>).value = null
            }

            // Only the category changes in the filter copy; a null tertiary clears it.
            1 -> {
                (primary as (BudgetFilters) -> Unit).invoke(
                    (secondary as BudgetFilters).copy(category = tertiary as String?)
                )
                (state as MutableState<Boolean>).value = false
            }

            // State is cleared first, so it is cleared even when secondary is null. The lambda
            // passed along lets the callee write a text, or null, into tertiary.
            2 -> {
                (state as MutableState<EventCategoryDto?>).value = null
                (secondary as ((EventCategoryDto, Any?) -> Unit)?)?.invoke(primary as EventCategoryDto, { text: String? -> (tertiary as MutableState<String?>).value = text })
            }

            3 -> {
                (state as MutableState<Pair<Investment, InvestmentEvent>?>).value = Pair(primary as Investment, secondary as InvestmentEvent)
                (tertiary as MutableState<InvestmentEvent?>).value = null
            }

            4 -> {
                val vm = primary as InvestmentsViewModel
                val inv = secondary as Investment
                val event = tertiary as InvestmentEvent
                // Non-admins get no deletion, but state is cleared either way, before the launched
                // job ends.
                if (vm.isCurrentMemberAdmin()) {
                    vm.viewModelScope.launch { vm.deleteEventJob(inv, event) }
                }
                (state as MutableState<InvestmentEvent?>).value = null
            }

            5 -> {
                val itemName = state as MutableState<String>
                val rawName = itemName.value
                // A blank name adds nothing and leaves both fields as typed.
                if (!rawName.isBlank()) {
                    val listId = (secondary as ShoppingList).id
                    val trimmedName = rawName.trim()
                    val localCost = tertiary as MutableState<String>
                    // Cost text that is not a whole number becomes null: "120" gives 120, while ""
                    // or "12.5" give null, and the item is still added.
                    val cost = localCost.value.toIntOrNull()
                    (primary as ListDetailViewModel).addItem(listId, trimmedName, cost)
                    itemName.value = ""
                    localCost.value = ""
                }
            }

            6 -> {
                val name = state as MutableState<String>
                val nameText = name.value
                val email = tertiary as MutableState<String>
                val emailText = email.value
                val question = secondary as MutableState<String>
                val questionText = question.value
                val viewModel = primary as SettingsViewModel2
                val stateObj = viewModel.state
                // During an export the submit is ignored, with no toast.
                if (!stateObj.value.exporting) {
                    val trimmedName = nameText.trim()
                    val trimmedEmail = emailText.trim()
                    val trimmedQuestion = questionText.trim()
                    // Only the first failing check sets a toast: " A " trims to length 1 and fails
                    // here, even if the e-mail is also wrong.
                    if (trimmedName.length < 2) {
                        stateObj.value = stateObj.value.copy(toast = "Имя: минимум 2 символа")
                    } else if ('@' !in trimmedEmail || trimmedEmail.length < 5) {
                        stateObj.value = stateObj.value.copy(toast = "Укажите e-mail для ответа")
                    } else if (trimmedQuestion.length < 10) {
                        stateObj.value = stateObj.value.copy(toast = "Опишите вопрос подробнее: минимум 10 символов")
                    } else {
                        // The coroutine takes the question before the e-mail; afterwards only the
                        // question field is cleared.
                        viewModel.viewModelScope.launch { SubmitFeedbackCoroutine(viewModel, trimmedName, trimmedQuestion, trimmedEmail).invoke() }
                        question.value = ""
                    }
                }
            }

            // Updates the task's status by id, then sets the Boolean state to false.
            7 -> {
                val taskId = (secondary as Task).id
                (primary as TasksViewModel).updateStatus(taskId, tertiary as TaskStatus)
                (state as MutableState<Boolean>).value = false
            }

            8 -> {
                // ListState is an import alias for NavHostController.
                val navigation = tertiary as ListState
                val viewModel = primary as TasksViewModel
                val taskId = secondary as String
                // The back stack pops only if the deletion reports true, yet state turns false at
                // once, not after the result.
                viewModel.viewModelScope.launch { DeleteTaskCoroutine(viewModel, taskId) { if (it) navigation.popBackStack() }.run() }
                (state as MutableState<Boolean>).value = false
            }

            9 -> {
                // Sets the assignee filter to the current user's id from TasksData.
                val streak = (tertiary as TasksData).myUserId
                (primary as (TasksFilters) -> Unit).invoke(
                    (secondary as TasksFilters).copy(assigneeId = streak)
                )
                (state as MutableState<Boolean>).value = false
            }

            // If the member has no user or no id, the filter is left alone, but state still turns
            // false.
            10 -> {
                (primary as FamilyMember).user?.id?.let {
                    (secondary as (TasksFilters) -> Unit).invoke(
                        (tertiary as TasksFilters).copy(assigneeId = it)
                    )
                }
                (state as MutableState<Boolean>).value = false
            }

            // Any other kind was androidx.work's WorkForegroundUpdater.setForegroundAsync, pasted here under
            // R8's names (library code): it stays out, and these kinds return null.
            else -> return null
        }
        // Handled kinds return Unit, so a null result marks an unknown kind.
        return Unit
    }
}
