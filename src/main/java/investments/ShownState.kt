/*
 * Shown is the edit state that holds an investment, its event form and an optional error message.
 * Equality and hashing cover all three fields. A null error hashes as 0.
 */
package investments

import ru.drabetra.klubochek.data.models.Investment

internal data class Shown(
    val investment: Investment,
    val form: EventForm,
    val error: String?,
) : EventEditState() {
    /**
     * Two states are equal only when the investment, form and error all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shown) return false

        if (investment != other.investment) return false
        if (form != other.form) return false
        if (error != other.error) return false

        return true
    }

    /**
     * The hash is built with 31 * previous + next over the same three fields that equals compares,
     * so equal states give equal hashes.
     */
    override fun hashCode(): Int {
        var result = investment.hashCode()
        result = 31 * result + form.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
