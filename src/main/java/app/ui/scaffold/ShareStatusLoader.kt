/*
 * Fetches the share status for one entity kind and id, writing the result, any error message and a
 * loading flag into three caller-owned Compose states that the UI can observe while the request
 * runs.
 */
package app.ui.scaffold

import androidx.compose.runtime.MutableState
import api.SyncException
import app.remote.EntityKind
import app.remote.ShareApi
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.repo.ShareStatusResponse

// Loads the share status into the given states, tracking loading and error.
class ShareStatusLoader(
    private val api: ShareApi,
    private val kind: EntityKind,
    private val id: String,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val status: MutableState<ShareStatusResponse?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        // Clears the old error first so a retry that succeeds stops showing the previous message.
        error.value = null
        // Both branches assign status, so a failure sets it to null rather than keeping an older
        // result.
        status.value = try {
            api.getShareStatus(kind, id)
        } catch (e: SyncException) {
            // Uses a fixed message when the exception carries none.
            error.value = e.message
                ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0441\u0442\u0430\u0442\u0443\u0441 \u0441\u0441\u044b\u043b\u043a\u0438"
            null
        }
        // Exceptions other than SyncException skip this line and leave loading set to true.
        loading.value = false
    }
}
