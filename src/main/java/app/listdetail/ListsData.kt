package app.listdetail

import app.model2.Role2 as Role
import ru.drabetra.klubochek.data.models.ShoppingList

/**
 * Immutable snapshot of the lists screen state.
 */
data class ListsData(
    val lists: List<ShoppingList>,
    val archived: List<ShoppingList>,
    val scopeFilter: ListFilter,
    val searchQuery: String,
    val myUserId: String,
    val myRole: Role,
    val refreshing: Boolean,
    val toast: String?,
)
