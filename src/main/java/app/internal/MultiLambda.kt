/*
 * Each kind casts the stored target, and usually the argument, to the type that kind expects and
 * acts on it. Kinds 0 to 28 have their own branches, and any other kind falls to the else branch,
 * which writes a float into a scope field. Most branches return Unit; the rest return a Boolean, a
 * String, a Pair or the result of another call. A target or argument that does not match its kind
 * makes a cast throw ClassCastException.
 */
package app.internal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import app.platform.util.CompatUtils
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import java.io.InputStream
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import org.json.JSONObject

// Several single-argument callbacks share this class; kind selects which one runs.
internal class MultiLambda(
    private val kind: Int,
    private val target: Any?,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * Only the stream is kept, as the target of kind 28.
     */
    constructor(options: BitmapFactory.Options, stream: InputStream) : this(28, stream)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val t = p1 as Throwable?
                ChoreographerHolder.choreographer.removeFrameCallback(target as FrameCallbackTask)
                return Unit
            }

            1 -> {
                val throwable = p1 as Throwable?
                val t = CancellationException("Recomposer effect job completed")
                t.initCause(throwable)
                val listener = target as MakePaymentClickListener
                synchronized(listener.lock) {
                    val job = listener.effectJob
                    // Under the listener's lock there are two cases. With a running job, the state
                    // moves to ShuttingDown, the job gets the exception and a handler is attached
                    // for its completion. With no job, the exception is kept as closeCause and the
                    // state goes straight to ShutDown.
                    if (job != null) {
                        listener.stateFlow.k(RunState.ShuttingDown)
                        MakePaymentClickListener.sharedStateFlow
                        job.b(t)
                        listener.pendingResume = null
                        val handler = P0.b(listener, 4, throwable)
                        val jobSupport = job as kotlinx.coroutines.r0_2
                        jobSupport.N(false, true, handler)
                    } else {
                        listener.closeCause = t
                        listener.stateFlow.k(RunState.ShutDown)
                    }
                }
                return Unit
            }

            2 -> {
                (target as PinSelection).record(p1)
                return Unit
            }

            3 -> {
                val set = target as LinkedHashSet<Any?>
                // LinkedHashSet ignores a value already present and keeps first-insertion order.
                set.add(p1)
                return Unit
            }

            4 -> {
                val editor = target as C2.c_2
                synchronized(editor.e) {
                    editor.d()
                }
                return Unit
            }

            5 -> {
                Q9.b.a
                val cache = target as R9.g_2
                cache.i = true
                return Unit
            }

            6 -> {
                val result = p1 as V6.k?
                if (result != null) {
                    GooglePayLauncherActivity.d
                    (target as GooglePayLauncherActivity).e(result)
                }

                return Unit
            }

            7 -> {
                val result = p1 as V6.K_2?
                if (result != null) {
                    GooglePayPaymentMethodLauncherActivity.d
                    (target as GooglePayPaymentMethodLauncherActivity).e(result)
                }

                return Unit
            }

            8 -> {
                val host = p1 as w8.u_2
                return W5.F_2(host)
            }

            9 -> {
                val validator = (target as Y.f_2).c
                // With no validator, every value is accepted as true.
                val result = if (validator != null) validator.a(p1) else true
                return result
            }

            10 -> {
                val holder = target as I1.b
                synchronized(holder.f) {
                    (holder.h as Z.w_2?)!!.c(p1)
                }
                return Unit
            }

            11 -> {
                val node = p1 as androidx.compose.ui.platform.v0_2
                val listener = target as androidx.compose.ui.platform.B_2
                // The node is handed to the snapshot observer only while node.b still contains it.
                if (!node.b.contains(node)) return Unit
                listener.d.getSnapshotObserver().a(node, listener.F, androidx.compose.ui.platform.q_2(node, 1, listener))
                return Unit
            }

            12 -> {
                return G1.n_2(8, target as androidx.compose.ui.platform.Z_2)
            }

            13 -> {
                val result = Unit
                (target as C9.i_2).o(result)
                return result
            }

            14 -> {
                val bitmap = p1 as Bitmap?
                val imageView = target as ImageView
                // A null bitmap hides the view with GONE (8). Otherwise the view is made VISIBLE
                // (0) and shows the bitmap.
                if (bitmap != null) {
                    imageView.setVisibility(0)
                    imageView.setImageBitmap(bitmap)
                } else {
                    imageView.setVisibility(8)
                }

                return Unit
            }

            15 -> {
                val destination = p1 as e0.t_2
                // Reaching the stored target returns false. Otherwise the result of v0.g_2.n must
                // be an e0.t_2, or an IllegalStateException is thrown.
                if (destination == target as e0.t_2) return false
                val found = v0.g_2.n(destination, 1024)
                val focusTarget = found as? e0.t_2
                if (focusTarget == null) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                return com.bumptech.glide.f_2.X(destination)
            }

            16 -> {
                // An element that is the collection itself prints as a placeholder, so the
                // collection being printed is not turned into text from inside its own toString.
                return if (p1 === target) "(this Collection)" else p1.toString()
            }

            17 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = target as e9.g_2
                val builder = StringBuilder()
                val key = entry.key
                // Example: an entry whose key is the map itself and whose value is 5 gives "(this
                // Map)=5". A null key or value appears as "null" through StringBuilder.append.
                val keyText = if (key === map) "(this Map)" else key?.toString()
                val value = entry.value
                val valueText: String?
                if (value !== map) {
                    valueText = value?.toString()
                } else {
                    valueText = "(this Map)"
                }
                return builder.append(keyText).append('=').append(valueText).toString()
            }

            18 -> {
                val key = p1 as String?
                val value = (target as JSONObject).get(key).toString()
                return Pair(key, value)
            }

            19 -> {
                val scope = p1 as g0.B_2
                val source = target as g0.F_2
                // Sixteen properties are copied from source to scope. The letters do not line up
                // one to one: x goes to g, y to h and z to p.
                scope.a = source.k_2
                scope.b = source.l
                scope.c = source.m
                scope.d = source.n
                scope.e = source.o
                scope.f = source.p
                scope.i = source.q
                scope.j = source.r
                scope.k = source.s
                scope.l = source.t
                scope.m = source.u
                scope.n = source.v
                scope.o = source.w
                scope.g = source.x
                scope.h = source.y
                scope.p = source.z
                return Unit
            }

            20 -> {
                val activityResult = p1 as androidx.activity.result.a_2
                val data: Intent? = activityResult.b
                // The target is called only when the result carries a non-null Intent.
                if (data != null) {
                    (target as h8.b0_2).invoke(data)
                }

                return Unit
            }

            21 -> {
                val receiver = p1 as i0.d_2
                (target as k0.D_2).b.a(receiver)
                return Unit
            }

            22 -> {
                return G1.n_2(11, target as DisposeTarget)
            }

            23 -> {
                val t = p1 as Throwable?
                (target as kotlinx.coroutines.sync.j_2).b()
                return Unit
            }

            24 -> {
                val throwable = p1 as Throwable?
                (target as e0.n_2).b()
                return Unit
            }

            25 -> {
                val coordinates = p1 as t0.p_2
                val bounds = k7.e_2.i(coordinates)
                (target as c0.g_2).b = bounds
                return Unit
            }

            26 -> {
                val throwable = p1 as Throwable?
                val owner = target as q0.A_2
                val continuation = owner.c
                // The throwable goes to any pending continuation, and owner.c is then cleared so a
                // later call does not hand it to the same continuation again.
                if (continuation != null) {
                    continuation.j(throwable)
                }
                owner.c = null
                return Unit
            }

            27 -> {
                val action = target as A6.j_2
                action.invoke()
                return Unit
            }

            28 -> {
                val throwable = p1 as Throwable?
                val stream = target as InputStream
                // A failure from close is caught and passed to CompatUtils.wrapFailure instead of
                // escaping the callback.
                try {
                    stream.close()
                } catch (terminationException: Throwable) {
                    CompatUtils.wrapFailure(terminationException)
                }
                return Unit
            }

            else -> {
                val scope = p1 as g0.B_2
                // Any value that is not a Number makes this cast throw. An Int of 3, for example,
                // is stored as 3.0f.
                val value = ((target as A.F_2).d.getValue() as Number).toFloat()
                scope.k = value
                return Unit
            }
        }
    }
}
