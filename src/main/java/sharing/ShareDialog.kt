/*
 * Shows and changes the guest share link of one entry. A launched effect loads the current status
 * into remembered states. The buttons start a creation or a revocation in the remembered coroutine
 * scope, and both helpers write their results back into those same states. Because of that shared
 * state, the dialog redraws as the requests finish.
 */
package sharing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.remote.EntityKind
import app.remote.ShareApi
import app.ui.scaffold.RevokeLinkButtonLabel
import app.ui.scaffold.ShareLinkButtonLabel
import app.ui.scaffold.ShareLinkDialogBody
import app.ui.scaffold.ShareStatusLoader
import app.ui.scaffold.createShareLink
import app.ui.scaffold.revokeShareLink
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.repo.ShareStatusResponse

/**
 * The guest share link dialog of one entry (an event, a list...): shows whether a link is active,
 * creates or reissues one (24 hours, read-only) and revokes it after a confirmation. Calendar and
 * lists open it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShareDialog(
    kind: EntityKind,
    entityId: String,
    title: String,
    shareApi: ShareApi,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as true, so the create and revoke buttons stay disabled until the first status load
    // clears it.
    val loading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val shareUrl = remember { mutableStateOf<String?>(null) }
    val expiresAt = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf<ShareStatusResponse?>(null) }
    val confirmRevoke = remember { mutableStateOf(false) }

    // Keyed on kind and entityId, so the status is reloaded only when the entry changes, not on
    // recomposition.
    LaunchedEffect(kind, entityId) {
        ShareStatusLoader(shareApi, kind, entityId, loading, errorMessage, status)(this)
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Поделиться: $title", maxLines = 2) },
        text = { Column(content = ShareLinkDialogBody(loading, errorMessage, shareUrl, expiresAt, status)) },
        confirmButton = {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End)) {
                // The revoke button shows when the server reports an active link, or when a link
                // was created while this dialog is open, even before the status is reloaded.
                if (status.value?.active == true || shareUrl.value != null) {
                    OutlinedButton(
                        onClick = { confirmRevoke.value = true },
                        enabled = !loading.value,
                        content = RevokeLinkButtonLabel,
                    )
                }
                // loading is set and the error cleared before launching, so the buttons disable at
                // once and a second tap cannot start another request.
                TextButton(
                    onClick = {
                        loading.value = true
                        errorMessage.value = null
                        scope.launch { createShareLink(shareApi, kind, entityId, shareUrl, expiresAt, errorMessage, loading) }
                    },
                    enabled = !loading.value,
                    content = ShareLinkButtonLabel(status),
                )
                // Closing is never disabled. Leaving composition cancels the remembered scope, and
                // with it any request still running.
                TextButton(onClick = onDismiss) { Text("Закрыть") }
            }
        },
    )

    // The confirmation is drawn over the main dialog while confirmRevoke is true.
    if (confirmRevoke.value) {
        AlertDialog(
            onDismissRequest = { confirmRevoke.value = false },
            title = { Text("Отозвать ссылку?") },
            text = { Text("Гость больше не сможет открыть запись по этой ссылке.") },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // revokeShareLink receives confirmRevoke, so the confirmation stays open
                        // until the helper closes it.
                        revokeShareLink(shareApi, kind, entityId, context, confirmRevoke, shareUrl, expiresAt, status, loading, errorMessage)
                    }
                }) { Text("Отозвать", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { confirmRevoke.value = false }) { Text("Отмена") } },
        )
    }
}
