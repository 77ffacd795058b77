/*
 * Holds one investment event's form inputs as raw, unparsed strings, one per field.
 */
package investments

internal data class EventForm(
    val type: String,
    val amount: String,
    val quantityDelta: String,
    val occurredAt: String,
    val note: String,
)
