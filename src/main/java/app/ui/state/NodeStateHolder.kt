/*
 * Holds two untyped values whose meaning depends on the constructor used: a layout node with a
 * snapshot state, the calling thread's Choreographer and Looper, an EditText with the watcher it
 * registers, or a string array with a JSON value array. The EditText constructor also installs one
 * shared editable factory, created under a lock. of builds the last form by JSON-escaping each
 * string separately.
 */
package app.ui.state

import android.os.Looper
import android.text.TextWatcher
import android.view.Choreographer
import android.widget.EditText
import app.internal.ComposeInternals
import app.internal.MutableFloatState
import app.internal.SnapshotPolicy
import app.ui.coordinates.MeasurePolicy
import com.bumptech.glide.c_2
import json.JsonValue
import json.JsonValueArray
import json.JsonWriter
import node.LayoutNode
import text.ChangeWatcherLoader
import text.EditTextWatcher
import java.io.IOException

class NodeStateHolder {
    @JvmField
    val layoutNode: Any?

    @JvmField
    val state: Any?

    constructor(layoutNode: LayoutNode) {
        this.layoutNode = layoutNode
        // The state starts with a null value under the default policy, so getMeasurePolicy raises
        // an error until something stores a policy in it.
        state = ComposeInternals.createState(null, SnapshotPolicy.DEFAULT)
    }

    constructor() {
        // Both values come from the calling thread, and Choreographer.getInstance throws on a
        // thread that has no Looper.
        layoutNode = Choreographer.getInstance()
        state = Looper.myLooper()
    }

    constructor(editText: EditText) {
        layoutNode = editText
        state = EditTextWatcher(editText)
        editText.addTextChangedListener(state as TextWatcher)
        // Lazily create the shared editable factory
        if (ChangeWatcherLoader.instance == null) {
            synchronized(ChangeWatcherLoader.lock) {
                // The check is repeated under the lock so that two threads that both saw null do
                // not each create and publish a loader.
                if (ChangeWatcherLoader.instance == null) {
                    val loader = ChangeWatcherLoader()
                    try {
                        ChangeWatcherLoader.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            ChangeWatcherLoader::class.java.classLoader,
                        )
                    } catch (e: Throwable) {
                        // The watcher class stays unset when it cannot be loaded
                    }
                    ChangeWatcherLoader.instance = loader
                }
            }
        }
        // Every EditText built this way receives the same shared loader instance as its editable
        // factory.
        editText.setEditableFactory(ChangeWatcherLoader.instance)
    }

    constructor(strings: Array<out String>?, options: JsonValueArray?) {
        layoutNode = strings
        this.state = options
    }

    fun getMeasurePolicy(): MeasurePolicy {
        return (state as MutableFloatState).value as MeasurePolicy?
            ?: error("Intrinsic size is queried but there is no measure policy in place.")
    }

    companion object {
        // Encodes each string as a quoted, escaped JSON string value
        @JvmStatic
        fun of(vararg strings: String): NodeStateHolder {
            try {
                val values = arrayOfNulls<JsonValue>(strings.size)
                val writer = JsonWriter()
                for (i in strings.indices) {
                    val s = strings[i]
                    val replacements = JsonEscapes.replacements
                    writer.writeByte(34)
                    val length = s.length
                    var last = 0
                    for (index in 0 until length) {
                        val c = s[index]
                        val replacement: String?
                        if (c < '\u0080') {
                            replacement = replacements[c.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            // At or above 0x80, only U+2028 and U+2029 are escaped, and every
                            // other char stays in the copied run.
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < index) {
                            writer.writeRange(last, index, s)
                        }
                        writer.writeString(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        writer.writeRange(last, length, s)
                    }
                    writer.writeByte(34)
                    writer.readByte()
                    values[i] = writer.readValue(writer.size)
                }
                // clone gives the holder its own copy of the input array.
                return NodeStateHolder(strings.clone(), c_2.c0(values))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
}
