/*
 * Ignores its scope, composer and flag arguments and always draws a full-width empty state reading
 * "No debts" with the hint "Add a debt record".
 */
package app.ui.budget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.functions.ThreeArgFunction
import app.ui.scaffold.CategoryDropdown

object NoDebtsPlaceholder : ThreeArgFunction { // LazyItemScope.(composer, changed) → Unit
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ) = CategoryDropdown.EmptyState(
        title = "Долгов нет", description = "Добавьте запись о долге",
        modifier = Modifier.fillMaxWidth()
    )
}
