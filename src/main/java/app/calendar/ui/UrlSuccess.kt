/*
 * A success result that carries a URL and an optional creation time, with value equality over both
 * fields.
 */
package app.calendar.ui

class UrlSuccess(val url: String, val createdAt: String?) : CreationResult() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is UrlSuccess -> false
        url != other.url -> false
        createdAt != other.createdAt -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Uses the usual 31-multiplier hash; a null createdAt adds 0, which matches equals
        // treating two nulls as equal.
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Success(url=$url, createdAt=$createdAt)"
    }
}
