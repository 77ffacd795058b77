package app.listdetail

import ru.drabetra.klubochek.data.models.ShoppingList

/** Edit action for an existing list. */
data class Edit(val list: ShoppingList, val form: ListForm) : ListAction
