/*
 * Keeps the state of the shopping lists screen: a full copy of every list in allLists, and a
 * UiState flow that carries the filtered and sorted lists, the archive, the scope filter, the
 * search query, a refreshing flag and a toast message. Each change edits allLists first and then
 * rebuilds the shown lists through filterLists and archivedLists, using the filter and query
 * currently on screen. Repository calls run in viewModelScope. Item removals are applied locally
 * at once and put back if the server fails, while adds, archive changes and loads change the data
 * only when the reply arrives. menuState separately tracks the create or edit dialog.
 */
package app.listdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.model2.Role2 as MemberRole
import app.model2.Scope
import app.remote.ShareApi
import app.remote.ShoppingListRepository
import app.session.Authenticated
import app.session.SessionManager
import app.listdetail.ShoppingListComparator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.ShoppingList

@HiltViewModel
class   ListDetailViewModel @Inject constructor(
    private val repo: ShoppingListRepository,
    val session: SessionManager,
    val logger: AppLogger,
    val shareRepository: ShareApi,
) : ViewModel() {

    /**
     * Starts as LoadingState and becomes a SuccessResult after the first loadLists reply.
     * applyLists writes a SuccessResult on failure too, so a failed first load shows an empty list
     * with the error as toast.
     */
    private val _uiState = MutableStateFlow<UiState<ListsData>>(LoadingState)
    val uiState: StateFlow<UiState<ListsData>> = _uiState

    private val _menuState = MutableStateFlow<MenuState>(MenuState.Closed)
    val menuState: StateFlow<MenuState> = _menuState

    /**
     * Holds every list, archived ones included. The shown lists are always derived from it, so it
     * must be updated before uiState is rebuilt.
     */
    private var allLists: List<ShoppingList> = emptyList()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    /**
     * Returns null while nothing has been shown yet. Callers treat that as "no data", and most of
     * them then skip their UI update.
     */
    fun currentState(): ListsData? = (_uiState.value as? SuccessResult<ListsData>)?.data

    init {
        loadLists()
    }

    fun loadLists() {
        val current = currentState()
        // A reload keeps the shown data and only sets refreshing. LoadingState appears only when
        // nothing has been shown yet.
        _uiState.value = if (current == null) LoadingState else SuccessResult(current.copy(refreshing = true))
        viewModelScope.launch {
            runCatching { repo.getLists() }
                .onSuccess { lists ->
                    allLists = lists
                    // The result is rebuilt from the state shown when the reply arrives, so filter
                    // and query changed during the request are kept. On a first load there is no
                    // state and the filter falls back to ALL.
                    val latest = currentState() ?: current
                    applyLists(latest, search = latest?.searchQuery ?: "", refreshing = false, error = null)
                }
                .onFailure {
                    val latest = currentState() ?: current
                    // The exception message becomes the toast, or a fixed fallback text when the
                    // message is null.
                    applyLists(latest, search = latest?.searchQuery ?: "", refreshing = false, error = it.message ?: "Ошибка загрузки")
                }
        }
    }

    /**
     * With the ARCHIVED filter, the query changes only searchQuery and the archive is shown
     * unfiltered. For example, "milk" still shows every archived list.
     */
    fun search(query: String) {
        val current = currentState() ?: return
        val filter = current.scopeFilter
        _uiState.value = SuccessResult(
            current.copy(
                searchQuery = query,
                lists = if (filter == ListFilter.ARCHIVED) current.archived else filterLists(allLists, filter, query),
            ),
        )
    }

    fun addItem(listId: String, text: String, categoryId: Int?) {
        // Blank text, such as "   ", is dropped without a request.
        if (text.isBlank()) return
        viewModelScope.launch {
            runCatching { repo.addItem(listId, text, categoryId) }
                .onSuccess { updated ->
                    allLists = allLists.map { list ->
                        val itemAdded = list.items.any { it.itemId == updated.itemId }
                        when {
                            // The item is new to the target list, so it is appended and counted as
                            // unchecked.
                            list.id == listId && !itemAdded -> list.copy(
                                items = list.items + updated,
                                uncheckedCount = list.uncheckedCount + 1,
                            )
                            // If the returned item id already sits in another list, it is taken
                            // out of that list, so the item appears only under listId. The
                            // unchecked count drops by one but never below zero.
                            list.id != listId && itemAdded -> list.copy(
                                items = list.items.filterNot { it.itemId == updated.itemId },
                                uncheckedCount = (list.uncheckedCount - 1).coerceAtLeast(0),
                            )
                            // The item is already in the target list; the stored item is not
                            // replaced.
                            list.id == listId -> list
                            else -> list
                        }
                    }
                    currentState()?.let {
                        // The rebuild also clears refreshing and any toast.
                        _uiState.value = SuccessResult(it.copy(lists = filterWithCurrent(allLists), archived = archivedLists(allLists), refreshing = false, toast = null))
                    }
                }
                .onFailure { showError(it.message ?: "Не удалось добавить пункт") }
        }
    }

    fun removeItem(listId: String, itemId: String) {
        // The item is captured before the local removal so it can be restored if the server call
        // fails.
        val removed = allLists.firstOrNull { it.id == listId }?.items?.firstOrNull { it.itemId == itemId }
        allLists = allLists.map { list ->
            if (list.id == listId) {
                val items = list.items.filterNot { it.itemId == itemId }
                // uncheckedCount is recounted from the remaining items rather than decremented.
                list.copy(items = items, uncheckedCount = items.count { !it.done })
            } else list
        }
        currentState()?.let {
            _uiState.value = SuccessResult(it.copy(lists = filterWithCurrent(allLists), archived = archivedLists(allLists)))
        }
        viewModelScope.launch {
            runCatching { repo.deleteItem(listId, itemId) }
                .onSuccess { if (removed != null) repo.invalidateCache(listId) }
                .onFailure {
                    // When the item was not in allLists, a failure restores nothing and shows no
                    // toast.
                    if (removed != null) {
                        allLists = allLists.map { list ->
                            if (list.id == listId && list.items.none { it.itemId == itemId }) {
                                // The restored item is appended at the end, not at its old
                                // position. The check above keeps it from being added twice.
                                val restored = list.items + removed
                                list.copy(items = restored, uncheckedCount = restored.count { !it.done })
                            } else list
                        }
                        currentState()?.let { state ->
                            _uiState.value = SuccessResult(state.copy(lists = filterWithCurrent(allLists), archived = archivedLists(allLists), refreshing = false, toast = "Не удалось удалить пункт"))
                        }
                    }
                }
        }
    }

    fun showError(message: String) {
        val current = currentState() ?: return
        _uiState.value = SuccessResult(current.copy(toast = message))
    }

    fun clearError() {
        val current = currentState() ?: return
        _uiState.value = SuccessResult(current.copy(toast = null))
    }

    fun deleteCheckedItems(listId: String) {
        // An unknown listId returns silently. A list with no checked items shows a toast and sends
        // no request.
        val list = allLists.firstOrNull { it.id == listId } ?: return
        val checkedItems = list.items.filter { it.done }
        if (checkedItems.isEmpty()) {
            showError("Нет отмеченных пунктов")
            return
        }
        viewModelScope.launch {
            // The checked items disappear from the screen before the first delete request is sent.
            allLists = allLists.map {
                if (it.id == listId) {
                    val items = it.items.filterNot { item -> item.done }
                    it.copy(items = items, uncheckedCount = items.count { item -> !item.done })
                } else it
            }
            currentState()?.let {
                _uiState.value = SuccessResult(it.copy(lists = filterWithCurrent(allLists), archived = archivedLists(allLists)))
            }
            val deleted = mutableSetOf<String>()
            // The deletes run one at a time and stop at the first failure. deleted records the ids
            // that succeeded. For example, with three checked items and a failure on the second,
            // the first stays deleted and the other two are restored.
            runCatching { checkedItems.forEach { repo.deleteItem(listId, it.itemId); deleted += it.itemId } }
                .onSuccess { repo.invalidateCache(listId) }
                .onFailure {
                    // Items that were not deleted on the server are put back locally.
                    val remaining = checkedItems.filterNot { item -> item.itemId in deleted }
                    allLists = allLists.map { l ->
                        if (l.id == listId) {
                            // Only items not already present are restored, which avoids duplicates
                            // if the list changed meanwhile.
                            val restored = l.items + remaining.filter { r -> l.items.none { i -> i.itemId == r.itemId } }
                            l.copy(items = restored, uncheckedCount = restored.count { i -> !i.done })
                        } else l
                    }
                    currentState()?.let { state ->
                        _uiState.value = SuccessResult(state.copy(lists = filterWithCurrent(allLists), archived = archivedLists(allLists)))
                    }
                    // Runs after the restore, so the toast is added to the restored state.
                    showError(it.message ?: "Не удалось удалить купленное")
                }
        }
    }

    /**
     * Falls back to ADULT when the user is not authenticated, has no active family, or is not
     * found among the family's members by user id.
     */
    fun getCurrentUserRole(): MemberRole {
        val authState = session.authState.value
        if (authState !is Authenticated) return MemberRole.ADULT
        val me = authState.me
        val activeFamily = me.activeFamily ?: return MemberRole.ADULT
        return activeFamily.members.find { it.user?.id == me.user?.id }?.role ?: MemberRole.ADULT
    }

    // The names the list actions (decompiled lambdas of this view model) use for its members.
    val repository: ShoppingListRepository get() = repo
    /**
     * Writes through lists or listsMutable replace allLists but do not rebuild uiState, so the
     * caller must do that itself.
     */
    var lists: List<ShoppingList>
        get() = allLists
        set(value) { allLists = value }
    internal var listsMutable: List<ShoppingList>
        get() = allLists
        set(value) { allLists = value }
    /**
     * uiStateMutable and uiMutable both expose the same flow as _uiState.
     */
    internal val uiStateMutable get() = _uiState
    internal val uiMutable get() = _uiState
    /**
     * Exposed as a plain field for Java callers. It is the same flow object as loadingState.
     */
    @JvmField
    internal val loadingStateMutable: MutableStateFlow<Boolean> = _loadingState
    internal val analytics get() = logger
    fun currentData(): ListsData? = currentState()
    internal fun List<ShoppingList>.filterWithCurrent(): List<ShoppingList> = filterWithCurrent(this)
    internal fun List<ShoppingList>.archivedLists(): List<ShoppingList> = archivedLists(this)

    /** Reloads the lists, keeping what the screen shows (RefreshListsAction). */
    fun refresh() {
        val state = currentState()
        if (state != null) _uiState.value = SuccessResult(state.copy(refreshing = true))
        // RefreshListsAction receives the state read before refreshing was set, or null on a first
        // load.
        viewModelScope.launch { RefreshListsAction(this@ListDetailViewModel, state)() }
    }

    /** Shows the lists of one scope, or the archive; the search query stays. */
    fun changeFilter(filter: ListFilter) {
        val data = currentState()
        if (data != null) {
            // The archive is shown as stored, and any other filter is recomputed from allLists
            // with the current query.
            val shown = if (filter == ListFilter.ARCHIVED) data.archived else filterLists(allLists, filter, data.searchQuery)
            _uiState.value = SuccessResult(data.copy(lists = shown, scopeFilter = filter))
        }
        // The event is logged even when nothing is shown yet. In that case the chosen filter is
        // not kept, and the next load falls back to ALL.
        logger.logEvent("lists_filter_changed", mapOf("filter" to filter.name))
    }

    fun clearMessage() = clearError()

    fun openCreateDialog() {
        // New lists default to PERSONAL for a CHILD and to FAMILY for every other role. The title
        // is empty and nothing is hidden.
        _menuState.value = Create(ListForm("", "🛒", if (getCurrentUserRole() == MemberRole.CHILD) Scope.PERSONAL else Scope.FAMILY, emptyList()))
    }

    fun openEditDialog(list: ShoppingList) {
        // The form starts from the list's current title, emoji, scope and hiddenFrom.
        _menuState.value = Edit(list, ListForm(list.title, list.emoji, list.scope, list.hiddenFrom))
    }

    fun closeDialog() {
        _menuState.value = MenuState.Closed
    }

    /** Checks or unchecks an item on the server, the list changing when it answers (toggleItemAction). */
    fun toggleItem(listId: String, item: ListItem) {
        // The requested state is the negation of the item snapshot passed in, not of the item
        // currently held in allLists.
        viewModelScope.launch { toggleItemAction(item, !item.done, listId) }
    }

    companion object {
        /**
         * Archived lists are always excluded, so ARCHIVED yields an empty result here; the archive
         * comes from archivedLists. The query is trimmed and compared case-insensitively with the
         * title and with each item's text. For example, "  Milk " matches a list titled "Buy
         * milk". The result is sorted with ShoppingListComparator.
         */
        fun filterLists(source: List<ShoppingList>, filter: ListFilter, query: String): List<ShoppingList> {
            val byScope = source
                .filterNot { it.archived }
                .filter {
                    when (filter) {
                        ListFilter.FAMILY -> it.scope == Scope.FAMILY
                        ListFilter.PERSONAL -> it.scope == Scope.PERSONAL
                        ListFilter.ARCHIVED -> false
                        ListFilter.ALL -> true
                    }
                }
            val normalized = query.trim()
            val byQuery = if (normalized.isBlank()) byScope else byScope.filter {
                it.title.lowercase().contains(normalized.lowercase()) ||
                    it.items.any { item -> item.text.lowercase().contains(normalized.lowercase()) }
            }
            return byQuery.sortedWith(ShoppingListComparator(3))
        }

        /** The lists of the shown scope and query, for callers outside (the decompiled actions call it statically). */
        fun filterWithCurrent(viewModel: ListDetailViewModel, source: List<ShoppingList>): List<ShoppingList> =
            viewModel.filterWithCurrent(source)

        /**
         * Returns only archived lists, ordered by ArchivedListComparator, whatever the current
         * filter or query.
         */
        fun archivedLists(source: List<ShoppingList>): List<ShoppingList> =
            source.filter { it.archived }.sortedWith(ArchivedListComparator)
    }

    private fun applyLists(
        current: ListsData?,
        search: String,
        refreshing: Boolean,
        error: String?,
    ) {
        // Builds a fresh ListsData on every load, so myUserId and myRole are re-read from the
        // session. myUserId is empty when not authenticated.
        _uiState.value = SuccessResult(
            ListsData(
                lists = filterLists(allLists, current?.scopeFilter ?: ListFilter.ALL, search),
                archived = archivedLists(allLists),
                myUserId = (session.authState.value as? Authenticated)?.me?.user?.id.orEmpty(),
                myRole = getCurrentUserRole(),
                scopeFilter = current?.scopeFilter ?: ListFilter.ALL,
                searchQuery = search,
                refreshing = refreshing,
                toast = error,
            ),
        )
    }

    /**
     * Uses ALL and an empty query while nothing is shown.
     */
    private fun filterWithCurrent(source: List<ShoppingList>): List<ShoppingList> =
        filterLists(source, currentState()?.scopeFilter ?: ListFilter.ALL, currentState()?.searchQuery.orEmpty())

    fun setArchived(id: String, archived: Boolean) {
        viewModelScope.launch {
            runCatching { repo.setArchived(id, archived) }
                .onSuccess {
                    // The server's returned lists replace allLists, with the changed list moved to
                    // the end. The order does not matter for display, because both views are
                    // sorted.
                    allLists = it.filterNot { list -> list.id == id } + it.first { list -> list.id == id }
                    currentState()?.let { state ->
                        _uiState.value = SuccessResult(state.copy(lists = filterWithCurrent(allLists), archived = archivedLists(allLists), refreshing = false))
                    }
                }
                .onFailure { showError(it.message ?: "Не удалось обновить список") }
        }
    }
}
