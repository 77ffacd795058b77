/*
 * Holds the search screen state in one StateFlow, driven by three pipelines started in init:
 * stored history, debounced typed queries and submitted queries. onQueryChanged and clear write
 * both the visible state and the trimmed query flow, while submitSearch hands the current query to
 * the submit pipeline.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import app.logging.AppLogger
import app.remote.SearchRepository

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repo: SearchRepository,
    val historyStore: SearchHistoryStore,
    val logger: AppLogger,
) : ViewModel() {

    private val _state = MutableStateFlow(SearchState("", null, false, null, emptyList()))
    val state: MutableStateFlow<SearchState> = _state

    /** The state under the name the search pieces write it; the repository as the fetch reads it. */
    val queryState get() = _state
    val clearQuery get() = repo

    private val _query = MutableStateFlow("")

    private val _submitHistoryEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        historyStore.dataStore.data
            .map { prefs -> prefs[historyStore.historyKey]?.toList() ?: emptyList() }
            .onEach { history -> _state.update { it.copy(history = history) } }
            .launchIn(viewModelScope)

        // Typed queries are debounced, submits go through at once; a newer query cancels the running search.
        // A submitted query runs PerformSearchAction, which also keeps it in the history.
        _submitHistoryEvents.transformLatest<String, Unit> { q -> PerformSearchAction(q, this@SearchViewModel)(this) }
            .launchIn(viewModelScope)
        // With a 300 ms debounce and distinctUntilChanged, typing 'ca' and then 'cat' quickly
        // searches only 'cat', and changing 'cat' to 'cat ' starts no new search because the
        // trimmed value is equal.
        _query.debounce(300L).distinctUntilChanged()
            .transformLatest<String, Unit> { q ->
                if (q.isEmpty()) {
                    _state.update { it.copy(results = null, loading = false, error = null) }
                    return@transformLatest
                }
                _state.update { it.copy(loading = true, error = null) }
                try {
                    val hits = repo.search(q)
                    _state.update { it.copy(results = hits, loading = false) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    _state.update { it.copy(loading = false, error = e.message) }
                }
            }
            .launchIn(viewModelScope)
    }

    fun clear() {
        _query.value = ""
        // Resetting the flow reaches the pipeline only after the debounce, so the state is also
        // cleared here right away.
        _state.value = _state.value.copy(query = "", results = null, loading = false, error = null)
    }

    fun submitSearch() {
        val q = _state.value.query.trim()
        // tryEmit never suspends; with one buffer slot, a submit that finds the slot full returns
        // false and is lost. An empty query is emitted as well.
        _submitHistoryEvents.tryEmit(q)
    }

    /** The dashboard's search bar sets the query under this name. */
    fun setQuery(query: String) = onQueryChanged(query)

    fun onQueryChanged(query: String) {
        // The state keeps the text as typed while the search flow gets it trimmed, so spaces show
        // in the field but do not change the search.
        _state.value = _state.value.copy(query = query, error = null)
        _query.value = query.trim()
    }
}
