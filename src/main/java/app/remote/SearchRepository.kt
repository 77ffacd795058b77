/*
 * Searches via GET /api/search with the trimmed query as q; a trimmed query under two characters
 * returns a SearchResponse built from the query alone, with no network call.
 */
package app.remote

import api.ApiClient
import app.sync2.PendingMutationSync
import kotlinx.serialization.json.Json
import ru.drabetra.klubochek.data.models.SearchResponse

class SearchRepository(
    private val api: ApiClient,
    offline: PendingMutationSync,
    json: Json,
) {
    suspend fun search(query: String): SearchResponse {
        val q = query.trim()
        if (q.length < 2) return SearchResponse(query = q)
        return api.request(
            "GET",
            "/api/search",
            queryParams = mapOf("q" to q),
            serializer = SearchResponse.serializer(),
        )
    }
}
