package app.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Remembers the id of the last signed-in user, so a login by a different user
 * can be detected.
 */
class LastUserStore(
    val dataStore: DataStore<Preferences>
) {
    val lastUserKey = stringPreferencesKey("last_user_id")

    suspend fun readLastUserId(): String {
        // Reads one snapshot and returns an empty string when no id is stored.
        return dataStore.data.first().get(lastUserKey).orEmpty()
    }

}
