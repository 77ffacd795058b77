/*
 * Immutable value holding progress flags for exporting, feedback sending and update checking, with
 * optional toast text, export URI, available version and log lists; logEntries defaults to empty.
 */
package ui.settings

data class AboutState2(
    val loggingEnabled: Boolean,
    @JvmField
    val exporting: Boolean,
    val lastExportUri: String?,
    val toast: String?,
    val logsDialogEntries: List<ru.drabetra.klubochek.core.logging.LogEntry>?,
    val feedbackSending: Boolean,
    @JvmField
    val updateChecking: Boolean,
    val availableVersion: String?,
    // The entries the logger keeps, newest last.
    val logEntries: List<ru.drabetra.klubochek.core.logging.LogEntry> = emptyList(),
)
