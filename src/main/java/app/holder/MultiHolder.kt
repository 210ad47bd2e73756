/*
 * Wraps one payload object in `value` and uses the integer `kind` chosen at construction to decide
 * which role the instance plays: a latch released by task callbacks, a reactive mapper or
 * combiner, a reflective object factory, a window-insets listener, an accessibility action, a
 * content-info view, or a wallet request sender. Each interface method casts `value` to the type
 * its role needs, so calling a method that does not match the constructor used fails at the cast.
 * Most state is the single `value` field; only `replaceJob` swaps it after construction, under the
 * instance lock. The companion holds a shared `method` field and an emptiness check that throws.
 */
package app.holder

import com.google.android.material.bottomsheet.BottomSheetDialog

import Q8.w_2
import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.api.Status
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import io.reactivex.rxjava3.functions.Function

/**
 * Implements many single-method interfaces at once; the caller must pick the one matching the kind
 * and payload given to the constructor, because no method checks this before casting.
 */
class MultiHolder : Function<Any?, Any?>, T4.m_2<Any?>, n1.m_2, W3.e_2, W3.d_2, W3.b, B3.i_2<Any?, Any?>, m1.u_2,
    Y5.h_2, Y5.b, j4.c_2, f6.b, m1.e_2 {

    /**
     * Fixed at construction and read by `apply`, `k`, `j`, `c` and `toString` to choose a branch;
     * other methods ignore it and trust the type of `value`.
     */
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, code: Any?) {
        this.kind = kind
        this.value = code
    }

    /**
     * The marker is ignored and `value` stays null, so `hideKeyboard` and `SalesArchiveFragment`
     * return at once, while methods that cast to a non-null type throw.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Kinds 9, 21, 22 and 24 get a specific default payload; every other kind gets a latch with
     * count 1, which the three task callbacks below release.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> value = E7.u_2(2, false)
            21 -> value = g0.b()
            22 -> value = h6.e_2.e
            24 -> value = android.support.v4.media.session.a_2.g(h8.a0_2.e)
            else -> value = CountDownLatch(/* count = */ 1)
        }
    }

    constructor(bin: Y5.a_2) {
        this.kind = 27
        this.value = bin
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                val activityManager = context.getSystemService(
                    /* name = */ Context.ACTIVITY_SERVICE
                ) as ActivityManager
                // A large-heap app asks for the larger memory class. For a class of 256 MB the
                // cache size is 256 * 1048576 / 7 = 38347922 bytes; the multiply is done in Long
                // because 2048 * 1048576 would already overflow Int.
                val largeHeap: Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                val memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
                // The memory cache gets a seventh of the available heap.
                val maxSize: Int = (memoryClass * 1048576L / 7L).toInt()
                value = c8.a_2(/* maxSize = */ maxSize, 1)
            }
            else -> value = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        }
    }

    /**
     * Copying into a new HashMap before wrapping means later changes to `source.a` do not show
     * through the read-only map.
     */
    constructor(source: K2.s) {
        this.kind = 16
        this.value = Collections.unmodifiableMap(HashMap(source.a))
    }

    constructor(workContext: h9.i_2) {
        this.kind = 12
        this.value = workContext
    }

    constructor(info: ContentInfo) {
        this.kind = 28
        this.value = info
    }

    /**
     * Only valid when `value` is an `E7.u_2`, as the kind 9 constructor makes it.
     */
    override fun a(): kotlinx.coroutines.flow.f_2<*> {
        return value as E7.u_2<*>
    }

    /**
     * Writes the interface token, the request, the extras bundle and the callback binder in that
     * order, then sends transaction code 19. The receiving side reads the parcel in that same
     * order.
     */
    override fun accept(o: Any?, o1: Any?) {
        val request = value as X3.j_2
        val client = o as R3.j_2
        val source = o1 as W3.h_2<*>
        val bundle = client.t()
        // Added to the client's bundle before it is written, so the flag travels with this
        // request.
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val callback = R3.i_2(source, 1)
        try {
            val walletService: M3.a_2 = client.n() as R3.g_2
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(walletService.c)
            R3.a_2.c(parcel, request)
            R3.a_2.c(parcel, bundle)
            parcel.writeStrongBinder(callback)
            try {
                // Sent as a one-way call.
                walletService.b_3.transact(19, parcel, null, 1)
            } finally {
                // Recycled in `finally`, so the pooled parcel is returned even when `transact`
                // throws.
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e)
            // On a binder failure the callback is completed with `Status.e` and no data, so
            // `source` still receives a result.
            callback.c(Status.e, null)
        }
    }

    /**
     * Success, failure and cancel all count down, so a thread waiting on the latch wakes whichever
     * way the task ends; with count 1 any later call has no further effect.
     */
    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    override fun onFailure(result: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    override fun apply(t: Any?): Any? {
        // Kind 0 maps `t` to an Iterable and wraps it in `K8.j_2` with tag 7; any other kind
        // passes `t` as a one-element array to the combiner `c` of a `w_2`.
        return when (kind) {
            0 -> {
                val mapped = (value as Function<Any?, Any?>).apply(t)
                Objects.requireNonNull(mapped, "The mapper returned a null Iterable")
                val iterable = mapped as Iterable<*>
                K8.j_2(7, iterable)
            }
            else -> {
                val combined = (value as w_2<*, *>).c.apply(arrayOf<Any?>(t))
                Objects.requireNonNull(combined, "The combiner returned a null value")
                combined
            }
        }
    }

    /**
     * Kind 2 turns a generic type such as `EnumSet<TimeUnit>` into an empty EnumSet: the argument
     * `TimeUnit.class` goes to `noneOf`. A raw `EnumSet` is not a ParameterizedType, and a
     * wildcard argument is not a Class, so both throw `R4.q_2`.
     */
    override fun k(): Any? {
        return when (kind) {
            2 -> {
                val type = value as Type
                if (type !is ParameterizedType) throw R4.q_2("Invalid EnumSet type: $type", 6)

                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) throw R4.q_2("Invalid EnumSet type: $type", 6)

                // The type argument is erased at runtime; the class object decides the element type.
                @Suppress("UNCHECKED_CAST")
                EnumSet.noneOf(elementType as Class<TimeUnit>)
            }
            else -> {
                // Any other kind calls a no-argument constructor reflectively and rethrows each
                // failure as a RuntimeException naming the constructor.
                val constructor = value as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + V4.c_2.b(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The wrapped cause is passed on, so the trace shows the constructor's own
                    // exception rather than the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + V4.c_2.b(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Delegates to `x5.f_2.u0` with this instance as the receiver; `e` returns null without
     * suspending.
     */
    override fun d(state: Y5.i_2, frame: Y5.n_2): Any? {
        return x5.f_2.u0(this, state, frame)
    }

    override suspend fun e(state: Y5.i_2): Any? {
        return null
    }

    /**
     * These four accessors read a `ContentInfo` payload, as built by the kind 28 constructor.
     */
    override fun f(): Int {
        return (value as ContentInfo).flags
    }

    override fun b(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun h(): Int {
        return (value as ContentInfo).source
    }

    override fun g(): ContentInfo {
        return value as ContentInfo
    }

    override fun j(view: View, insets: app.view.util.C0_2): app.view.util.C0_2 {
        return when (kind) {
            // Kind 8 stores new insets on the coordinator layout only when they differ from the
            // stored ones, so repeated identical insets trigger no relayout.
            8 -> {
                val layout = value as CoordinatorLayout
                if (!Objects.equals(layout.n, insets)) {
                    layout.n = insets
                    // With a top inset of 24 px the flag is true and drawing stays enabled; with 0
                    // px and no background `setWillNotDraw(true)` lets the layout skip `onDraw`.
                    val hasTopInset = insets.d() > 0
                    layout.o = hasTopInset
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    val impl = insets.a
                    if (!impl.n()) {
                        // Walks the children that fit system windows until the insets are consumed.
                        val childCount = layout.childCount
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            if (child.fitsSystemWindows && (child.layoutParams as Y0.e_2).a != null && impl.n()) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                insets
            }
            19 -> {
                val toolbarLayout = value as CollapsingToolbarLayout
                // Insets are kept only while the toolbar layout fits system windows; otherwise
                // null is stored, and a change either way triggers a relayout.
                val newInsets: app.view.util.C0_2? = if (toolbarLayout.fitsSystemWindows) insets else null
                if (!Objects.equals(toolbarLayout.E, newInsets)) {
                    toolbarLayout.E = newInsets
                    toolbarLayout.requestLayout()
                }
                insets.a.c()
            }
            else -> {
                val dialog = value as BottomSheetDialog
                // The previous edge-to-edge callback is removed from the behavior's list before a
                // new one is built for these insets, so stale callbacks do not pile up.
                val oldCallback = dialog.m
                if (oldCallback != null) {
                    dialog.f.Y.remove(oldCallback)
                }
                val newCallback = i4.d_2(dialog.i, insets)
                dialog.m = newCallback
                newCallback.e(dialog.window)
                val behavior: BottomSheetBehavior<*> = dialog.f
                val edgeToEdgeCallback = dialog.m
                val callbacks = behavior.Y
                // The `contains` check keeps the list free of duplicates if the same callback is
                // already registered.
                if (!callbacks.contains(edgeToEdgeCallback)) {
                    callbacks.add(edgeToEdgeCallback)
                }
                insets
            }
        }
    }

    override fun c(view: View): Boolean {
        return when (kind) {
            5 -> {
                // The next index comes from the view passed in, but the page turn is applied to
                // the pager held in `value`, and only when its `r` flag is set. True is returned
                // either way.
                val nextItem = (view as ViewPager2).currentItem + 1
                val pager = (value as A.F0_2).d as ViewPager2
                if (pager.r) {
                    pager.c(nextItem, true)
                }
                true
            }
            else -> {
                val behavior = value as SwipeDismissBehavior<*>
                if (behavior.w(view)) {
                    val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    val direction: Int = behavior.e
                    // Chooses the slide direction: with a width of 300, direction 0 in LTR gives
                    // +300, direction 0 in RTL gives -300, and direction 1 in LTR gives -300.
                    val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
                    view.offsetLeftAndRight(offset)
                    // The view is moved off-screen and hidden before the dismiss listener is told.
                    view.alpha = 0f
                    val listener = behavior.b
                    if (listener != null) {
                        listener.D(view)
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * A null item is ignored; otherwise the card-number transformation takes the item's `b` value
     * as its `c` field.
     */
    override fun i(item: j7.b?) {
        if (item != null) {
            val cardNumberVisualTransformation = (value as h8.q0_2).d as h8.u0_2
            cardNumberVisualTransformation.c = item.b
        }
    }

    @Throws(JSONException::class)
    override fun q(json: JSONObject): e6.h_2 {
        // A missing `data` array yields an empty list. Entries that parse to null are skipped, and
        // a non-object entry throws JSONException.
        val data: JSONArray = json.optJSONArray("data") ?: JSONArray()
        val list: ArrayList<j7.b> = arrayListOf()
        for (index in 0 until data.length()) {
            val jsonObject: JSONObject = data.getJSONObject(index)
            val parsed: j7.b? = com.prolificinteractive.materialcalendarview.n_2.p(jsonObject)
            if (parsed != null) {
                list.add(parsed)
            }
        }
        // Pairs the parsed list with the `Y5.a_2` payload set by the kind 27 constructor.
        return j7.n_2(value as Y5.a_2, list)
    }

    fun getValue(): g0.b {
        return value as g0.b
    }

    /**
     * Synchronized so two concurrent replacements cannot both read the same old job; the old job
     * gets `b(null)` before the new one is stored.
     */
    @Synchronized
    fun replaceJob(job: kotlinx.coroutines.A0_2?) {
        val oldJob = value as kotlinx.coroutines.A0_2?
        oldJob?.b(null)
        value = job
    }

    /**
     * Returns a one-entry header map whose value is the JSON text of the properties. The
     * `http.agent` entry is the result of calling the Function1 payload with that key.
     */
    fun buildUserAgentHeader(appInfo: a6.c_2?): Map<String, String> {
        val lang = "Java"
        val publisher = "Stripe"

        @Suppress("UNCHECKED_CAST")
        val defaultProperties: Map<String, Any?> = mapOf(
            "os.name" to "android",
            "os.version" to Build.VERSION.SDK_INT.toString(),
            "bindings.version" to "20.28.2",
            "lang" to lang,
            "publisher" to publisher,
            "http.agent" to (value as Function1<String, Any?>).invoke("http.agent")
        )
        val applicationProperties: Map<String, Any?>? =
            if (appInfo != null) mapOf("application" to appInfo.a()) else null

        // With a null `appInfo` the JSON has six keys; otherwise `application` is added as a
        // seventh, since no default key has that name.
        val properties = defaultProperties.plus(applicationProperties ?: emptyMap())
        return mapOf("X-Stripe-Client-User-Agent" to JSONObject(properties).toString())
    }

    fun hideKeyboard() {
        val v: View? = value as View?
        v?.let {
            val imm = v.context.getSystemService(
                /* name = */ Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // Uses the held view's window token, so nothing happens if that view is not attached
            // to the window holding the keyboard.
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    fun SalesArchiveFragment() {
        val v: View = value as View? ?: return
        var view: View?
        if (!v.isInEditMode && !v.onCheckIsTextEditor()) {
            view = v.rootView.findFocus()
        } else {
            v.requestFocus()
            view = v
        }
        if (view == null) {
            // If nothing has focus, the content root is used instead.
            view = v.rootView.findViewById<View>(android.R.id.content)
        }
        // The runnable is posted only while the chosen view's window has focus.
        if (view != null && view.hasWindowFocus()) {
            view.post(app.view.util.A_2(view, 0))
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 28 prints the wrapped ContentInfo; other kinds use the default object text.
            28 -> "ContentInfoCompat{${value as ContentInfo}}"
            else -> super.toString()
        }
    }

    fun parsePaymentMethods(str: String): List<*> {
        var result: List<*> = emptyList<Any?>()
        // An empty string returns the empty list without parsing. Any parse error is logged and
        // also returns the empty list, so callers see the same result for bad and empty input.
        if (str.length != 0) {
            try {
                result = (value as L9.t_2).b(K9.c_2(h8.u2_2.a, 0), str) as List<*>
            } catch (e: Exception) {
                Log.w("STRIPE", "Error parsing LPMs", e)
            }
        }
        return result
    }

    companion object {
        /**
         * Shared by all instances and null until assigned.
         */
        @JvmField
        var method: Method? = null

        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val it = list.iterator()
            if (it.hasNext()) {
                throw A.L_2.f(it)
            }
        }
    }
}
