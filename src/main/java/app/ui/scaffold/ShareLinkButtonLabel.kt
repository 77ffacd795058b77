/*
 * Builds a button-label lambda whose text reads the status state when composed. It offers
 * reissuing while a share is active and creating otherwise, and a null status or null active flag
 * counts as inactive.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import ru.drabetra.klubochek.data.repo.ShareStatusResponse

internal fun ShareLinkButtonLabel(
    status: MutableState<ShareStatusResponse?>,
): @Composable RowScope.() -> Unit = {
    Text(
        text = if (status.value?.active == true) {
            "Перевыпустить (24 ч)"
        } else {
            "Создать ссылку (24 ч)"
        },
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
