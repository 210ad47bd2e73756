/*
 * Lets one object act as many different single-method callbacks: an integer kind and an untyped
 * payload pick and feed the behaviour each call needs. Constructors set the kind and then either
 * keep a given payload or build one, such as a date format, a concurrent map, a time window or a
 * mutable state. One-argument accept, apply and build branch on kind. Most other interface methods
 * ignore kind and cast payload straight to the type they expect, so an instance only works for the
 * methods that match what it was built with. A mismatch fails with ClassCastException or a
 * null-pointer error.
 */
package app.util

import android.content.Context
import android.content.res.AssetManager
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.profileinstaller.ProfileInstallReceiver
import animation.AnimationSpec
import animation.SpecProvider
import bankaccount.ResultCallback
import bankaccount.ResultContract
import binder.BinderProxy
import binder.ParcelHelper
import androidx.viewpager2.adapter.ContextHolder
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import components.Component
import components.ComponentWrapper
import config.Constants
import emoji.FixedState
import emoji.LoadCallback
import factories.WrapperSource
import functions.Condition
import functions.Mapper
import functions.PairConsumer
import functions.PairMapper
import functions.ValueConsumer
import handlers.ResultHandler
import holders.ValueHolder
import inject.ValueProvider
import insets.Insets
import insets.InsetsListener
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.BoundsCallback
import layout.ItemLayoutParams
import loaders.AssetFetcherFactory
import loaders.AssetLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loading.ComponentLoader
import objects.ObjectSource
import prefetch.EmptyHandle
import prefetch.PrefetchHandle
import prefetch.PrefetchRequest
import prefetch.PrefetchScheduler
import profiles.DiagnosticsListener
import remote.ClientCall
import requests.ParcelableRequest
import schema.CacheKey
import service.ServiceClient
import service.ServiceProxy
import signals.ErrorSignals
import sources.SourceHandle
import state.Policy
import state.ReadableState
import state.States
import state.WritableState
import streams.Element
import streams.ErrorObserver
import streams.Signal
import tasks.CompletionSource
import timing.TimeWindow
import values.ValueSource
import views.InsetAwareView
import workers.CompositeService
import workers.ServicePart
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class TaggedDelegate : SpecProvider, InsetsListener, ClientCall, WrapperSource, ObjectSource, ValueSource,
    DiagnosticsListener, Mapper, Condition, ValueConsumer, BoundsCallback, LoaderFactory, AssetFetcherFactory,
    PairMapper {
    /**
     * Selects the branch in one-argument accept, apply and build, and the payload the kind-only
     * constructor creates.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped state shared by every method; each method casts it to its own expected type, so a
     * delegate must be built with the payload the called method needs.
     */
    @JvmField
    var payload: Any? = null

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Leaves payload null, so only methods that tolerate a null payload can be used on such an
     * instance.
     */
    constructor(kind: Int, enabled: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the launcher returned by registerForActivityResult as payload; AndroidX requires this
     * registration before the activity reaches the STARTED state, so the constructor must run
     * during activity setup.
     */
    constructor(act: CollectBankAccountActivity, handler: ResultHandler) {
        this.kind = 15
        val contract = ResultContract(0)
        val callback = ResultCallback(0, handler)
        this.payload = act.registerForActivityResult(contract, callback)
    }

    /**
     * Each listed kind builds its own payload here; build later reads the kind 25 payload back as
     * a TaggedComponent, and lookup expects the kind 26 map.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Pattern "d" formats only the day of the month, in the device's default locale.
            12 -> this.payload = SimpleDateFormat("d", Locale.getDefault())
            25 -> this.payload = TaggedComponent(23)
            26 -> this.payload = ConcurrentHashMap<Any, Any>(16)
            27 -> this.payload = TimeWindow(Constants.DEFAULT_VALUE, TimeUnit.MINUTES)
            else -> this.payload = States.mutable(null, Policy.DEFAULT)
        }
    }

    /**
     * For kind 19 the error is wrapped as a stream signal and handed to a ValueConsumer payload;
     * every other kind passes the raw Throwable to an ErrorObserver payload.
     */
    override fun accept(argA: Any?) {
        when (kind) {
            19 -> {
                val ex = argA as Throwable
                // With argA null, the cast still succeeds, and this check throws
                // NullPointerException with the message "error is null" before anything is
                // forwarded.
                Objects.requireNonNull<Throwable>(ex, "error is null")
                val wrapped = Signal(ErrorSignals.error(ex))
                (payload as ValueConsumer?)!!.accept(wrapped)
            }
            else -> {
                val ex = argA as Throwable
                val obs = payload as ErrorObserver?
                obs!!.onError(ex)
            }
        }
    }

    // Sends the request parcel to the remote service as a one-way call
    override fun accept(argA: Any?, argB: Any?) {
        val client = argA as ServiceClient
        val emitter = argB as CompletionSource
        // Both casts must succeed; a client whose n() result is not a ServiceProxy throws
        // ClassCastException before any parcel is obtained.
        val element: BinderProxy = client.n() as ServiceProxy
        val data = Parcel.obtain()
        data.writeInterfaceToken(element.descriptor)
        @Suppress("UNUSED_VARIABLE")
        val marker = ParcelHelper.marker
        val action = payload as ParcelableRequest?
        if (action == null) {
            // The flag int tells the receiver whether a request follows: 0 means no request, 1 is
            // followed by the request's own parcel data.
            data.writeInt(0)
        } else {
            data.writeInt(1)
            action.writeToParcel(data, 0)
        }
        try {
            // Transaction code 1 sent one-way passes a null reply parcel and does not wait for the
            // remote side to finish.
            element.remote.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws; in
            // that case complete below is never reached.
            data.recycle()
        }
        emitter.complete(null)
    }

    override fun onResult(code: Int, err: Serializable?) {
        // Maps each install result code to its name for logging; codes outside the table, such as
        // 9, get an empty label.
        val label = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (code) {
            // Only codes 6, 7 and 8 are logged as errors together with err, which must then be a
            // Throwable or null; every other code is logged at debug level.
            6, 7, 8 -> Log.e("ProfileInstaller", label, err as Throwable?)
            else -> Log.d("ProfileInstaller", label)
        }
        // The payload must be a non-null ProfileInstallReceiver, whose broadcast result code then
        // carries the raw code.
        val broadcast = payload as ProfileInstallReceiver?
        broadcast!!.setResultCode(code)
    }

    override fun apply(argA: Any?): Any? {
        return when (kind) {
            16 -> {
                val pair = argA as Array<*>
                // For example, a three-element array throws IllegalArgumentException ("Array of
                // size 2 expected but got 3") instead of reaching the pair mapper.
                if (pair.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got ${pair.size}")
                } else {
                    (payload as PairMapper).combine(pair[0], pair[1])
                }
            }
            else -> {
                // This branch sorts the caller's list in place with the payload Comparator and
                // returns that same list object, not a copy.
                @Suppress("UNCHECKED_CAST")
                val source = argA as MutableList<Any?>
                @Suppress("UNCHECKED_CAST")
                Collections.sort(source, payload as Comparator<Any?>)
                source
            }
        }
    }

    override fun getChildStart(view: View): Int {
        // The layout params must be ItemLayoutParams or the cast throws; the top margin is
        // subtracted from the value the static helper gives for the view.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.P(view) - layoutParams.topMargin
    }

    /**
     * Hands the pair to the PairConsumer payload for its side effect and returns first unchanged,
     * so a chain of combines keeps passing the same first value along.
     */
    override fun combine(first: Any?, second: Any?): Any? {
        val element = second as Element
        (payload as PairConsumer).accept(first, element)
        return first
    }

    /**
     * Unpacks seven slots of the ValueHolder payload; the constructor receives the four
     * SourceHandles first, then the two ServiceParts, then the seventh slot, which differs from
     * the slot numbering.
     */
    override fun create(): Any {
        val holder = payload as ValueHolder
        val first = holder.first as SourceHandle
        val fifth = holder.fifth as ServicePart
        val sixth = holder.sixth as ServicePart
        val second = holder.second as SourceHandle
        val third = holder.third as SourceHandle
        val fourth = holder.fourth as SourceHandle
        val seventh = holder.seventh as androidx.viewpager2.adapter.a_2
        return CompositeService(first, second, third, fourth, fifth, sixth, seventh)
    }

    override fun onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun createWrapper(): ComponentWrapper {
        // Builds a new wrapper around a fresh get() result on each call.
        return ComponentWrapper((payload as ValueProvider).get() as Component)
    }

    override fun getParentStart(): Int {
        return (payload as androidx.recyclerview.widget.a_2).paddingTop
    }

    override fun get(index: Int): AnimationSpec {
        return payload as AnimationSpec
    }

    // Looks up the value cached for the descriptor under the given key
    fun lookup(descriptor: SerialDescriptor, key: CacheKey): Any? {
        // The cache has two levels, keyed first by descriptor and then by key; a missing
        // descriptor or a missing key both yield null.
        val cache: Map<*, *> = payload as ConcurrentHashMap<*, *>
        val map = cache[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    /**
     * Copies all three inset values into the view before applyInsets runs, then returns the same
     * Insets object.
     */
    override fun onApply(view: View, insets: Insets): Insets {
        val first = insets.firstInset()
        val target = payload as InsetAwareView
        target.firstInset = first
        target.secondInset = insets.secondInset()
        target.thirdInset = insets.thirdInset()
        target.applyInsets()
        return insets
    }

    // Returns a state that becomes true once emoji loading has finished
    fun emojiLoadedState(): ReadableState {
        val loader = androidx.emoji2.text.h_2.a()
        val state: ReadableState
        // When b() returns 1 the state is fixed at true; otherwise a mutable false state is
        // returned, and a LoadCallback holding it and this delegate is registered through g.
        if (loader.b() == 1) {
            state = FixedState(true)
        } else {
            val loaded = States.mutable(false, Policy.DEFAULT)
            loader.g(LoadCallback(loaded, this))
            state = loaded
        }
        return state
    }

    fun cacheDirectory(): File {
        val worker = payload as ContextHolder?
        val base = worker!!.context as Context
        val dir = File(base.cacheDir, "lottie_network_cache")
        // A plain file already occupying the cache path is deleted so the directory can be created
        // in its place; mkdirs also creates any missing parents.
        if (dir.isFile) dir.delete()
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    // Queues a prefetch request, or returns an empty handle when no scheduler is set
    fun schedulePrefetch(index: Int, constraints: Long): PrefetchHandle {
        // The payload is a writable state whose current value is the scheduler; when that value is
        // null, nothing is queued.
        val scheduler = (payload as WritableState).value as PrefetchScheduler?
        val handle: PrefetchHandle
        if (scheduler != null) {
            handle = PrefetchRequest(index, constraints)
            scheduler.requests.add(handle)
            // The scheduled flag keeps repeated calls from posting the scheduler again while it
            // stays true, so many requests share one post to the view.
            if (!scheduler.scheduled) {
                scheduler.scheduled = true
                scheduler.view.post(scheduler)
            }
        } else {
            handle = EmptyHandle
        }
        return handle
    }

    override fun getParentEnd(): Int {
        val manager = payload as androidx.recyclerview.widget.a_2
        // Subtracts the bottom padding from the manager's o field.
        return manager.o - manager.paddingBottom
    }

    @Throws(IOException::class)
    fun writeTempFile(filename: String, stream: InputStream, ext: CacheFileType): File {
        // Passing true makes the name use the type's temporary extension rather than its final
        // one.
        val name = lottieCacheFileName(filename, ext, true)
        val output = File(cacheDirectory(), name)
        stream.use { input ->
            FileOutputStream(output).use { out ->
                val chunk = ByteArray(1024)
                // Copies the stream in 1024-byte chunks until read returns -1; use closes both
                // streams even when a read or write throws, and the IOException then reaches the
                // caller.
                while (true) {
                    val n = input.read(chunk)
                    if (n == -1) break
                    out.write(chunk, 0, n)
                }
                out.flush()
            }
        }
        return output
    }

    /**
     * Kind 24 builds an AssetLoader over the AssetManager payload and passes this delegate as its
     * third argument; every other kind wraps a TaggedComponent payload.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            24 -> AssetLoader(payload as AssetManager, 0, this)
            else -> ComponentLoader(payload as TaggedComponent)
        }
    }

    override fun buildFetcher(assets: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(assets, path, 1)
    }

    override fun getChildAt(index: Int): View {
        return (payload as androidx.recyclerview.widget.a_2).F(index)
    }

    /**
     * Returns false for a null argument, because Class.isInstance(null) is false.
     */
    override fun test(argA: Any?): Boolean {
        return (payload as Class<*>).isInstance(argA)
    }

    override fun getChildEnd(view: View): Int {
        // Adds the item's bottom margin to the helper's value; layout params must be
        // ItemLayoutParams.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.J(view) + layoutParams.bottomMargin
    }

    companion object {
        // Strips non-word characters and hashes names too long for a file name
        @JvmStatic
        fun lottieCacheFileName(url: String, type: CacheFileType, addExtension: Boolean): String {
            val ext = if (addExtension) type.tempExtension() else type.extension
            var name = url.replace("\\W+".toRegex(), "")
            // The limit keeps the full name within 255 characters, because the 13-character
            // "lottie_cache_" prefix plus at most 242 characters of name and extension gives 255.
            val available = 242 - ext.length
            // For example, with a 4-character extension a 300-character name exceeds the 238
            // available and becomes a 32-character MD5 hex digest, with two hex digits per byte.
            if (name.length > available) {
                name = try {
                    val digest = MessageDigest.getInstance("MD5")
                    val hash = digest.digest(name.toByteArray())
                    val sb = StringBuilder()
                    for (b in hash) sb.append(String.format("%02x", b))
                    sb.toString()
                } catch (ex: NoSuchAlgorithmException) {
                    // Without MD5, the name is cut to exactly the available length instead.
                    name.substring(0, available)
                }
            }
            return "lottie_cache_$name$ext"
        }
    }
}
