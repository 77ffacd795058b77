/*
 * Editor details variant holding an error message, printed as Error(message=...).
 */
package app.calendar.ui

data class ErrorState(val message: String) : EditorDetails() {
    override fun toString(): String = "Error(message=$message)"
}
