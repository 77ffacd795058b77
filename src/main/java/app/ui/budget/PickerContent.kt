/*
 * Supplies composable bodies that Compose calls with a scope, a composer and changed flags. Kinds
 * 0 to 5 draw a DatePicker bound to state, and any other kind draws a refund button label built
 * from a Subscription. Every branch has the same shape: skip when the flags allow, open a trace
 * section if tracing is on, call the composable through its compiled form, then close the trace.
 * What state means depends on kind, and each cast of state runs only inside the code for its own
 * kind, so the other reading is never forced.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.budget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.format.MoneyFormat
import ru.drabetra.klubochek.data.models.Subscription

/**
 * Composable content builders for date pickers and the subscription refund button label.
 */
internal class PickerContent(private val state: Any, private val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any {
        // There is no fall-through: every branch returns Unit, and the else branch catches every
        // kind outside 0 to 5, negative ones included.
        when (kind) {
            0 -> {
                // The date branches require a ColumnScope but never use it; the cast only checks
                // the type.
                columnScope as ColumnScope
                composer as Composer
                val flags = (changed as Number).toInt()
                // The body is skipped when flags and 0x11 equals 16 and the composer is skipping:
                // flags 16 can skip, while flags 17 or 0 always render.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -612310953, flags, -1,
                            "ru.drabetra.klubochek.ui.screens.budget.DatePickerField.<anonymous> (TransactionEditDialog.kt:533)"
                        )
                    }
                    // Only the state is passed; every other picker parameter keeps its default.
                    @Suppress("UNCHECKED_CAST")
                    (picker as (Composer, Int) -> Unit)(composer, 0)
                    // Trace end uses the same guard as trace start, so the two are emitted
                    // together whenever tracing is on.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Kinds 1 to 5 repeat kind 0 except for the trace key and name, so each of them
            // renders the same DatePicker for state.
            1 -> {
                columnScope as ColumnScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -95500072, flags, -1,
                            "ru.drabetra.klubochek.ui.screens.budget.OptionalDatePickerField.<anonymous> (TransactionEditDialog.kt:621)"
                        )
                    }
                    // picker reads state as a DatePickerState only when it is called here, so a
                    // PickerContent built with a Subscription for the refund label never reaches
                    // this cast.
                    @Suppress("UNCHECKED_CAST")
                    (picker as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                columnScope as ColumnScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -134549417, flags, -1,
                            "ru.drabetra.klubochek.ui.screens.calendar.DateTimeField.<anonymous> (EventEditDialog.kt:716)"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (picker as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            3 -> {
                columnScope as ColumnScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1534948663, flags, -1,
                            "ru.drabetra.klubochek.ui.screens.calendar.RecurrenceUntilField.<anonymous> (EventEditDialog.kt:1666)"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (picker as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            4 -> {
                columnScope as ColumnScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            386596093, flags, -1,
                            "ru.drabetra.klubochek.ui.screens.goals.DeadlineField.<anonymous> (GoalEditDialog.kt:429)"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (picker as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            5 -> {
                columnScope as ColumnScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -361998549, flags, -1,
                            "ru.drabetra.klubochek.ui.screens.tasks.DueDatePicker.<anonymous> (TaskEditDialog.kt:574)"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (picker as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // Only this branch takes a RowScope, so it has to be called from row content; a
                // ColumnScope or any other scope makes the cast throw.
                columnScope as RowScope
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1338590418, flags, -1,
                            "ru.drabetra.klubochek.ui.screens.settings.SubscriptionContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionTab.kt:414)"
                        )
                    }
                    // When refund or refundRub is null, the generic label is used. Otherwise the
                    // amount is converted to Double and formatted by MoneyFormat.formatRubles; for
                    // example, a refundRub of 500 puts formatRubles(500.0) into the label.
                    val text = (state as Subscription).refund?.refundRub?.let { amount ->
                        "Отказаться и вернуть ${MoneyFormat.formatRubles(amount.toDouble())}"
                    } ?: "Отказаться от подписки с возвратом"
                    // refundLabel caps the Text at two lines, so a long formatted amount wraps but
                    // never grows past two lines.
                    @Suppress("UNCHECKED_CAST")
                    (refundLabel as (String, Composer, Int) -> Unit)(text, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }

    // Composable lambdas are compiled to functions that also take the composer and the changed
    // flags.
    private val picker: @Composable () -> Unit = { DatePicker(state as DatePickerState) }
    /**
     * refundLabel takes the text as a parameter, so one lambda serves any refund amount; invoke
     * passes the text ahead of the composer and the flags.
     */
    private val refundLabel: @Composable (String) -> Unit = { Text(it, maxLines = 2) }
}
