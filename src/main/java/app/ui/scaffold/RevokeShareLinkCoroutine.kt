/*
 * Revokes the target's share, then clears the dialog state and reloads the share status so the
 * dialog reflects the server. A failed revoke is only reported with a long toast, and the status
 * reload still runs afterwards.
 */
package app.ui.scaffold

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import api.SyncException
import app.remote.EntityKind
import app.remote.ShareApi
import ru.drabetra.klubochek.data.repo.ShareStatusResponse

internal suspend fun revokeShareLink(
    shareApi: ShareApi,
    session: EntityKind,
    targetId: String,
    context: Context,
    dialogOpen: MutableState<Boolean>,
    shareUrl: MutableState<String?>,
    expiresAt: MutableState<String?>,
    status: MutableState<ShareStatusResponse?>,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) {
    try {
        shareApi.revokeShare(session, targetId)
    } catch (e: SyncException) {
        Toast.makeText(context, "Не удалось отозвать ссылку — она могла остаться активной", Toast.LENGTH_LONG).show()
    }
    // Clearing the URL and expiry lets the dialog body fall through to the reloaded status once
    // loading ends, instead of still showing the revoked link.
    dialogOpen.value = false
    shareUrl.value = null
    expiresAt.value = null
    status.value = null
    loading.value = true
    errorMessage.value = null
    // A failed reload leaves status null and sets the error text that the dialog body then shows.
    status.value = try {
        shareApi.getShareStatus(session, targetId)
    } catch (e: SyncException) {
        errorMessage.value = e.message
        null
    }
    loading.value = false
}
