/*
 * Supplies the calling thread's ThreadLocalRandom, fetched afresh on each call rather than stored.
 */
package app.random

import app.util.RandomProviderBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProviderBase() {

    override fun random(): Random = ThreadLocalRandom.current()
}
