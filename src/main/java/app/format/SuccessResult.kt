/*
 * Success state carrying data; toString prints it as Success(data=...).
 */
package app.format

data class SuccessResult<out T>(val data: T) : UiState<T> {

    override fun toString(): String = "Success(data=$data)"
}
