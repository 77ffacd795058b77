/*
 * Builds the new history inside a DataStore edit: the query goes in first, older entries follow
 * unless equal to it, and take(10) cuts the rest.
 */
package app.search

import androidx.datastore.preferences.core.MutablePreferences

class AddSearchHistory(
    private val query: String,
    private val store: app.search.SearchHistoryStore,
) : suspend (MutablePreferences) -> Unit {
    // Puts the query first and keeps at most ten entries.
    override suspend fun invoke(prefs: MutablePreferences) {
        val newSet = mutableSetOf(query)
        (prefs[store.historyKey] ?: emptySet()).forEach { if (it != query) newSet.add(it) }
        val limited = newSet.take(10).toSet()
        prefs[store.historyKey] = limited
    }
}
