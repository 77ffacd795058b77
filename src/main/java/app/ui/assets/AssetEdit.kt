/*
 * Dialog state pairing an asset's existing expense with its editable form and an optional error.
 */
package app.ui.assets

import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense

data class Edit(
    val asset: Asset,
    val expense: AssetExpense,
    val form: ExpenseForm,
    val error: String?,
) : AssetDialogState()
