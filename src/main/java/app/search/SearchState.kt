package app.search

import ru.drabetra.klubochek.data.models.SearchResponse

/**
 * Состояние поиска:
 * - query — текущая строка поиска
 * - results — последняя загруженная модель результата или null
 * - loading — индикатор загрузки по запросу
 * - error — отображаемая ошибка (nullable)
 * - history — последние запросы (макс. 10)
 */
data class SearchState(
    @JvmField val query: String,
    val results: SearchResponse?,
    val loading: Boolean,
    val error: String?,
    val history: List<String>
)
