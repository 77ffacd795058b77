/*
 * Drops every entry equal to the query from the stored history set inside a DataStore edit; when
 * no history is stored, it writes nothing.
 */
package app.search

import androidx.datastore.preferences.core.MutablePreferences

class RemoveSearchHistory(
    private val query: String,
    private val store: app.search.SearchHistoryStore,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val current = prefs[store.historyKey] ?: return
        val newSet = (current.filterNot { it == query }).toSet()
        prefs[store.historyKey] = newSet
    }
}
