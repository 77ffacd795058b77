/*
 * Sends a profile update that carries only dashboardWidgets set to widgetIds and returns the
 * updated User from the security repository.
 */
package app.dashboard

import ru.drabetra.klubochek.data.models.UpdateProfileRequest
import ru.drabetra.klubochek.data.models.User

class WidgetsUpdater(
    private val viewModel: DashboardViewModel,
    private val widgetIds: List<String>,
) : suspend () -> User {
    override suspend fun invoke(): User {
        var request = UpdateProfileRequest(dashboardWidgets = widgetIds)
        return viewModel.securityRepository.updateProfile(request)
    }
}
