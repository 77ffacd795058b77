/*
 * Creates SemaphoreSegment objects with third argument 0, also exposed as a function value.
 */
package app.semaphore

object SemaphoreSegmentFactoryAlt {
    fun createSegment(id: Long, previous: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, previous, 0)

    val instance: (Long, SemaphoreSegment?) -> SemaphoreSegment = ::createSegment
}
