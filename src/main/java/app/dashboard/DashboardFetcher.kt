/*
 * Loads the dashboard through the view model's repository, as a suspend function that
 * DashboardLoader calls.
 */
package app.dashboard

import ru.drabetra.klubochek.data.models.Dashboard

class DashboardFetcher(
    private val viewModel: DashboardViewModel,
) : suspend () -> Dashboard {
    override suspend fun invoke(): Dashboard {
        return viewModel.repository.loadDashboard()
    }
}
