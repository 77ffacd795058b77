/*
 * Types of the budget screen that its pieces name but the first commit lacks: the tabs, the scope
 * filter, the roots of the dialog states with their closed states, and the other names the pieces
 * use for the same types.
 */
package app.ui.budget

import ru.drabetra.klubochek.data.models.BudgetLimit
import ru.drabetra.klubochek.data.models.CategoryAmount
import ru.drabetra.klubochek.data.models.MonthlyTrend
import ru.drabetra.klubochek.data.models.Transaction

/** Tabs of the budget screen; Java reads [label], Kotlin [title]. */
enum class BudgetTab(@JvmField val label: String) {
    Transactions("Операции"),
    Limits("Лимиты"),
    Stats("Статистика"),
    Debts("Долги");

    val title: String get() = label

    companion object {
        @JvmField val TRANSACTIONS = Transactions
        @JvmField val DEBTS = Debts
    }
}

/** Whose records the month shows: all, the family's or the user's own (labels by ordinal). */
enum class BudgetScope { ALL, FAMILY, PERSONAL }

typealias BudgetFilterType = BudgetScope

/** The transaction form under the name the dialog takes it by. */
typealias BudgetUiState = TransactionForm

/** The month screen's state. */
typealias BudgetState = BudgetData

/** The month's copy with the refreshing flag under the view model's name for it. */
fun BudgetData.copy(month: java.time.YearMonth = this.month, transactions: List<Transaction> = this.transactions, isRefreshing: Boolean) =
    copy(month = month, transactions = transactions, refreshing = isRefreshing)

/** The transaction dialog: [NewTransactionTarget], [TransactionEditState] or closed. */
sealed class TransactionTarget {
    /** The closed dialog under the view model's name. */
    companion object { val Closed: TransactionTarget get() = AmountState.Hidden }
}

sealed class AmountState : TransactionTarget() {
    /** The transaction dialog is closed. */
    object Hidden : AmountState()
}

typealias TxnDialogState = TransactionTarget
typealias EditState = TransactionEditState

/** The limit dialog: [Create] a limit, [Edit] one, or closed ([EmptyTarget]). */
sealed class LimitTarget {
    /** The closed dialog under the view model's name. */
    companion object { val Closed: LimitTarget get() = EmptyTarget }
}

object EmptyTarget : LimitTarget()

typealias LimitDialogState = LimitTarget
typealias GoalsListContent = Create
typealias CategoryTarget = Edit
typealias LimitEditState = Edit
typealias EditDraft = LimitForm

/** The new-debt dialog is closed. */
object AssigneeFilter : FormState()

typealias AddDialogState = FormState

/** The debt payment dialog: [Shown] or [Hidden]. */
sealed class PanelState {
    object Hidden : PanelState()
}

typealias TransactionDialogState = PanelState
internal typealias DebtPaymentState = Shown

/** The month's rows as the first commit's models. */
typealias FeedTxUi = Transaction
typealias CategorySpendUi = CategoryAmount
typealias MonthlyPointUi = MonthlyTrend
typealias CategoryLimitUi = BudgetLimit

/** How the statistics tab draws its charts; the view model keeps it. */
data class StatsChartState(
    /** 0: monthly trend bars, 1: category donut. */
    val chartMode: Int = 0,
    /** Trend bars add up the months from the first one shown. */
    val cumulative: Boolean = false,
    /** 0: income and expense bars, 1: expense only, 2: income only. */
    val barType: Int = 0,
)
