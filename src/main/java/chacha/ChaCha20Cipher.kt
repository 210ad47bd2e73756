/*
 * Uses one int array in two ways, chosen by the constructor and recorded in kind. With a 32-byte
 * key (kind 0), data holds the eight key words and size holds the starting block counter. crypt
 * then derives one 64-byte XChaCha20 keystream block per chunk and hands it to e_2.g0 with the
 * buffers. The other constructors (kind 1 and 2) make a growable int stack, where size counts used
 * slots. That stack can take single values and records of three or four slots, and its three-slot
 * records can be swapped and quicksorted.
 */
package chacha

import com.bumptech.glide.e_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.InvalidKeyException

public class ChaCha20Cipher {

    val kind: Int
    var size: Int = 0
    var data: IntArray

    constructor() {
        this.kind = 1
        this.size = 0
        this.data = IntArray(10)
    }

    @Throws(InvalidKeyException::class)
    constructor(key: ByteArray, counter: Int) {
        this.kind = 0
        if (key.size != 32) {
            throw InvalidKeyException("The key length in bytes must be 32.")
        }
        this.data = ChaChaUtils.toIntArray(key)
        // Reuses size as the first block counter, and crypt adds the block index to it.
        this.size = counter
    }

    constructor(capacity: Int) {
        this.kind = 2
        this.size = 0
        this.data = IntArray(capacity)
    }

    /**
     * Precondition: size > 0, since otherwise the index becomes -1 and the array access throws.
     */
    fun pop(): Int {
        val index = --this.size
        return this.data[index]
    }

    /**
     * Exchanges the whole three-slot records that start at first and second, so both must be
     * record starts with two slots after them.
     */
    fun swap(first: Int, second: Int) {
        var temp = this.data[first]
        this.data[first] = this.data[second]
        this.data[second] = temp

        temp = this.data[first+1]
        this.data[first+1] = this.data[second+1]
        this.data[second+1] = temp

        temp = this.data[first+2]
        this.data[first+2] = this.data[second+2]
        this.data[second+2] = temp
    }

    /**
     * Grows by doubling when three or fewer slots are free. For example, capacity 10 with size 7
     * gives 7 + 3 >= 10, so the array grows to 20 before the three writes.
     */
    fun pushTriple(first: Int, second: Int, offset: Int) {
        var size = this.size
        if (size + 3 >= this.data.size) {
            this.data = this.data.copyOf(this.data.size * 2)
            size = this.size
        }

        this.data[size] = first + offset
        this.data[size + 1] = second + offset
        this.data[size + 2] = offset
        this.size += 3
    }

    /**
     * Lomuto quicksort over three-slot records from record start low to pivot record high, both
     * inclusive. j marks the last record at or below the pivot. For keys 5 and 2 at offsets 0 and
     * 3, nothing moves in the loop, then swap(0, 3) gives 2 and 5.
     */
    fun sort(low: Int, high: Int) {
        if (low < high) {
            var i = low
            var j = low - 3

            while (i < high) {
                // Orders records by their first slot and breaks ties by the second slot, so the
                // third slot never affects the order.
                if (this.data[i] < this.data[high] ||
                    (this.data[i] == this.data[high] && this.data[i+1] <= this.data[high+1])) {
                    j += 3
                    this.swap(j, i)
                }
                i += 3
            }
            // Places the pivot just after the smaller records, then recurses on both sides while
            // skipping the pivot record at j + 3.
            this.swap(j + 3, high)
            this.sort(low, j)
            this.sort(j + 6, high)
        }
    }

    fun push(value: Int) {
        if (this.size >= this.data.size) {
            this.data = this.data.copyOf(this.data.size * 2)
        }
        this.data[this.size] = value
        this.size++
    }

    /**
     * Grows when four or fewer slots are free, so the four writes always fit after one doubling.
     */
    fun pushQuad(first: Int, second: Int, third: Int, fourth: Int) {
        val originalSize = this.size
        if (originalSize + 4 >= this.data.size) {
            this.data = this.data.copyOf(this.data.size * 2)
        }
        this.data[originalSize] = first
        this.data[originalSize + 1] = second
        this.data[originalSize + 2] = third
        this.data[originalSize + 3] = fourth
        this.size = originalSize + 4
    }

    @Throws(GeneralSecurityException::class)
    fun crypt(nonce: ByteArray, output: ByteBuffer, input: ByteBuffer) {
        if (nonce.size != 24) {
            throw GeneralSecurityException("The nonce length (in bytes) must be 24")
        }
        // Handles remaining / 64 full blocks plus one final block for the remainder. For 130
        // bytes, blocks is 2, so the calls take 64, 64 and 2 bytes. For 128 bytes, the last call
        // takes 0 bytes.
        val remaining = input.remaining()
        val blocks = remaining / 64
        for (i in 0..blocks) {
            val block = this.generateBlock(this.size + i, nonce)
            if (i == blocks) {
                e_2.g0(output, input, block, remaining % 64)
            } else {
                e_2.g0(output, input, block, 64)
            }
        }
    }

    /**
     * Builds the HChaCha state from sigma, the key words and the first four nonce words, and
     * permutes it to derive a subkey. It then permutes a ChaCha state made from that subkey, the
     * counter and the last two nonce words.
     */
    fun generateBlock(counter: Int, nonce: ByteArray): ByteBuffer {
        val words = ChaChaUtils.toIntArray(nonce)
        if (words.size != 6) {
            throw IllegalArgumentException(
                String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", words.size * 32)
            )
        }
        val hChaCha = IntArray(16)
        val block = IntArray(16)

        val keyData = this.data
        val sigma = ChaChaUtils.SIGMA
        System.arraycopy(sigma, 0, block, 0, sigma.size)
        System.arraycopy(keyData, 0, block, sigma.size, 8)
        block[12] = words[0]
        block[13] = words[1]
        block[14] = words[2]
        block[15] = words[3]

        ChaChaUtils.permute(block)
        // Gathers permuted words 0–3 and 12–15 into the first eight slots, which become the
        // derived subkey.
        block[4] = block[12]
        block[5] = block[13]
        block[6] = block[14]
        block[7] = block[15]

        val truncated = block.copyOf(8)

        System.arraycopy(sigma, 0, hChaCha, 0, sigma.size)
        System.arraycopy(truncated, 0, hChaCha, sigma.size, 8)
        // Holds the block counter in word 12 with word 13 fixed at zero, so only 32 bits of
        // counter are used.
        hChaCha[12] = counter
        hChaCha[13] = 0
        hChaCha[14] = words[4]
        hChaCha[15] = words[5]

        val permuted = hChaCha.clone()
        ChaChaUtils.permute(permuted)

        // Adds the input state to the permuted copy; Int overflow wraps modulo 2^32, as the block
        // sum needs.
        for (i in 0 until 16) {
            hChaCha[i] += permuted[i]
        }

        // Writes the 16 words little-endian through an IntBuffer view, so the returned buffer's
        // position stays at 0 with all 64 bytes readable.
        val buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN)
        buffer.asIntBuffer().put(hChaCha, 0, 16)
        return buffer
    }
}
