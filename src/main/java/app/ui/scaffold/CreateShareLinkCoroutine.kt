/*
 * Creates a share for the target, writes the guest URL and formatted expiry into the caller's
 * Compose state, or on SyncException writes its message instead; loading is cleared after either
 * outcome.
 */
package app.ui.scaffold

import androidx.compose.runtime.MutableState
import api.SyncException
import app.remote.EntityKind
import app.remote.ShareApi
import app.util.DateTimeParser

internal suspend fun createShareLink(
    shareApi: ShareApi,
    session: EntityKind,
    targetId: String,
    shareUrl: MutableState<String?>,
    expiresAt: MutableState<String?>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    try {
        val resp = shareApi.createShare(session, targetId)
        // Trimming keeps exactly one slash before ?share= even when the base URL already ends with
        // one.
        shareUrl.value = "${shareApi.api.baseUrl.trimEnd('/')}/?share=${resp.token}"
        expiresAt.value = resp.expiresAt?.let(DateTimeParser::format)
    } catch (e: SyncException) {
        errorMessage.value = e.message ?: "Не удалось создать ссылку"
    }
    loading.value = false
}
