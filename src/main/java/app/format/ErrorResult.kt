package app.format

data class ErrorResult(val message: String) : UiState {

    /**
     * Prints as "Error(...)", not under the data class name.
     */
    override fun toString(): String = "Error(message=$message)"
}
