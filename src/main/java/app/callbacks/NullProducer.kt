/*
 * A function object that returns null on every call; INSTANCE is one shared, ready-made instance.
 */
package app.callbacks

class NullProducer : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        val INSTANCE: NullProducer = NullProducer()
    }
}
