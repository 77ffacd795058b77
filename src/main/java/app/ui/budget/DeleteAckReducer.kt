package app.ui.budget

import ru.drabetra.klubochek.data.repo.BudgetRepository.TransactionDeleteAck

// Kind 0 removes a single entry from the month; any other kind reports a deleted series.
class DeleteAckReducer(private val ack: TransactionDeleteAck, private val transactionId: String, private val kind: Int) : (BudgetData) -> BudgetData {
    /**
     * Only kind 0 touches the transaction list; other kinds change just the message.
     */
    override operator fun invoke(current: BudgetData): BudgetData = when (kind) {
        0 -> current.copy(
            transactions = current.transactions.filterNot { it.id == transactionId },
            toast = if (ack.occurrence) "Вхождение удалено — серия продолжается" else "Запись удалена",
        )
        else -> current.copy(toast = "Серия удалена (${ack.removedCount} $transactionId)")
    }
}
