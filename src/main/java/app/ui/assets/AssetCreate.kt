/*
 * Dialog state carrying the target asset, its expense form and an optional error.
 */
package app.ui.assets

import ru.drabetra.klubochek.data.models.Asset

data class Create(
    val asset: Asset,
    val form: ExpenseForm,
    val error: String?,
) : AssetDialogState()
