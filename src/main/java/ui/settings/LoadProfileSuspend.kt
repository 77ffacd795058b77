/*
 * Calls flushPending on the subscription repository and returns the resulting Subscription.
 */
package ui.settings

import ru.drabetra.klubochek.data.models.Subscription

internal class LoadProfileSuspend(private val viewModel: SettingsViewModel) {
	suspend operator fun invoke(): Subscription {
		return viewModel.subscriptionRepo.flushPending()
	}
}
