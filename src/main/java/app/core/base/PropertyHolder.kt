/*
 * Holds one untyped `value` plus a `kind` tag, and each constructor fixes the kind and fills
 * `value` with the shape later methods expect. Kind 1 gets a bounded ArrayDeque pool, kind 3 gets
 * an E4.q_2 ripple state and kind 4 gets a Y_2 built from a factory. The concrete methods cast
 * `value` to the shape they need: a list, a pool, a nested holder or ripple state. Calling one on
 * a holder built with another shape can throw ClassCastException. getValue and setValue form a
 * read/write pair, and setValue reports each change to onValueChanged.
 */
package app.core.base

import A.F0_2
import B.q0_2
import D.n_2
import H2.h_2
import K2.A_2
import K2.q_2
import K2.s
import K2.w_2
import Q.K0_2
import Q.Y_2
import Q.c0_2
import Q.k0_2
import Q.y_2
import Q8.U1_2
import com.amap.api.col._3l.H2_2
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.D_2
import v0.F_2
import x9.j_2
import timber.log.Timber

/**
 * `kind` is read only by toString, where 8 and 10 get custom text; the no-argument constructor
 * sets 1, the ripple constructor 3 and the factory constructors 4.
 */
abstract class PropertyHolder(@JvmField var kind: Int) : q_2, q0_2, o2.e_2 {

    /**
     * Shared slot whose runtime type depends on the constructor used; isStatic, S and toString
     * expect a List, recycle an ArrayDeque, encrypt a PropertyHolder or null, drawFrame an E4.q_2
     * and q an A_2 or null.
     */
    @JvmField
    var value: Any? = null

    /**
     * Stores the given value as is, with no kind-specific wrapping.
     */
    constructor(kind: Int, value: Any?) : this(kind) {
        this.value = value
    }

    /**
     * Kind 1 starts with an empty deque sized for 20 entries, the same cap recycle enforces.
     */
    constructor() : this(1) {
        // Reading the field makes sure its class is initialised first.
        a3.m_2.a
        value = ArrayDeque<Any?>(20)
    }

    /**
     * Kind 4 wraps the factory in Y_2 rather than calling it here.
     */
    constructor(defaultFactory: Function0<Any?>?, flag: Boolean) : this(4) {
        value = Y_2(defaultFactory)
    }

    /**
     * Same as the two-argument form with `false`.
     */
    constructor(defaultFactory: Function0<Any?>) : this(defaultFactory, false)

    /**
     * Kind 3 stores the ripple state that drawFrame later casts back to E4.q_2.
     */
    constructor(colorState: c0_2?, bounded: Boolean) : this(3) {
        value = E4.q_2(colorState, bounded)
    }

    abstract fun buildEvent(): s

    abstract fun createSlot(parent: Any?, key: y_2): K0_2

    abstract fun bindChild(owner: n_2, contentView: D_2)

    abstract fun unbind(keyValuePair: n_2)

    abstract fun describe(): String

    abstract fun produceValue(): Any?

    abstract fun onValueChanged(property: j_2, oldValue: Any?, newValue: Any?)

    /**
     * A null value yields null; a non-list value throws on the cast.
     */
    override fun S(): List<*>? = value as List<*>?

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    abstract fun encryptBlock(data: ByteArray): ByteArray

    /**
     * Empty list is static; a single element defers to its own c(); two or more elements are never
     * static. For example [x] returns x.c(), while [x, y] returns false without asking either.
     */
    override fun isStatic(): Boolean {
        val list = value as List<*>
        return when {
            list.isEmpty() -> true
            list.size == 1 -> (list[0] as v2.a_2).c()
            else -> false
        }
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Encryption chains through nested holders: if `value` is another PropertyHolder, its encrypt
     * runs first and this holder's encryptBlock is applied to that output. For A whose value is B
     * whose value is null, data goes through B.encryptBlock and then A.encryptBlock. A null value
     * means only this holder's block runs.
     */
    open fun encrypt(data: ByteArray): ByteArray {
        val holder = value as PropertyHolder?
        val processed = holder?.encrypt(data) ?: data
        return encryptBlock(processed)
    }

    abstract fun applyValue(payload: Any?, payload2: Any?)

    open fun unwrap(value: Any?): Any? = value

    /**
     * Default for holders that do not build objects; any subclass meant to support it must
     * override.
     */
    open fun createObject2(): Any? {
        throw RuntimeException("Invalid or non Implemented status createObject() in ${this::class.java}")
    }

    /**
     * Draws a circle in `color` scaled by the ripple's current alpha. It is clipped to the draw
     * area when the stored state is bounded.
     */
    open fun drawFrame(scope: F_2, radius: Float, color: Long) {
        val instance = value as E4.q_2
        val bounded = instance.a
        // NaN radius means the radius is computed from the bounded flag and the draw size;
        // otherwise the given radius is converted through scope.K.
        val rippleRadius = if (radius.isNaN()) P.p_2.a(scope, bounded, scope.a.i()) else scope.K(radius)
        val alpha = ((instance.c as A.d_2).c() as Number).toFloat()
        // Nothing is drawn when alpha is zero or negative.
        if (alpha > 0.0f) {
            val layerColor = g0.p_2.b(color, alpha)
            if (bounded) {
                val drawContext = scope.a
                val width = f0.e_2.d(drawContext.i())
                val height = f0.e_2.b(drawContext.i())
                val transform = drawContext.b_3
                // The transform's current size is kept so it can be put back after the clipped
                // draw.
                val previousSize = transform.u()
                // r().c() and r().n() bracket the clip and draw so the clip does not stay on the
                // canvas for later drawing.
                transform.r().c()
                ((transform.b as U1_2).b_3 as H2_2).r().k(0.0f, 0.0f, width, height, 1)
                i0.d_2.Y(scope, layerColor, rippleRadius, 0L, 124)
                transform.r().n()
                // Restores the size saved above.
                transform.y(previousSize)
            } else {
                i0.d_2.Y(scope, layerColor, rippleRadius, 0L, 124)
            }
        }
    }

    /**
     * Returns the stored value whatever the receiver or property.
     */
    open fun getValue(scope: Any?, property: j_2): Any? = value

    /**
     * Returns a handler to the pool unless it already holds 20; extra handlers are simply dropped.
     * Requires the kind-1 constructor's deque in `value`.
     */
    open fun recycle(handler: h_2?) {
        val pool = value as ArrayDeque<Any?>
        if (pool.size < 20) {
            pool.offer(handler)
        }
    }

    /**
     * The factory argument is ignored; the result always wraps `value` with tag 2.
     */
    override fun q(factory: w_2?): K2.p_2 {
        return K2.c_2(2, value as A_2?)
    }

    abstract fun reset()

    abstract fun drawLayer(item: q0.g_2, context: q0.h_2, flag: Long)

    /**
     * Binds this holder to `owner` with the flag set to true.
     */
    open fun createBinding(owner: Any?): k0_2 {
        return k0_2(this, owner, true)
    }

    abstract fun onAttach(config: F0_2)

    /**
     * Kind 8 prints the list, for example [a, b] gives "values=[a, b]"; an empty list gives an
     * empty string rather than "values=[]".
     */
    override fun toString(): String {
        return when (kind) {
            8 -> {
                val builder = StringBuilder()
                val list = value as List<*>
                if (list.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                builder.toString()
            }
            10 -> "ObservableProperty(value=$value)"
            else -> super.toString()
        }
    }

    /**
     * Default rejects keyed writes and names the key in the message.
     */
    open fun putValue(parent: Any?, key: String?, value: Any?) {
        throw RuntimeException("Invalid or non Implemented status setValue in ${this::class.java} key=$key")
    }

    /**
     * The new value is stored before onValueChanged runs, so a listener reading getValue already
     * sees it.
     */
    open fun setValue(newValue: Any?, property: j_2) {
        val old = value
        value = newValue
        onValueChanged(property, old, newValue)
    }

    /**
     * Default rejects array building for this holder.
     */
    open fun startArray(key: String?): PropertyHolder {
        throw RuntimeException("Invalid or non Implemented status startArray in ${this::class.java} key=$key")
    }

    /**
     * Default rejects keyed object building for this holder.
     */
    open fun startObject2(key: String?): PropertyHolder {
        throw RuntimeException("Invalid or non Implemented status startObject(String key) in ${this::class.java} key=$key")
    }

    /**
     * The event is built outside the lock. Everything that touches the tracker runs under
     * tracker.e so that the timestamp check, the listener check and the queueing are not
     * interleaved.
     */
    open fun enqueueEvent(tracker: Wa.c_2) {
        val event = buildEvent()
        synchronized(tracker.e) {
            // Throttles calls to tracker.c: with j = 1000, k = 5000 and now 6500, 1500 > 1000, so
            // k becomes 6500 and c runs; at 5800 it is skipped. tracker.b still runs every time.
            if (System.currentTimeMillis() - tracker.k > tracker.j) {
                tracker.k = System.currentTimeMillis()
                tracker.c(event)
            }
            tracker.b(event)
            // Fails as soon as any listener is registered.
            val iterator = tracker.n.iterator()
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            // When tracker.l is set the event is only logged as omitted and never reaches
            // tracker.f.
            if (!tracker.l) {
                tracker.f.c(event)
                Timber.tag(Wa.c_2.p).d("Event added to the queue: %s", event)
            } else {
                Timber.tag(Wa.c_2.p).d("Event omitted due to opt out: %s", event)
            }
        }
    }
}
