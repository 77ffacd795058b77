package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Use-case для удаления поискового запроса из истории.
 *
 * @param query — строка поискового запроса, которую нужно удалить
 * @param viewModel — экземпляр SearchViewModel, содержащий ссылку на historyStore
 */
class DeleteSearchAction(
    private val query: String,
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As a launch block, the form the search history's remove action starts it in. */
    constructor(unused: Any?, query: String, viewModel: SearchViewModel) : this(query, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * При вызове — обрезаем пробелы и, если запрос не пустой,
     * удаляем его в контексте store.
     */
    suspend operator fun invoke() {
        // queryState.history is not changed here, only the store.
        val store = viewModel.historyStore
        val term = query.trim()
        // The term is trimmed first, matching how terms are saved, and blank input is ignored.
        if (!term.isBlank()) {
            withContext(store.dispatcher) { store.remove(term) }
        }
    }
}
