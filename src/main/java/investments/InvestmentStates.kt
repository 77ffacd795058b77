package investments

// States and names the investments screen, its dialogs and its jobs use: the list filter, the
// editor and event-dialog states, and the other names the same types are called by.

import app.model2.InvestmentType
import app.model2.Metal
import ru.drabetra.klubochek.data.models.Investment

/** List filter; the chips show [label] in this order. */
enum class InvestmentFilter(val label: String) {
    ACTIVE("Активные"),
    ARCHIVED("Архив"),
    ALL("Все"),
}

/** State of the investment editor: closed, [CreateState] or [EditState]. */
sealed class InvestmentEditState

object IdleEditorState : InvestmentEditState()

typealias EditorState = InvestmentEditState
typealias InvestmentCreateState = CreateState

/** State of the operation dialog: [AssetListState] when closed, [Shown] when open. */
sealed class EventEditState

object AssetListState : EventEditState()

internal typealias ShownState = Shown
internal typealias InvestmentEventDialog = Shown
internal typealias InvestmentEventForm = EventForm
typealias InvestmentListData = InvestmentsData

val InvestmentsData.isAdmin: Boolean get() = isAdult
val InvestmentsData.toastMessage: String? get() = toast
val InvestmentsData.message: String? get() = toast

/** The same copy under the names the jobs use: isLoading for refreshing, message for toast. */
fun InvestmentsData.copy(isLoading: Boolean = refreshing, message: String? = toast): InvestmentsData =
    copy(refreshing = isLoading, toast = message)

fun Investment.isActive(): Boolean = isActive

val InvestmentType.label: String get() = label()
val InvestmentType.icon: String get() = icon()
val Metal.displayName: String get() = label()

// The edit dialog names some form fields differently from InvestmentForm and EventForm.
internal val InvestmentForm.initialAmount: String get() = invested
internal val InvestmentForm.currentValue: String get() = value
internal val InvestmentForm.interestPayout: String get() = payoutFrequency
internal val InvestmentForm.price: String get() = unitPrice
internal val InvestmentForm.currency: String get() = currencyCode

internal fun InvestmentForm.copy(
    initialAmount: String = invested,
    currentValue: String = value,
    interestPayout: String = payoutFrequency,
    price: String = unitPrice,
    currency: String = currencyCode,
): InvestmentForm = copy(invested = initialAmount, value = currentValue, payoutFrequency = interestPayout, unitPrice = price, currencyCode = currency)

internal val EventForm.quantity: String get() = quantityDelta

internal fun EventForm.copy(quantity: String): EventForm = copy(quantityDelta = quantity)

/** Unit of an instrument's quantity, as the card's journal shows it. */
internal val Investment.unitLabel: String
    get() = when (parseType()) {
        InvestmentType.FUND -> "паёв"
        InvestmentType.METAL -> "г"
        InvestmentType.CURRENCY -> "ед."
        else -> "шт."
    }
