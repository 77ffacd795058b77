/*
 * Failure state carrying a message; toString prints it as Error(message=...).
 */
package app.format

data class ErrorResult(val message: String) : UiState<Nothing> {

    override fun toString(): String = "Error(message=$message)"
}
