/*
 * Collects AutoCloseable objects under a lock so they can be closed later. Once closed is true,
 * addCloseable closes a new object at once instead of storing it.
 */
package app.lifecycle2

internal class CloseableRegistry {
    val lock = Any()

    @Volatile
    var closed = false
    val taggedCloseables = LinkedHashMap<String, AutoCloseable>()
    val closeables = LinkedHashSet<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeables += closeable
        }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
