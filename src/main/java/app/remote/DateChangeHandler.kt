/*
 * Adapts a TextMapper into a String-to-Any? function; for every handlerType value, invoke returns
 * mapper.map(value).
 */
package app.remote

class DateChangeHandler(
    private val mapper: TextMapper,
    private val handlerType: Int,
) : (String) -> Any? {
    override fun invoke(value: String): Any? {
        return when (handlerType) {
            0 -> {
                mapper.map(value)
            }

            else -> {
                mapper.map(value)
            }
        }
    }
}
