/*
 * Sends a FeedbackRequest built from name, email and text through feedbackRepo, returning its
 * result.
 */
package ui.settings

import ru.drabetra.klubochek.data.repo.FeedbackRequest

class SubmitFeedbackJob(private val repository: SettingsViewModel2, private val name: String, private val email: String, private val text: String) {
    suspend operator fun invoke() = repository.feedbackRepo.sendFeedback(FeedbackRequest(name, email, text))
}
