package rewards

/*
 * State of the create-reward editor (RewardsViewModel.mutableEffects): closed, or open with the
 * form being filled in and the last error shown under it.
 */
sealed interface CreateEditorState

object CreateEditorClosed : CreateEditorState

internal data class CreateEditorOpen(
    @JvmField val form: RewardForm,
    val error: String?,
) : CreateEditorState
