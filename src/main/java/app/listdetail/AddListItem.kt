package app.listdetail

import ru.drabetra.klubochek.data.models.CreateListItemRequest

/** Creates an item with the trimmed text in the given list and returns the repository's result. */
suspend fun addListItem(vm: ListDetailViewModel, listId: String, text: String, parentId: Int?) =
        vm.repository.createListItem(listId, CreateListItemRequest(qty = parentId, text = text.trim()))
