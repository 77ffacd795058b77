package app.theme

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Only holds the DataStore it is given; it reads and writes nothing itself.
 */
class PreferencesStore(dataStore: DataStore<Preferences>) {
    val dataStore: DataStore<Preferences> = dataStore
}
