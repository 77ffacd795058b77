package app.ui.family

/**
 * Both actions set busy back to false whenever they finish, success or failure.
 */
data class UiState(
    val busy: Boolean = false,
    val message: String? = null,
    /** Set while a family is being created: the create button shows its spinner. */
    val isCreating: Boolean = false,
) {
    /**
     * Заменяет [message], сохраняя остальные поля.
     */
    fun copyWithMessage(message: String?) = copy(message = message)
}
