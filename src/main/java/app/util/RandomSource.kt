/*
 * Supplies the Random held by its LocalRandomHolder through getRandom.
 */
package app.util

import java.util.Random

class RandomSource : RandomProviderBase() {
    private val localRandom = LocalRandomHolder()
    override fun getRandom(): Random = localRandom.get()
}
