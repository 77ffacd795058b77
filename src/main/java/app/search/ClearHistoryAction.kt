/*
 * Empties the view model's search history store, running the clear call on the store's own
 * dispatcher.
 */
package app.search

import kotlinx.coroutines.withContext

class ClearHistoryAction(private val viewModel: SearchViewModel) {
    suspend operator fun invoke() {
        val store = viewModel.historyStore
        withContext(store.dispatcher) { store.clear() }
    }
}
