/*
 * Sends the editor's create request on the view model's scope and writes the outcome to two shared
 * flows. On success the new reward is appended to the loaded list with a toast, and the editor
 * state is set to closed; on failure the editor stays open and shows the user-facing error.
 */
package rewards

import androidx.lifecycle.viewModelScope
import app.util.safeCall as safeApiCall
import app.errors.toUserMessage
import app.format.SuccessResult
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.CreateRewardRequest

// Creates a reward from the editor's request.
internal class CreateRewardFlow(
    private val viewModel: RewardsViewModel,
    private val req: CreateRewardRequest,
    private val editor: CreateEditorOpen,
) {

    operator fun invoke() {
        viewModel.viewModelScope.launch {
            val result = safeApiCall { viewModel.repo.createReward(req) }
            result
                .onSuccess { reward ->
                    viewModel.logger.i("reward_created", mapOf("id" to reward.id))
                    // While the state is loading or in error there is no list to append to, so the
                    // append is skipped but the editor still closes below.
                    val current = viewModel.currentState()
                    if (current != null) {
                        viewModel.mutableState.value = SuccessResult(
                            current.copy(
                                state = current.state.copy(rewards = current.state.rewards + reward),
                                toast = "Награда добавлена",
                            ),
                        )
                    }
                    viewModel.mutableEffects.value = CreateEditorClosed // close editor on success
                }
                .onFailure { e ->
                    val message = e.toUserMessage(
                        "Награда или выкуп не найден — возможно, удалён",
                        "Модуль «Награды» выключен владельцем",
                    )
                    // The copy keeps the open editor's other fields and only sets the error, so
                    // the entered values are kept.
                    viewModel.mutableEffects.value = editor.copy(error = message)
                }
        }
    }
}
