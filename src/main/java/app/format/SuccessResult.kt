package app.format

data class SuccessResult(val data: Any?) : UiState {

    /**
     * Prints as "Success(...)", not under the data class name.
     */
    override fun toString(): String = "Success(data=$data)"
}
