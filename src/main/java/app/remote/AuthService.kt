package app.remote

import api.ApiClient
import ru.drabetra.klubochek.data.models.Dashboard

/** The dashboard's loader: GET /api/dashboard, the day's overview of the active family. */
class AuthService(private val api: ApiClient) {
    suspend fun loadDashboard(): Dashboard = api.get("/api/dashboard", serializer = Dashboard.serializer())
}
