/*
 * Failed share outcome holding only a message, printed as Error(message=...).
 */
package app.notes

data class ErrorResult(
    val message: String
) : ShareResult() {
    override fun toString(): String {
        val sb = StringBuilder("Error(message=").append(message).append(")")
        return sb.toString()
    }
}
