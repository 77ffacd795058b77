package app.support

import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.local.AppDatabase

/**
 * The block LegacyDatabaseMigration runs: the mutations still queued in the legacy offline database
 * are queued again in the current one, in their order (the entity cache is fetched again).
 */
class MigrationBlock(
    private val currentDb: AppDatabase,
    private val legacyDb: AppDatabase,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (mutation in legacyDb.requestBuilder().getAll()) currentDb.requestBuilder().insert(mutation.copy(id = 0))
    }
}
