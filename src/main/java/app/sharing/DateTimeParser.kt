package app.sharing

import androidx.compose.runtime.Composable
import app.remote.EntityKind
import app.remote.ShareApi

/** The guest share link dialog under the name the list screen calls it by; it is [sharing.ShareDialog]. */
object DateTimeParser {
    @Composable
    fun ShareDialog(kind: EntityKind, entityId: String, entityTitle: String, shareRepository: ShareApi, onClose: () -> Unit) =
        sharing.ShareDialog(kind, entityId, entityTitle, shareRepository, onClose)
}
