/*
 * Wraps a Preferences DataStore that holds the search history as one string set; add and remove
 * pass edit transforms built in their own classes, which read historyKey back from this store.
 */
package app.search

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SearchHistoryStore(val dataStore: DataStore<Preferences>) {
    val historyKey = stringSetPreferencesKey("search_history")

    /** The dispatcher the history is written on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Puts [query] first, at most ten kept (AddSearchHistory). */
    suspend fun add(query: String) { dataStore.edit(AddSearchHistory(query, this)) }

    suspend fun remove(query: String) { dataStore.edit(RemoveSearchHistory(query, this)) }

    /**
     * Removing the key rather than writing an empty set means readers see null for the history.
     */
    suspend fun clear() { dataStore.edit { it.remove(historyKey) } }
}
