/*
 * Holds two nullable strings as a CreationResult subtype with value equality: equals and hashCode
 * both use createdAt and lastFetchedAt, so equal instances hash alike.
 */
package app.calendar.ui

class ActiveRange(val createdAt: String?, val lastFetchedAt: String?) : CreationResult() {

    override fun toString(): String {
        return "Active(createdAt=$createdAt, lastFetchedAt=$lastFetchedAt)"
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so with both fields null the result is 31 * 0 + 0 = 0.
        var result = createdAt?.hashCode() ?: 0
        result = 31 * result + (lastFetchedAt?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveRange) return false

        if (createdAt != other.createdAt) return false
        if (lastFetchedAt != other.lastFetchedAt) return false

        return true
    }
}
