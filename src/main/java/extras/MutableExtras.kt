/*
 * Copies another Extras' entries into its own map at construction, then serves typed reads and
 * writes.
 */
package extras

class MutableExtras(initialExtras: Extras) : Extras() {
    constructor() : this(EmptyExtras.EMPTY)

    init {
        map.putAll(initialExtras.map)
    }

    public override operator fun <T : Any> get(key: ExtrasKey<T>): T? {
        // The cast is safe only because put ties each value's type to its key.
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    fun <T : Any> put(key: ExtrasKey<T>, value: T?) {
        map[key] = value
    }
}
