package app.ui.budget

import ru.drabetra.klubochek.data.models.Debt

/**
 * Диалоговое состояние: показывает диалог платежа с прогрессом и вводом суммы.
 */
internal data class Shown(val debt: Debt, val amountInput: String, val error: String?) : TransactionDialogState()
