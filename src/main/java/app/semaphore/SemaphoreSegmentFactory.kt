/*
 * Builds each SemaphoreSegment from id and previous, passing 0 as third argument.
 */
package app.semaphore

object SemaphoreSegmentFactory {
    fun createSegment(id: Long, previous: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, previous, 0)

    val instance: (Long, SemaphoreSegment?) -> SemaphoreSegment = ::createSegment
}
