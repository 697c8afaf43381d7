/*
 * Returns size distinct values from range in random order. If size exceeds the range, every value
 * is returned.
 */
package net.solnorix.kiosk.android.common

object NumberUtils {

    fun generateRandomListNumber(range: IntRange, size: Int): List<Int> {
        return range.toList().shuffled().take(size)
    }
}
