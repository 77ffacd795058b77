/*
 * Fetches the health endpoint and decodes it with HealthResponse's serializer; nothing is caught,
 * so any error reaches the caller.
 */
package app.remote

import api.ApiClient
import ru.drabetra.klubochek.data.repo.HealthRepository.HealthResponse

class HealthCheckStep(private val api: ApiClient) {
    suspend operator fun invoke(): HealthResponse {
        return api.get("/api/health", emptyMap(), HealthResponse.serializer())
    }
}
