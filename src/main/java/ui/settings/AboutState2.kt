package ui.settings

/**
 * Immutable snapshot; changes are made by copying with only the changed fields.
 */
data class AboutState(
    val loggingEnabled: Boolean,
    val exporting: Boolean,
    val lastExportUri: String?,
    val toast: String?,
    val logsDialogEntries: List<String>?,
    val feedbackSending: Boolean,
    val updateChecking: Boolean,
    val availableVersion: String?,
)
