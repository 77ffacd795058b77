/*
 * Passes the held query to viewModel.clearQuery.search as given, without trimming, and returns the
 * resulting SearchResponse to the caller.
 */
package app.search

import ru.drabetra.klubochek.data.models.SearchResponse

class FetchResultsAction(
    private val query: String,
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke(): SearchResponse = viewModel.clearQuery.search(query = query)
}
