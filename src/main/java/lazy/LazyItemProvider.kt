/*
 * Serves a lazy list backed by Intervals: the item count, each item's key and content type, and
 * the composition of a single item by index. Keys and types come from the interval holding the
 * index, asked with the index local to that interval. keyToIndexMap is built once, at
 * construction, from the intervals walked between the first and end of nearestItemsRange.
 */
package lazy

import collection.Vector
import com.bumptech.glide.f_2
import composable.ComposableFunction
import foundation.KeyMapCollector
import intervallist.Intervals
import lazylayout.RestartLambda
import app.internal.Composer

class LazyItemProvider(
    val state: ComposableFunction,
    val intervals: Intervals,
    nearestItemsRange: IntRange
) : ItemProvider {

    @JvmField
    val keyToIndexMap: Map<Any, Int> =
        run {
            // A negative first fails check; end is clamped to the last item, so an empty list
            // gives end -1 and an empty map.
            val first = nearestItemsRange.first.also { check(it >= 0) }
            val end = minOf(nearestItemsRange.last, intervals.size - 1)
            if (end < first) {
                return@run emptyMap<Any, Int>()
            }
            return@run hashMapOf<Any, Int>().apply {
                val collector = KeyMapCollector(first, end, this)
                intervals.checkIndexBounds(first)
                intervals.checkIndexBounds(end)
                require(end >= first) { "toIndex ($end) should be not smaller than fromIndex ($first)" }
                val vector = intervals.intervalVector as Vector
                var index = f_2.s(
                    first,
                    vector
                )

                // Each interval's size is added to prevIndex until it passes end: starting at 0
                // with sizes 10 and end 15, intervals at 0 and 10 are collected and the loop stops
                // at 20.
                var prevIndex = (vector.content[index] as Interval).startIndex
                while (prevIndex <= end) {
                    val interval = vector.content[index] as Interval
                    collector.invoke(interval)
                    prevIndex += interval.size
                    index++
                }
            }
        }

    override fun getKey(index: Int): Any {
        val interval = intervals.get(index)
        val localIntervalIndex = index - interval.startIndex
        val key = interval.content.key?.invoke(localIntervalIndex)
        // A missing key function or a null key falls back to DefaultLazyKey(index).
        return key ?: DefaultLazyKey(index)
    }

    override fun getContentType(index: Int): Any? {
        val interval = intervals.get(index)
        val localIntervalIndex = index - interval.startIndex
        return interval.content.type(localIntervalIndex)
    }

    override fun getItemCount() = intervals.size

    override fun getKeyToIndexMap(): Map<Any, Int> = this.keyToIndexMap

    override fun Item(index: Int, key: Int, composer: Composer) {
        var changed = key
        composer.startRestartGroup(-1877726744)
        // Missing bits are filled in: 4 or 2 for index, 32 or 16 for this instance. Key 0 with
        // nothing changed gives 18, and 18 and 0x5b is 18, so a skipping composer jumps to the
        // group end.
        if (changed and 14 == 0) {
            changed =
                changed or (if (composer.changed(index)) 4 else 2)
        }
        if (changed and 112 == 0) {
            changed =
                changed or (if (composer.changedInstance(this@LazyItemProvider)) 32 else 16)
        }
        if (changed and 0x5b != 18 || !composer.skipping) {
            val interval = intervals.get(index)
            // Flags move up three bits into mask 112, so 18 gives 16.
            state.invokeItem(interval, index, composer, changed shl 3 and 112)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The block holds the original key, not the updated changed value.
            endRestartGroup.block = RestartLambda(this, index, key, 3)
        }
    }
}
