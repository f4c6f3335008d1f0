/*
 * Supplies random values from the calling thread's own ThreadLocalRandom instance.
 */
package app.random

import app.random.base.PlatformRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Thread-local random source. */
class ThreadLocalRandomSource : PlatformRandomSource() {
    /**
     * The range includes from and excludes until, and from must be below until.
     */
    override fun nextLongInRange(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun getRandom(): Random = ThreadLocalRandom.current()
}
