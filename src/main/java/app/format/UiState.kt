package app.format

/**
 * What a screen shows: LoadingState, its data (SuccessResult) or an error text (ErrorResult).
 * Some callers name the same states UiState.Loading / Success / Content / Error.
 */
sealed interface UiState<out T> {
    companion object {
        val Loading: LoadingState get() = LoadingState
        fun <T> Success(data: T): SuccessResult<T> = SuccessResult(data)
        fun <T> Content(data: T): SuccessResult<T> = SuccessResult(data)
        fun Error(message: String): ErrorResult = ErrorResult(message)
    }
}

object LoadingState : UiState<Nothing>
