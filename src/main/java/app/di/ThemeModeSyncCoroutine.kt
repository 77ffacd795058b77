/*
 * Saves a newly chosen theme mode locally and then sends it to the server profile. The DataStore
 * edit completes first and is kept even when the upload fails. Cancellation is rethrown. Other
 * errors are logged with the field name.
 */
package app.di

import app.theme.ThemeMode
import app.theme.ThemeModeTransform
import androidx.datastore.preferences.core.edit as x
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.UpdateProfileRequest

class ThemeModeSyncCoroutine(
    val viewModel: MainViewModel,
    val themeMode: ThemeMode
) : suspend (CoroutineScope) -> Unit {
    // How ActionCallback launches it: launch(block = ...).
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.store.dataStore.x(ThemeModeTransform(themeMode, null))
        runCatching {
            // Maps each enum constant to its lowercase API string, for example DARK becomes
            // "dark".
            val apiValue = when (themeMode) {
                ThemeMode.LIGHT -> "light"
                ThemeMode.DARK -> "dark"
                ThemeMode.SYSTEM -> "system"
            }
            viewModel.securityRepo.updateProfile(UpdateProfileRequest(themeMode = apiValue))
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Logs the message, or the class name when the message is null.
            viewModel.logger.log(
                "theme_sync_failed",
                mapOf("field" to "themeMode", "error" to (error.message ?: error::class.java.name))
            )
        }
    }
}
