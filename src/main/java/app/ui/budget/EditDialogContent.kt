/*
 * Renders the add/edit transaction form inside a dialog, with every field reading from and writing
 * back to one shared MutableState of TransactionForm. Each control replaces the whole form with a
 * copy that changes one field, so the state always holds one complete form value.
 * TransactionEditDialogContent wraps the caller's state in a MutableState whose setter also calls
 * onStateChange, which is how edits leave this code. The caller's flags decide whether the
 * recurrence controls or a locked notice appear, whether the series checkbox shows, and whether an
 * error banner is drawn.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.scaffold.CategoryDropdown
import app.model2.TransactionType
import androidx.compose.runtime.mutableStateOf

/**
 * Панель ввода/редактирования транзакции в диалоге.
 * Структура формы:
 * 1. Доходы/Расходы (Тип транзакции)
 * 2. Сумма транзакции
 * 3. Категория транзакции
 * 4. Комментарий
 * 5. Однократная/Регулярная (Периодичность)
 * 6. Дата
 * 7. Настройки периодичности либо уведомление, если они заблокированы
 * 8. Ошибки, если имеются
 */
@Composable
private fun EditDialogContent(
    formState: MutableState<TransactionForm>,
    recurrenceLocked: Boolean,
    showFutureToggle: Boolean,
    errorMessage: String?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Доходы/Расходы — сегментированный выбор
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            // The form state is passed under the general MutableState<Any?> type with index 0, and
            // the returned content is invoked with the row scope as its receiver.
            SegmentedButtonRowContent(formState as MutableState<Any?>, 0)(this)
        }

        // Сумма
        OutlinedTextField(
            value = formState.value.amountInput,
            onValueChange = { formState.value = formState.value.copy(amountInput = it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Сумма") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )

        // Категория — выпадающий список; нестандартная категория добавляется в начало
        val categoryOptions = remember(formState.value.category, formState.value.type) {
            // Which base list is used depends only on the type, so switching between income and
            // expense swaps the whole option list.
            val base = if (formState.value.type == TransactionType.INCOME) CategoryLists.incomeCategories else CategoryLists.expenseCategories
            // A category missing from the base list is put first so the current value can still be
            // shown; for example, an expense with category "Pets" gives ["Pets"] followed by the
            // expense list, while a blank category or one already listed leaves the base list
            // unchanged.
            formState.value.category.takeIf { !it.isBlank() && !base.contains(it) }?.let { listOf(it) + base } ?: base
        }
        CategoryDropdown(formState.value.category, { formState.value = formState.value.copy(category = it) }, "Категория", categoryOptions)

        // Комментарий
        OutlinedTextField(
            value = formState.value.comment,
            onValueChange = { formState.value = formState.value.copy(comment = it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Комментарий") },
            singleLine = false,
            maxLines = 3,
            minLines = 1
        )

        // Семейный/Личный — сегментированный выбор; разовая или регулярная — в разделе повтора ниже
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            // This is the same helper as the type row but with index 1, sharing the same form
            // state.
            SegmentedButtonRowContent(formState as MutableState<Any?>, 1)(this)
        }

        // Дата
        DatePickerField(
            date = formState.value.date,
            onDateSelected = { formState.value = formState.value.copy(date = it) }
        )

        // When locked, neither RecurrenceSection nor the series checkbox is composed, so
        // recurrence and applyToSeries cannot be changed from this form.
        if (recurrenceLocked) {
            // Периодичность недоступна для изменения — показывается уведомление
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.tertiaryContainer
            ) {
                TransactionEditHint()
            }
        } else {
            // Выбор правила повторения и даты окончания
            RecurrenceSection(
                period = formState.value.recurrence,
                until = formState.value.recurrenceUntil,
                transactionDate = formState.value.date,
                onChange = { text, until -> formState.value = formState.value.copy(recurrence = text, recurrenceUntil = until) }
            )
            // Параметр применения к этой и будущим транзакциям
            if (showFutureToggle && formState.value.recurrence != null) {
                // Clearing the recurrence hides this row, but applyToSeries keeps its last value
                // in the form because the recurrence callback only updates recurrence and
                // recurrenceUntil.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    Checkbox(
                        checked = formState.value.applyToSeries,
                        onCheckedChange = { formState.value = formState.value.copy(applyToSeries = it) }
                    )
                    // The weight gives the label the width left after the checkbox, so long text
                    // wraps to two lines and then ends in an ellipsis.
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Изменить это и будущие вхождения", style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }

        // Отображение ошибок валидации формы
        if (errorMessage != null) {
            Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.errorContainer) {
                Text(errorMessage, color = MaterialTheme.colorScheme.onErrorContainer, modifier = Modifier.padding(12.dp), maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * The dialog body over a form held by the caller: edits come back through [onStateChange].
 */
@Composable
internal fun TransactionEditDialogContent(
    state: BudgetUiState?,
    onStateChange: (BudgetUiState?) -> Unit,
    isLocked: Boolean,
    showFutureToggle: Boolean,
    errorMessage: String?,
) {
    // With a null state the function returns before composing anything.
    val form = state ?: return
    // remember keeps one holder across recompositions, so the wrapper below always reads the same
    // local value.
    val formState = remember { mutableStateOf(form) }
    // Overwriting the holder on every recomposition makes the caller's state the source of truth
    // and drops any local value the caller did not accept.
    formState.value = form
    EditDialogContent(
        formState = object : MutableState<TransactionForm> {
            // The setter first stores the new form locally, so the next edit's copy() builds on it
            // even before the caller recomposes, and then reports it through onStateChange.
            override var value: TransactionForm
                get() = formState.value
                set(v) { formState.value = v; onStateChange(v) }
            override fun component1() = value
            // The destructured setter assigns through value, so it also notifies the caller.
            override fun component2(): (TransactionForm) -> Unit = { value = it }
        },
        recurrenceLocked = isLocked,
        showFutureToggle = showFutureToggle,
        errorMessage = errorMessage,
    )
}
