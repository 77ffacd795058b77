/*
 * An Extras that holds nothing; every lookup returns null.
 */
package extras

class EmptyExtras() : Extras() {
    override operator fun <T : Any> get(key: ExtrasKey<T>): T? = null

    companion object {
        val EMPTY = EmptyExtras()
    }
}
