package app.remote

/** The string mapper that DateChangeHandler applies to each value. */
fun interface TextMapper {
    fun map(value: String): Any?
}
