/*
 * Sends a feedback message through SubmitFeedbackJob inside CoroutineHelper.safeCall and reports
 * the result as a toast in settingsState. feedbackSending is set for the duration of the call and
 * cleared on either outcome.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import ru.drabetra.klubochek.data.repo.FeedbackResponse

class SubmitFeedbackCoroutine(
    private val viewModel: SettingsViewModel2,
    private val topicLabel: String,
    private val text: String,
    private val contact: String?,
) {
    suspend fun invoke() {
        viewModel.settingsState.value = viewModel.settingsState.value.copy(feedbackSending = true)
        // A null contact reaches the job as an empty string.
        val result = CoroutineHelper.safeCall { SubmitFeedbackJob(viewModel, topicLabel, text, contact.orEmpty())() }
        result.onSuccess { resp: FeedbackResponse ->
            viewModel.settingsState.value = viewModel.settingsState.value.copy(feedbackSending = false)
            val ticket = resp.ticketNumber
            // A ticket number such as 42 gives a message naming that ticket; without a number, a
            // generic confirmation is shown.
            val msg = when {
                ticket != null -> "Обращение №$ticket зарегистрировано — ответ придёт на почту"
                else -> "Обращение зарегистрировано"
            }
            viewModel.settingsState.value = viewModel.settingsState.value.copy(toast = msg)
        }
        result.onFailure { e ->
            viewModel.settingsState.value = viewModel.settingsState.value.copy(feedbackSending = false)
            // These are two separate writes, so an observer may briefly see the cleared flag
            // before the error toast arrives.
            viewModel.settingsState.value = viewModel.settingsState.value.copy(toast = errorMessage(e))
        }
    }
}
