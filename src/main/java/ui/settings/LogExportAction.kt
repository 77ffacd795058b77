/*
 * Exports the logs and shares them. The file is built on the IO dispatcher, wrapped in a
 * FileProvider content URI and sent as a JSON attachment through a system chooser. Each outcome
 * replaces uiState with exporting set to false and a toast.
 */
package ui.settings

import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogExportAction(
  private val logsViewModel: SettingsViewModel2,
) {
  suspend operator fun CoroutineScope.invoke() {
    val path = withContext(Dispatchers.IO) {
      logsViewModel.logger.exportLogs(
        logsViewModel.context,
      )
    }
    // A null path stops the export here, before any URI or intent is built.
    if (path == null) {
      val s = logsViewModel.uiState
      s.value =
        s.value.copy(exporting = false, toast = "Нет логов для выгрузки")
      return
    }
    // Failures from getUriForFile or startActivity land in onFailure, so the log entry and
    // lastExportUri are written only after both succeed.
    runCatching {
      val uri =
        FileProvider.getUriForFile(
          logsViewModel.context,
          "${logsViewModel.context.packageName}.fileprovider",
          path,
        )
      Intent(Intent.ACTION_SEND).apply {
        type = "application/json"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(
          Intent.EXTRA_SUBJECT,
          "Клубочек — журнал действий ${path.name}",
        )
        // Lets the receiving app read the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }.let { send ->
        logsViewModel.context.startActivity(
          Intent.createChooser(
            send,
            "Выгрузить логи",
          ).apply {
            // Needed so the chooser can start from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          },
        )
      }
      logsViewModel.logger.info("logs_exported", mapOf("file" to path.name))
      val s = logsViewModel.uiState
      s.value =
        s.value.copy(
          exporting = false,
          lastExportUri = uri.toString(),
          toast = "Логи выгружены — выберите приложение для отправки",
        )
    }
      .onFailure {
        val s = logsViewModel.uiState
        s.value =
          s.value.copy(
            exporting = false,
            toast = "Не удалось выгрузить логи: ${it.message ?: "ошибка"}",
          )
      }
  }
}
