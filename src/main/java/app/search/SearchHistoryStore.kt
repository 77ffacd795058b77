package app.search

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

class SearchHistoryStore(val dataStore: DataStore<Preferences>) {
    /**
     * This name is persisted; changing it leaves existing history unread.
     */
    val historyKey = stringSetPreferencesKey("search_history")
}
