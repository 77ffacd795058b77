/*
 * Leaves the family through RefreshAccountJob, then on success logs the result's left flag and
 * notifies the view model with a message; any failure is mapped to a user message with a fallback
 * text.
 */
package ui.settings

import app.errors.ErrorMapper

class LeaveFamilyJob(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        val outerScope = this
        runCatching { RefreshAccountJob(outerScope.viewModel)() }
            .onSuccess { res ->
                outerScope.viewModel.logger.logEvent("family_left", mapOf("left" to res.left.toString()))
                outerScope.viewModel.onFamilyLeft("\u0412\u044B \u0432\u044B\u0448\u043B\u0438 \u0438\u0437 \u0441\u0435\u043C\u044C\u0438")
            }
            .onFailure { outerScope.viewModel.showMessage(ErrorMapper.userMessage(it, "\u0420\u0435\u0441\u0443\u0440\u0441 \u043D\u0435 \u043D\u0430\u0439\u0434\u0435\u043D")) }
    }
}
