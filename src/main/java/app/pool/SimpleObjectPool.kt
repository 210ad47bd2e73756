package app.pool

/**
 * A very simple implementation of a pool of objects.
 *
 * There's no internal synchronization, so users of this class must provide it if needed.
 */
public class SimpleObjectPool<T : Any>(maxPoolSize: Int) {

    val items: Array<Any?>

    var size: Int = 0

    constructor() : this(256)

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    @Suppress("UNCHECKED_CAST")
    fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            // Pooled items are handed out last-in first-out, and the slot is set to null so the
            // pool stops referencing an instance once it is acquired.
            val instance = items[lastPooledIndex] as T
            items[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    /**
     * Add element to the pool
     */
    fun recycle(instance: T) {
        // When the pool is full the instance is dropped without notice.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * Returns false instead of dropping silently, and throws if this exact instance, compared by
     * identity, is already pooled.
     */
    fun tryRecycle(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
    }
}
