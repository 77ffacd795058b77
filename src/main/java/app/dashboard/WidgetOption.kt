/*
 * Describes one selectable dashboard widget: its key, label and emoji.
 */
package app.dashboard

data class WidgetOption(
    val key: String,
    val label: String,
    val emoji: String,
)
