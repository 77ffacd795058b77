/*
 * Applies one incoming value to a Compose MutableState, with the constructor's caseIndex choosing
 * which write happens. Each branch casts the argument and the holder to the types that case
 * expects. It then either replaces the whole value or copies the current form (AssetForm,
 * ExpenseForm, TransactionForm or EventForm) with one field changed. Several text cases trim or
 * filter the input first, so the state holds only allowed lengths or characters. Because an
 * instance is itself a (Any?) -> Unit, it can be passed to a field as its change callback. A
 * mismatch between caseIndex and the holder's real type only surfaces as a ClassCastException on
 * the first call.
 */
package app.ui.scaffold

import androidx.compose.runtime.MutableState
import app.calendar.ui.CalendarUtils
import app.calendar.ui.EditScope
import app.calendar.ui.EventForm
import app.calendar.ui.MonthlyWeekRecurrence
import app.calendar.ui.MonthlyWeekdayRecurrence
import app.calendar.ui.RepeatOption
import app.model2.Scope
import app.ui.assets.AssetForm
import app.ui.assets.ExpenseForm
import app.ui.budget.TransactionForm
import java.time.LocalDate

/** Shared setter callback; [caseIndex] selects which state value or form field is written. */
@Suppress("UNCHECKED_CAST")
internal class StateUpdater(
    private val stateHolder: MutableState<Any?>,
    private val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * Each branch writes stateHolder.value exactly once and touches no other state. Copy-based
     * branches read the current form first, so fields they do not name keep their values.
     */
    override fun invoke(p1: Any?) {
        // Cases 0 through 28 are explicit. Any other index, including negative ones, falls to the
        // else branch, which sets recurrenceWeekIndex.
        when (caseIndex) {
            0 ->
                run {
                    // Plain boolean holder; the value is replaced as given.
                    val value = p1 as Boolean
                    val state = stateHolder as MutableState<Boolean>
                    state.value = value
                }
            1 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<AssetForm>
                    // take(120) keeps at most the first 120 characters, and shorter text is stored
                    // unchanged. The text is passed positionally, as the first parameter of
                    // AssetForm.copy.
                    state.value = state.value.copy(text.take(120))
                }
            2 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<AssetForm>
                    // The description is capped at 2000 characters.
                    state.value = state.value.copy(description = text.take(2000))
                }
            3 ->
                run {
                    // Cases 3 and 4 behave identically: the given AssetForm replaces the stored
                    // one whole, including every field.
                    val form = p1 as AssetForm
                    val state = stateHolder as MutableState<AssetForm>
                    state.value = form
                }
            4 ->
                run {
                    val form = p1 as AssetForm
                    val state = stateHolder as MutableState<AssetForm>
                    state.value = form
                }
            5 ->
                run {
                    val value = p1 as Boolean
                    val state = stateHolder as MutableState<AssetForm>
                    // Only isFixed changes; the rest of the asset form is kept.
                    state.value = state.value.copy(
                        isFixed =
                                value
                    )
                }
            6 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<ExpenseForm>
                    // The title is stored without a length cap, unlike detail in case 7, which
                    // keeps 160 characters.
                    state.value = state.value.copy(title = text)
                }
            7 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<ExpenseForm>
                    state.value = state.value.copy(detail = text.take(160))
                }
            8 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<ExpenseForm>
                    val current = state.value
                    // Keeps only digits, '.' and ','. For example, "1 234,50 €" becomes "1234,50".
                    // Repeated separators survive here, unlike in case 16.
                    val sb2 = StringBuilder()
                    for (element in text) {
                        if (element.isDigit() || element == '.' || element == ',') {
                            sb2.append(element)
                        }
                    }
                    state.value = current.copy(amountText = sb2.toString())
                }
            9 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<ExpenseForm>
                    state.value = state.value.copy(category = text)
                }
            10 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<ExpenseForm>
                    state.value = state.value.copy(paymentMethod = text)
                }
            11 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<ExpenseForm>
                    state.value = state.value.copy(otherText = text)
                }
            12 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<ExpenseForm>
                    val current = state.value
                    val sb2 = StringBuilder()
                    for (element in text) {
                        if (element.isDigit() || element == '.' || element == ',') {
                            sb2.append(element)
                        }
                    }
                    // Same character filter as case 8, applied to paidText instead of amountText.
                    state.value = current.copy(paidText = sb2.toString())
                }
            13 ->
                run {
                    val value = p1 as Boolean
                    val state = stateHolder as MutableState<ExpenseForm>
                    state.value = state.value.copy(isFixed = value)
                }
            14 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<ExpenseForm>
                    val current = state.value
                    // Keeps digits only, so "15th" becomes "15", and input with no digits stores
                    // an empty string.
                    val sb = StringBuilder()
                    for (element in text) {
                        if (element.isDigit()) {
                            sb.append(element)
                        }
                    }
                    state.value = current.copy(defaultPaidOnDay = sb.toString())
                }
            15 ->
                run {
                    val value = p1 as Boolean
                    val state = stateHolder as MutableState<ExpenseForm>
                    // defaultPaidOn is set independently; defaultPaidOnDay text is left as it was.
                    state.value = state.value.copy(defaultPaidOn = value)
                }
            16 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<TransactionForm>
                    val sb2 = StringBuilder()
                    for (element in text) {
                        if (element.isDigit() || element == ',' || element == '.') {
                            sb2.append(element)
                        }
                    }
                    // Worked example: "1.234,5" passes the filter unchanged. The first separator
                    // is at index 1, so head is "1." and the tail "234,5" keeps the digits "2345".
                    // The stored result is "1.2345".
                    var amount = sb2.toString()
                    // Keep the first decimal separator; only digits may follow it.
                    val separatorIndex = amount.indexOfAny(charArrayOf(',', '.'), 0, false)
                    // With no separator (index -1), the filtered string is stored as is; for
                    // example, "12a3" becomes "123".
                    if (separatorIndex >= 0) {
                        val end = separatorIndex + 1
                        val head = amount.substring(0, end)
                        val tail = amount.substring(end)
                        val decimals = StringBuilder()
                        for (element in tail) {
                            if (element.isDigit()) {
                                decimals.append(element)
                            }
                        }
                        amount = "$head$decimals"
                    }
                    state.value = state.value.copy(valueText = amount)
                }
            17 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<TransactionForm>
                    // amountText is stored raw with no filtering, unlike valueText in case 16.
                    state.value = state.value.copy(amountText = text)
                }
            18 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<TransactionForm>
                    // The note is capped at 280 characters.
                    state.value = state.value.copy(note = text.take(280))
                }
            19 ->
                run {
                    val date = p1 as LocalDate
                    val state = stateHolder as MutableState<TransactionForm>
                    state.value = state.value.copy(bookedAt = date)
                }
            20 ->
                run {
                    val value = p1 as Boolean
                    val state = stateHolder as MutableState<TransactionForm>
                    state.value = state.value.copy(isExpense = value)
                }
            21 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<String>
                    // Plain string holder capped at 160 characters.
                    state.value = text.take(160)
                }
            22 ->
                run {
                    // Null is accepted and stored, clearing the value.
                    val text = p1 as String?
                    val state = stateHolder as MutableState<String?>
                    state.value = text
                }
            23 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<String>
                    // Plain string holder capped at 40 characters.
                    state.value = text.take(40)
                }
            24 ->
                run {
                    val scope = p1 as EditScope
                    val state = stateHolder as MutableState<EditScope>
                    // The EditScope value is replaced as given.
                    state.value = scope
                }
            25 ->
                run {
                    val text = p1 as String
                    val state = stateHolder as MutableState<EventForm>
                    state.value = state.value.copy(title = text)
                }
            26 ->
                run {
                    val scope = p1 as Scope
                    val state = stateHolder as MutableState<EventForm>
                    state.value = state.value.copy(scope = scope)
                }
            27 ->
                run {
                    val option = p1 as RepeatOption
                    val state = stateHolder as MutableState<EventForm>
                    // computed comes from CalendarUtils.getWeekOrdinals applied to the date part
                    // of startAt. It takes first for MonthlyWeekdayRecurrence, second for
                    // MonthlyWeekRecurrence, and is null for any other option.
                    val computed: Int? = if (option == MonthlyWeekdayRecurrence) CalendarUtils.getWeekOrdinals(
                            state.value.startAt.toLocalDate()
                    ).first else if (option == MonthlyWeekRecurrence) CalendarUtils.getWeekOrdinals(
                            state.value.startAt.toLocalDate()
                    ).second else null
                    val sameOption = option == state.value.recurrence
                    val current = state.value
                    // Keep the stored week index when the same weekday-based option is picked again.
                    val weekIndex = if (option.usesWeekday()) {
                        // When the current option is picked again, the stored index is kept,
                        // falling back to computed only if it is null. Switching to a different
                        // option takes computed. Options whose usesWeekday() is false clear the
                        // index to null.
                        if (sameOption) current.recurrenceWeekIndex ?: computed else computed
                    } else null
                    // Option and index are written in a single copy, so the state never holds the
                    // new option paired with the old index.
                    state.value = current.copy(recurrence = option, recurrenceWeekIndex = weekIndex)
                }
            28 ->
                run {
                    val value = p1 as Int?
                    val state = stateHolder as MutableState<EventForm>
                    // A null interval is accepted and stored as is.
                    state.value = state.value.copy(recurrenceInterval = value)
                }
            else ->
                run {
                    // Stores the given index directly, nulls included, overriding whatever case 27
                    // derived.
                    val value = p1 as Int?
                    val state = stateHolder as MutableState<EventForm>
                    state.value = state.value.copy(recurrenceWeekIndex = value)
                }
        }
    }
}
