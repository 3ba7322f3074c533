/*
 * Stand-in for the Kotlin stdlib's internal platform random base (kotlin.random.AbstractPlatformRandom),
 * which random/ThreadLocalRandomSource extends: a kotlin.random.Random that draws from a java.util.Random.
 */
package platform

import java.util.Random

abstract class AbstractRandom : kotlin.random.Random() {
    abstract val random: Random

    // The upper bitCount bits of a 32-bit draw; 0 bits give 0.
    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(until: Int): Int = random.nextInt(until)

    override fun nextLong(): Long = random.nextLong()

    override fun nextBoolean(): Boolean = random.nextBoolean()

    override fun nextDouble(): Double = random.nextDouble()

    override fun nextFloat(): Float = random.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { random.nextBytes(it) }
}
