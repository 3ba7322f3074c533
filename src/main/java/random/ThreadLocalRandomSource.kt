/*
 * Implements AbstractRandom by delegating every call to ThreadLocalRandom.current(), so each
 * thread draws from its own generator without sharing one instance.
 */
package random

import platform.AbstractRandom

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource: AbstractRandom() {
    /**
     * The generator is fetched on each access rather than stored, because
     * ThreadLocalRandom.current() is bound to the calling thread.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
