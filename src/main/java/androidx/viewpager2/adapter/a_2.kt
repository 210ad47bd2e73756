/*
 * Holds three untyped slots, a, b and c, that each method casts to the types it needs, so one
 * object can serve several roles depending on how it was filled. The roles are: styled-attribute
 * reading (Context in a, TypedArray in b, a cached TypedValue in c), object pooling (factory in a,
 * resetter in b, pool in c), building a TransportContext and sending events through it, lazy
 * SharedPreferences, keyframe interpolation, task-completion cleanup, and parsing an elements
 * session from JSON. Callers must only use methods that match the layout their constructor set up;
 * any other call fails with a ClassCastException or a null dereference.
 */
package androidx.viewpager2.adapter

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import asia.diningcity.android.common.DeferredMapTask
import com.amap.api.col._3l.e2_2
import com.amap.api.col._3l.q2_2
import com.amap.api.col._3l.r2_2
import com.google.android.gms.tasks.Task
import com.prolificinteractive.materialcalendarview.n_2
import content.ColorResources
import app.holder.TaggedDelegate
import drawable.DrawableResources
import elements.DeferredIntentParams
import elements.ElementsSession
import elements.ElementsSessionParams
import elements.IntentModel
import elements.LinkSettings
import elements.PaymentIntentParams
import elements.PaymentMode
import elements.SetupIntentParams
import elements.SetupMode
import errors.UnmatchedBranchException
import events.EventBuilder
import handlers.TaggedCallback
import intents.IntentJsonParser
import listeners.OnCompleteListener
import model.JsonModel
import org.json.JSONException
import org.json.JSONObject
import parsing.ParsingListener
import pools.ObjectPool
import providers.ValueProvider
import viewpager.FragmentStateProvider
import recycling.PoolFactory
import recycling.PoolResetter
import resources.FontLoader
import runtime.EventPayload
import runtime.FilterAdapterListener
import runtime.TransportContext
import scheduling.StoreRuntime
import tasks.TaskRegistry
import transport.Encoding
import transport.Event
import transport.Priority
import ui.FilterDialogShowListener
import widget.DrawableManager
import widget.FontCallback
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture

open class a_2 : ParsingListener, OnCompleteListener {
    /**
     * Read, depending on the role, as a Context, a FilterDialogShowListener frame holder, a
     * PoolFactory, a backend name, a TransportContext, a TaskRegistry or ElementsSessionParams.
     */
    @JvmField
    var a: Any? = null

    /**
     * Read as a lock, an ObjectPool, a Priority, a cached TypedValue, the fixed value returned by
     * i, a ScheduledFuture, a transport or a ValueProvider.
     */
    @JvmField
    var c: Any? = null

    /**
     * Read as a TypedArray, a SharedPreferences cache, a PoolResetter, extras bytes, an Encoding,
     * a registry key or an identifier string.
     */
    @JvmField
    var b: Any? = null

    /**
     * Fills all three slots, as needed by a(), b(), m, n, onComplete and parse.
     */
    constructor(c: Any?, a: Any?, b: Any?) {
        this.c = c
        this.a = a
        this.b = b
    }

    /**
     * Frame-holder setup for j; with c null, the base i returns null for every frame.
     */
    constructor() {
        a = FilterDialogShowListener(0)
        c = null
    }

    /**
     * c becomes the constant that the base i returns for every frame.
     */
    constructor(c: Any?) {
        a = FilterDialogShowListener(0)
        this.c = c
    }

    /**
     * TypedArray wrapper for e through h and l; c starts null and is filled lazily by h.
     */
    constructor(context: Context, typedArray: TypedArray) {
        a = context
        b = typedArray
    }

    /**
     * Leaves every slot null for the caller to assign.
     */
    constructor(ignored: Int)

    /**
     * Builds quoted key/value text from sdk version, product, network type and details, then
     * passes it to r2_2.j for the bytes; details is appended unquoted, so it must already be a
     * JSON value.
     */
    fun a(): ByteArray {
        val context = a as Context?
        val sdkInfo = b as q2_2?
        val details = c as String?
        val builder = StringBuilder()
        // Any failure, a null b included, stops appending but still returns the bytes of whatever
        // was built so far.
        try {
            builder.append("\"sdkversion\":\"")
            builder.append(sdkInfo!!.b())
            builder.append("\",\"product\":\"")
            builder.append(sdkInfo.a())
            builder.append("\",\"nt\":\"")
            var networkType: Int
            // A failing network-type lookup is written as -1 instead of abandoning the text.
            try {
                networkType = e2_2.e(context)
            } catch (e: Throwable) {
                e.printStackTrace()
                networkType = -1
            }
            builder.append(networkType)
            builder.append("\",\"details\":")
            builder.append(details)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return r2_2.j(builder.toString())
    }

    /**
     * Reuses an instance from pool c and creates one with factory a only on a miss; clearing the
     * released flag pairs this with the flag that m sets.
     */
    fun b(): Any? {
        var instance: Any? = (c as ObjectPool).acquire()
        if (instance == null) {
            instance = (a as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is FragmentStateProvider) {
            instance.getState().isReleased = false
        }
        return instance
    }

    /**
     * Backend name a and priority c are required, while extras b may be null; with both required
     * values missing, the message reads "Missing required properties: backendName priority".
     */
    fun c(): TransportContext {
        var missing = if ((a as String?) == null) " backendName" else ""
        if ((c as Priority?) == null) {
            missing += " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportContext(a as String?, b as ByteArray?, c as Priority?)
    }

    // Opens the shared preferences lazily, guarded by the lock held in c.
    fun d(): SharedPreferences? {
        // This unsynchronized fast path returns the cached value; the re-read inside the lock
        // stops two threads from both opening and assigning the preferences.
        val cached = b as SharedPreferences?
        if (cached != null) {
            return cached
        }
        // c must be set before the first call, or this throws.
        synchronized(c!!) {
            val current = b as SharedPreferences?
            if (current == null) {
                // Without a context nothing is cached and null is returned, so a later call tries
                // again.
                val context = a as Context?
                if (context != null) {
                    val sharedPreferences = context.getSharedPreferences("shared_msg_sdk", 0)
                    b = sharedPreferences
                    return sharedPreferences
                }
            }
            return current
        }
    }

    /**
     * Prefers ColorResources for a resource-referenced attribute and falls back to the array's own
     * value when there is no resource id or the lookup gives null.
     */
    fun e(index: Int): ColorStateList? {
        val typedArray = b as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ColorResources.getColorStateList(resourceId, a as Context?)
                if (list != null) {
                    return list
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    /**
     * Uses the same resource-first order as e, but once an id resolves, the DrawableResources
     * result is returned even if it is null.
     */
    fun f(index: Int): Drawable? {
        val typedArray = b as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return DrawableResources.getDrawable(resourceId, a as Context?)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Resolves only resource-referenced drawables, holding the manager's lock; an inline value or
     * a missing attribute gives null.
     */
    fun g(index: Int): Drawable? {
        if ((b as TypedArray).hasValue(index)) {
            val resourceId = (b as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = a as Context?
                val drawable: Drawable?
                synchronized(manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Loads a font resource and reuses one TypedValue cached in c across calls; a resource id of 0
     * or a restricted context yields null.
     */
    fun h(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (b as TypedArray).getResourceId(index, 0)
        val typeface: Typeface? = null
        if (resourceId == 0) {
            return null
        }
        if ((c as TypedValue?) == null) {
            c = TypedValue()
        }
        val typedValue = c as TypedValue
        val context = a as Context
        return if (!context.isRestricted) FontLoader.loadFont(context, resourceId, typedValue, style, callback, true, false) else typeface
    }

    /**
     * Hook for j; the base version ignores the frame and returns c.
     */
    open fun i(frameInfo: FilterDialogShowListener?): Any? {
        return c
    }

    /**
     * Overwrites the single frame holder in a on every call and passes it to i, so the holder must
     * not be kept between calls.
     */
    fun j(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        val frameInfo = a as FilterDialogShowListener
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return i(frameInfo)
    }

    /**
     * Releases the TypedArray; e through h must not be called afterwards.
     */
    fun l() {
        (b as TypedArray).recycle()
    }

    /**
     * Mirrors b(): it marks the instance released, resets it with b, and returns whether pool c
     * accepted it.
     */
    fun m(instance: Any?): Boolean {
        if (instance is FragmentStateProvider) {
            instance.getState().isReleased = true
        }
        (b as PoolResetter).reset(instance)
        return (c as ObjectPool).release(instance)
    }

    /**
     * Builds a per-event context that keeps a's backend name and extras but takes the event's own
     * priority, wraps the payload bytes with encoding b, and schedules a DeferredMapTask on the
     * store runtime's executor.
     */
    fun n(event: Event) {
        val callback = TaggedCallback(21)
        val transportContext = a as TransportContext
        val encoding = b as Encoding
        val transport = c as FilterAdapterListener
        val builder = TransportContext.builder()
        builder.o(transportContext.backendName)
        // An event without a priority fails before anything is scheduled.
        val priority = event.priority ?: throw NullPointerException("Null priority")
        builder.c = priority
        builder.b = transportContext.extras
        val eventContext = builder.c()
        val eventBuilder = EventBuilder()
        eventBuilder.metadata = HashMap()
        // Wall-clock and uptime timestamps come from the transport's two clocks.
        eventBuilder.eventMillis = transport.eventClock.getTime()
        eventBuilder.uptimeMillis = transport.uptimeClock.getTime()
        eventBuilder.transportName = "FCM_CLIENT_EVENT_LOGGING"
        eventBuilder.payload = EventPayload(encoding, event.payload.toByteArray())
        eventBuilder.code = null
        val transportEvent = eventBuilder.build()
        val storeRuntime = transport.scheduler as StoreRuntime
        val task = DeferredMapTask(storeRuntime, eventContext, callback, transportEvent, 1)
        storeRuntime.executor.execute(task)
    }

    /**
     * Rejects a null name here, before the build step in c runs.
     */
    fun o(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        a = backendName
    }

    // Removes the pending entry and cancels its scheduled future.
    override fun onComplete(task: Task<*>) {
        val registry = a as TaskRegistry
        val key = b as String?
        val future = c as ScheduledFuture<*>
        // Removal happens under the map's own lock; cancel(false) lets a future that is already
        // running finish.
        synchronized(registry.pendingTasks) {
            registry.pendingTasks.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Returns a session only when payment_method_preference is an object whose "object" field
     * equals "payment_method_preference"; any other input gives null.
     */
    @Throws(JSONException::class)
    override fun parse(json: JSONObject): JsonModel? {
        val preferenceObject = json.optJSONObject("payment_method_preference")
        val preference = android.support.v4.media.a_2.M(
            if (preferenceObject != null) android.support.v4.media.a_2.J(preferenceObject) else null
        )
        val objectType = android.support.v4.media.a_2.R("object", preference)
        if (preference != null && "payment_method_preference" == objectType) {
            val countryCode = preference.optString("country_code")
            val unactivatedArray = json.optJSONArray("unactivated_payment_method_types")
            // Starts empty and also serves as the fallback for unactivated types; it is filled
            // from the link funding sources only once an intent parses.
            var linkFundingSources: List<String> = emptyList()
            val unactivatedTypes: List<String> = if (unactivatedArray != null) {
                (0 until unactivatedArray.length()).map { unactivatedArray.getString(it) }
            } else {
                linkFundingSources
            }
            // Locale.ROOT makes "CARD" become "card" on every device, whatever the device locale.
            val lowercasedTypes = unactivatedTypes.map { it.lowercase(Locale.ROOT) }
            val specsArray = json.optJSONArray("payment_method_specs")
            val paymentMethodSpecs = specsArray?.toString()
            val linkSettings = json.optJSONObject("link_settings")
            val fundingSourcesArray = if (linkSettings != null) {
                linkSettings.optJSONArray("link_funding_sources")
            } else {
                null
            }
            val orderedTypes = preference.optJSONArray("ordered_payment_method_types")
            val sessionId = json.optString("session_id")
            val params = a as ElementsSessionParams
            // The sub-object is chosen by params.type; a missing one starts empty, so the merged
            // fields below still reach the parser.
            var intentObject = preference.optJSONObject(params.type)
            if (intentObject == null) {
                intentObject = JSONObject()
            }
            if (orderedTypes != null) {
                intentObject.put("payment_method_types", orderedTypes)
            }
            intentObject.put("unactivated_payment_method_types", lowercasedTypes)
            // With org.json, putting a null value removes the key, so no link_funding_sources
            // entry appears when link settings lack it.
            intentObject.put("link_funding_sources", fundingSourcesArray)
            intentObject.put("country_code", countryCode)
            // The params subtype picks the parser, deferred params branch on their mode, and any
            // unmatched type throws.
            val intent: IntentModel? = when (params) {
                is PaymentIntentParams -> TaggedDelegate(28).parse(intentObject)
                is SetupIntentParams -> n_2(9).r(intentObject)
                is DeferredIntentParams -> {
                    val mode = params.intentConfiguration.mode
                    val isPayment = mode is PaymentMode
                    val provider = c as ValueProvider?
                    val identifier = b as String?
                    if (isPayment) {
                        IntentJsonParser(sessionId, mode as PaymentMode, identifier, provider).parsePaymentIntent(intentObject)
                    } else {
                        if (mode !is SetupMode) {
                            throw UnmatchedBranchException(11)
                        }
                        IntentJsonParser(sessionId, mode, identifier, provider).parseSetupIntent(intentObject)
                    }
                }
                else -> throw UnmatchedBranchException(11)
            }
            val merchantCountry = json.optString("merchant_country")
            // A null intent drops the whole session, and the method returns null.
            if (intent != null) {
                if (fundingSourcesArray != null) {
                    linkFundingSources = (0 until fundingSourcesArray.length()).map { fundingSourcesArray.getString(it) }
                }
                val settings = LinkSettings(linkFundingSources)
                return ElementsSession(settings, paymentMethodSpecs, intent, merchantCountry)
            }
        }
        return null
    }

    companion object {
        @JvmField
        var d: a_2? = null

        /**
         * Obtains the styled attributes for set and wraps them with context; the caller must call
         * l when finished.
         */
        @JvmStatic
        fun k(defStyleAttr: Int, defStyleRes: Int, context: Context, set: AttributeSet?, attrs: IntArray): a_2 {
            return a_2(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
        }
    }
}
