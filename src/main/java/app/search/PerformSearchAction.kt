package app.search

import androidx.lifecycle.viewModelScope
import app.errors.toUserMessage
import app.util.safeCall
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Выполняет поиск по запросу [query], обновляет состояние [SearchState]
 * и сохраняет историю запросов.
 *
 * @param query — строка поиска пользователя
 * @param viewModel — ViewModel для доступа к состоянию и данным
 */
class PerformSearchAction(
    private val query: String,
    private val viewModel: SearchViewModel
) {
    /**
     * Выполняет поиск и по завершении отправляет Unit в [collector].
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val query = query
        // The check uses the untrimmed length, so " a" (length 2) is sent on.
        if (query.length < 2) {
            // Если строка слишком короткая — очищаем результаты
            viewModel.queryState.value = viewModel.queryState.value.copy(
                results = null, loading = false, error = null
            )
            // Unit is emitted even on this early return, so collectors always see completion.
            collector.emit(Unit)
            return
        }
        // Уведомляем, что загрузка началась
        viewModel.queryState.value = viewModel.queryState.value.copy(loading = true, error = null)
        // Success and failure both reset loading to false, so the indicator never sticks.
        safeCall {
            // Выполнение самого запроса
            FetchResultsAction(query = query, viewModel = viewModel).invoke()
        }.onSuccess { r ->
            // Обновляем UI-состояние с результатами
            viewModel.queryState.value = viewModel.queryState.value.copy(
                results = r, loading = false, error = null
            )
            // Нормализуем запрос (тримим лишние пробелы)
            val term = query.trim()
            // Если пустая строка — в историю не добавляем
            if (!term.isBlank()) {
                // Локально обновляем историю (сразу, чтобы UI показал)
                val list = viewModel.queryState.value.history.toMutableList()
                // Если такой запрос уже есть — удаляем (чтобы переместить в начало)
                list.remove(term)
                // Добавляем в начало
                list.add(0, term)
                // Newest first, at most 10: a repeated term moves to the front, and an 11th entry
                // drops the oldest.
                viewModel.queryState.value = viewModel.queryState.value.copy(history = list.take(10))
                // Сохраняем в фоновой корутине через SaveSearchAction
                viewModel.viewModelScope.launch {
                    // Persistence runs in viewModelScope and is not awaited; the final emit can
                    // happen before the store write finishes.
                    SaveSearchAction(query = term, viewModel = viewModel).invoke()
                }
            }
            // Логируем поиск для аналитики
            viewModel.logger.logEvent(
                "search_performed",
                mapOf("q" to query, "hits" to r.hits.size.toString())
            )
        }.onFailure { e2 ->
            // В случае ошибки — сбрасываем результаты и показываем заглушку
            viewModel.queryState.value = viewModel.queryState.value.copy(
                results = null,
                loading = false,
                error = e2.toUserMessage(
                    notFound = "Ресурс не найден", forbidden = "Семейный модуль выключен владельцем"
                )
            )
        }
        // Сигнализируем об окончании поиска
        collector.emit(Unit)
    }
}
