package app.remote

/**
 * Синхронизация очереди офлайн-мутаций.
 */
class SyncAction(
    private val sync: UserRepository,
) {
    /**
     * The invoke operator lets callers run the action as syncAction(), which delegates to
     * syncPendingMutations.
     */
    suspend operator fun invoke() = sync.syncPendingMutations()
}
