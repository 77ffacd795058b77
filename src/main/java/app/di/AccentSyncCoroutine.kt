/*
 * Saves a newly chosen accent colour and then pushes it to the server profile. The local DataStore
 * write finishes first, so the stored value stays even if the network call fails. Cancellation is
 * rethrown. Any other failure is only logged.
 */
package app.di

import app.theme.AccentColor
import app.theme.AccentTransform
import androidx.datastore.preferences.core.edit as x
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.UpdateProfileRequest

class AccentSyncCoroutine(
    val viewModel: MainViewModel,
    val accent: AccentColor
) : suspend (CoroutineScope) -> Unit {
    // How ActionCallback launches it: launch(block = ...).
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Runs as one DataStore edit transaction, and it is not rolled back when the upload below
        // fails.
        viewModel.store.dataStore.x(AccentTransform(accent, null))
        runCatching {
            viewModel.securityRepo.updateProfile(UpdateProfileRequest(accentColor = accent.apiValue))
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // The message falls back to the exception class name when it is null.
            viewModel.logger.log(
                "theme_sync_failed",
                mapOf("field" to "accentColor", "error" to (error.message ?: error::class.java.name))
            )
        }
    }
}
