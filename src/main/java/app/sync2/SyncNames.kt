package app.sync2

/**
 * The outcome of replaying one queued mutation (PendingMutationSync.send), and the names the other
 * decompiled parts of the queue use: SyncOutcome (PendingSyncJob), SendOutcome
 * (EnqueueOfflineMutation), PendingMutationDao_Impl for the pending_mutations DAO,
 * LocalCacheDatabase for the queue itself.
 */
enum class MutationResult {
    /** Done: accepted, or refused for good (the row is dropped). */
    SENT,
    /** The session is gone or locked: the row, and every later one, waits unchanged. */
    WAIT,
    /** Not reached or not accepted now: the attempt is counted and tried again later. */
    RETRY,
}

/** [MutationResult] as PendingSyncJob names it. */
enum class SyncOutcome { Success, WaitForSession, RequeueLater }

/** [MutationResult] as EnqueueOfflineMutation names it; FAILED is WAIT. */
enum class SendOutcome { SENT, RETRY, FAILED }

typealias PendingMutationDao_Impl = RequestBuilder
typealias LocalCacheDatabase = PendingMutationSync
