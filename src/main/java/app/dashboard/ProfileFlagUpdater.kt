/*
 * Sends a profile update that sets only welcomeSeen to true and returns the User that the security
 * repository gives back.
 */
package app.dashboard

import ru.drabetra.klubochek.data.models.UpdateProfileRequest
import ru.drabetra.klubochek.data.models.User

class ProfileFlagUpdater(
    private val viewModel: DashboardViewModel,
) : suspend () -> User {
    override suspend fun invoke(): User {
        var request = UpdateProfileRequest(welcomeSeen = true)
        return viewModel.securityRepository.updateProfile(request)
    }
}
