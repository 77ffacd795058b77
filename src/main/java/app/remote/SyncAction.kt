package app.remote

import app.sync2.PendingMutationSync as UserRepository

/**
 * Синхронизация очереди офлайн-мутаций.
 */
class SyncAction(
    private val sync: UserRepository,
) {
    /**
     * The invoke operator lets callers run the action as syncAction(), which delegates to
     * syncAll.
     */
    suspend operator fun invoke() = sync.syncAll()
}
