/*
 * Returns the share dialog's content as a ColumnScope lambda that reads the five state holders
 * written by createShareLink and revokeShareLink. Below a fixed note it shows exactly one state,
 * chosen in priority order: spinner, error, freshly created link with its expiry and QR code,
 * existing active share, or inactive.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.DateTimeParser
import ru.drabetra.klubochek.data.repo.ShareStatusResponse

internal fun ShareLinkDialogBody(
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    shareUrl: MutableState<String?>,
    expiresAt: MutableState<String?>,
    status: MutableState<ShareStatusResponse?>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = "Гостевая ссылка открывает запись без регистрации — только для чтения, ровно на 24 часа. Перевыпуск делает прежнюю ссылку недействительной.",
            style = MaterialTheme.typography.bodySmall,
        )
        // Order matters because loading outranks everything and an error hides any URL. For
        // example, loading true with a URL still set shows only the spinner.
        when {
            loading.value -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) { CircularProgressIndicator(modifier = Modifier.size(28.dp)) }
            errorMessage.value != null -> Text(
                text = errorMessage.value.orEmpty(),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
            // A freshly created link outranks the server status, so the result of createShareLink
            // appears even when status is non-null.
            shareUrl.value != null -> {
                Text(
                    text = shareUrl.value.orEmpty(),
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Medium,
                )
                // createShareLink has already formatted expiresAt, so it is shown as is, and a
                // null expiry omits the line.
                expiresAt.value?.let {
                    Text(text = "Действует до $it", style = MaterialTheme.typography.bodySmall)
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    QrCode(content = shareUrl.value.orEmpty(), modifier = Modifier.size(180.dp))
                }
            }
            status.value?.active == true -> {
                // Raw server times are formatted here, and each missing field becomes an empty
                // string. With neither field set, the text is just the active notice.
                val expires = status.value?.expiresAt?.let { " до ${DateTimeParser.format(it)}" }.orEmpty()
                val used = status.value?.lastUsedAt?.let { "\nПоследний заход гостя: ${DateTimeParser.format(it)}" }.orEmpty()
                Text(
                    text = "Ссылка уже активна$expires$used",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            else -> Text(
                text = "Ссылка не активна.",
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
