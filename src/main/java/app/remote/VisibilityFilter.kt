package app.remote

/**
 * The "already posted" filter of ApiRepository for when no user id is known: an id is visible the
 * first time it is seen. The ids live only as long as this instance.
 */
class VisibilityFilter {
    val postedIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun isVisible(id: String): Boolean = postedIds.add(id)
}
