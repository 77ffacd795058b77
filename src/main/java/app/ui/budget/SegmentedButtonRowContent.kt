/*
 * Draws the contents of a row in one of six variants chosen by caseIndex, and reads and writes one
 * untyped MutableState. Variants 0 and 1 switch the transaction type and the scope of a
 * BudgetUiState through copy, and variant 2 switches a Boolean. Variants 3 and 4 only show text
 * for a Boolean or a role, and any other index offers three task priorities. The caller must pair
 * each index with a state of the matching type and, for the button variants, with a
 * SingleChoiceSegmentedButtonRowScope receiver, because the casts throw otherwise.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model2.Role2 as Role
import app.model2.Scope
import app.model2.TaskPriority
import app.model2.TransactionType
import app.ui.settings.roleName

/**
 * Row content shared by several screens; [caseIndex] selects which variant is drawn
 * and [state] holds the value that variant shows and edits.
 */
internal class SegmentedButtonRowContent(
    private val state: MutableState<Any?>,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        // caseIndex is fixed for the lifetime of the object, so an instance always draws the same
        // variant, and only the state value changes between recompositions.
        when (caseIndex) {
            0 -> {
                // The receiver arrives as a plain RowScope, and the cast gives access to the
                // SegmentedButton extension that is declared on the single-choice scope.
                val rowScope = receiver as SingleChoiceSegmentedButtonRowScope
                rowScope.SegmentedButton(
                    selected = (state.value as BudgetUiState).type == TransactionType.EXPENSE,
                    onClick = { state.value = (state.value as BudgetUiState).copy(type = TransactionType.EXPENSE); Unit },
                    shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
                    icon = {},
                    label = { Text("Расход") },
                )
                rowScope.SegmentedButton(
                    selected = (state.value as BudgetUiState).type == TransactionType.INCOME,
                    onClick = { state.value = (state.value as BudgetUiState).copy(type = TransactionType.INCOME); Unit },
                    shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
                    icon = {},
                    label = { Text("Доход") },
                )
            }

            1 -> {
                val rowScope = receiver as SingleChoiceSegmentedButtonRowScope
                rowScope.SegmentedButton(
                    selected = (state.value as BudgetUiState).scope == Scope.FAMILY,
                    onClick = { state.value = (state.value as BudgetUiState).copy(scope = Scope.FAMILY); Unit },
                    shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
                    icon = {},
                    label = { Text("Семейный") },
                )
                rowScope.SegmentedButton(
                    selected = (state.value as BudgetUiState).scope == Scope.PERSONAL,
                    onClick = { state.value = (state.value as BudgetUiState).copy(scope = Scope.PERSONAL); Unit },
                    shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
                    icon = {},
                    label = { Text("Личный") },
                )
            }

            // A true value stands for the family option, and the two buttons use complementary
            // conditions, so exactly one of them is selected.
            2 -> {
                val rowScope = receiver as SingleChoiceSegmentedButtonRowScope
                rowScope.SegmentedButton(
                    selected = state.value as Boolean,
                    onClick = { state.value = true; Unit },
                    shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
                    icon = {},
                    label = { Text("Семейный") },
                )
                rowScope.SegmentedButton(
                    selected = !(state.value as Boolean),
                    onClick = { state.value = false; Unit },
                    shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
                    icon = {},
                    label = { Text("Личный") },
                )
            }

            3 -> {
                // This variant never casts the receiver, so any RowScope works. The label is
                // Свернуть when the state is true and Открыть otherwise.
                Text(
                    if (state.value as Boolean) "Свернуть" else "Открыть",
                    maxLines = 1,
                )
            }

            4 -> {
                Text(
                    "Роль: ${roleName(state.value as Role)}",
                    maxLines = 2,
                )
            }

            else -> {
                val rowScope = receiver as SingleChoiceSegmentedButtonRowScope
                val options = listOf(
                    TaskPriority.LOW to "Низкий",
                    TaskPriority.NORMAL to "Обычный",
                    TaskPriority.HIGH to "Высокий"
                )
                // Each button takes its shape from its position among the options, so the first
                // and last buttons get the row's end shapes. Selection compares the stored
                // priority with each option's value.
                options.forEachIndexed { index, (value, label) ->
                    rowScope.SegmentedButton(
                        selected = state.value as TaskPriority == value,
                        onClick = { state.value = value },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
                        icon = {},
                        label = { Text(label) }
                    )
                }
            }
        }
    }
}
