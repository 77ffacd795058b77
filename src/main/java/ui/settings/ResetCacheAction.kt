/*
 * Delegates to the referral repository's sync and returns its result unchanged.
 */
package ui.settings

class ResetCacheAction(
    val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() = viewModel.referralRepo.sync()
}
