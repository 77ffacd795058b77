package app.theme

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.di.ThemeState
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The theme a user picks is stored by the edit blocks and read back by the store, defaults for the rest. */
class ThemeStoreTest {
    @Test
    fun storedAccentAndModeComeBackWithDefaultDensity() = runBlocking<Unit> {
        val file = File.createTempFile("theme", ".preferences_pb").apply { delete() }
        val store = PreferencesStore(PreferenceDataStoreFactory.create(produceFile = { file }))
        assertEquals(ThemeState(AccentColor.WARM, ThemeMode.SYSTEM, Density.COMFORTABLE), store.themeState.first())
        store.dataStore.edit(AccentTransform(AccentColor.SEA, null))
        store.dataStore.edit(ThemeModeTransform(ThemeMode.DARK, null))
        assertEquals(ThemeState(AccentColor.SEA, ThemeMode.DARK, Density.COMFORTABLE), store.themeState.first())
        file.delete()
    }
}
