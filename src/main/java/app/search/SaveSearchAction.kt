package app.search

import kotlinx.coroutines.withContext

/**
 * Use-case для сохранения поискового запроса в истории.
 *
 * @param query — строка поискового запроса, которую нужно сохранить
 * @param viewModel — экземпляр SearchViewModel, содержащий ссылку на historyStore
 */
class SaveSearchAction(
    private val query: String,
    private val viewModel: SearchViewModel
) {
    /**
     * Only the store is updated; PerformSearchAction has already changed the in-memory history.
     */
    suspend operator fun invoke() {
        val store = viewModel.historyStore
        val term = query.trim()
        // Пустые запросы не сохраняем
        if (!term.isBlank()) {
            // Blank input is skipped; the write runs on the store's dispatcher.
            withContext(store.dispatcher) { store.add(term) }
        }
    }
}
