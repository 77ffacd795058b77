package ui.settings

/** Formats a map entry as `key=value`. */
object EntryFormatter : (Map.Entry<*, *>) -> String {
    /**
     * Null keys or values print as the text null, e.g. a=null.
     */
    override fun invoke(e: Map.Entry<*, *>): String = "${e.key}=${e.value}"
}
