/*
 * Fills a dropdown column with menu items chosen by kind: repeat options, a fixed pair of settings
 * items, 24 hour items, or a reminder item plus one item per task recurrence. Each item's click
 * handler is built under remember and receives onSelected together with stateHolder, so reporting
 * the selection and updating state happen inside those handler classes rather than here.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.di.ComposeLambda
import app.functions.OneArgFunction
import app.model2.TaskRecurrence
import app.navigation.ActionHandler
import app.ui.tasks.TasksComposables
import menu.ClickHandler
import ui.settings.HourLabelLambda
import ui.settings.MultiActionLambda
import ui.settings.SettingsComposables2

/** Dropdown menu items; [kind] selects which menu is shown. */
@Composable
fun ColumnScope.DropdownMenuContent(
    kind: Int,
    onSelected: OneArgFunction<Any?, Unit>,
    stateHolder: MutableState<Any?>,
) {

    // Any kind other than 0, 1 or 2, negatives included, falls through to the reminder and
    // recurrence menu.
    when (kind) {
        0 -> {
            for (option in RepeatOption.ALL) {
                // Keyed on onSelected and option, so recomposition reuses the same handler until
                // either changes.
                val onClick = remember(onSelected, option) {
                    ActionHandler(onSelected, option, stateHolder, 12)
                }

                DropdownMenuItem(
                    text = BudgetLambda43Holder(option),
                    onClick = onClick,
                )
            }
        }

        1 -> {
            val on = remember(onSelected) {
                ClickHandler(1, onSelected, stateHolder)
            }

            DropdownMenuItem(
                text = SettingsComposables2.settingsLambdaE,
                onClick = on,
            )

            val onSecondItem = remember(onSelected) {
                ClickHandler(2, onSelected, stateHolder)
            }

            DropdownMenuItem(
                text = SettingsComposables2.settingsLambdaF,
                onClick = onSecondItem,
            )
        }

        2 -> {
            // Hours run 0 through 23, one item each; hour goes to both the label and the handler.
            repeat(24) { hour ->
                val on = remember(onSelected, hour) {
                    MultiActionLambda(hour, onSelected, stateHolder)
                }

                DropdownMenuItem(
                    text = HourLabelLambda(hour),
                    onClick = on,
                )
            }
        }

        else -> {
            val onReminderOnly = remember(onSelected) {
                ClickHandler(
                    5,
                    onSelected,
                    stateHolder,
                )
            }
            DropdownMenuItem(
                text = TasksComposables.lambda10,
                onClick = onReminderOnly,
            )
            // One item per TaskRecurrence constant, in declaration order, after the reminder item.
            for (recurrence in TaskRecurrence.values()) {
                val onClick = remember(onSelected, recurrence) {
                    ActionHandler(onSelected, recurrence, stateHolder, 29)
                }

                DropdownMenuItem(
                    text = ComposeLambda(recurrence, 19),
                    onClick = onClick,
                )
            }
        }
    }

}
