package app.encoding

import app.bytestring.Segment

/**
 * Hex digit helpers and segment lookup.
 */
object HexUtils {
    val HEX_DIGITS =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /** Decodes one hex digit ([0-9a-fA-F]) to its 0-15 value. */
    fun hexDigitValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    /**
     * Returns the index `i` such that `directory[i] > offset` and `directory[i - 1] <= offset`.
     */
    fun Segment.findSegmentIndex(offset: Int): Int {
        // Searching for offset + 1 makes an exact hit land on the entry that is strictly greater
        // than offset.
        val target = offset + 1
        val size = data.size
        var low = 0
        var high = size - 1
        // The loop ends with low at the first index whose value exceeds target. The final (-low -
        // 1).inv() equals low: low = 3 gives -4, which inverts back to 3.
        while (low <= high) {
            // ushr keeps the midpoint non-negative even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = directory[mid]
            when {
                midVal < target -> low = mid + 1
                midVal > target -> high = mid - 1
                else -> return mid // key found
            }
        }

        // Not found: turn the encoded insertion point back into an index.
        return (-low - 1).inv()
    }
}
