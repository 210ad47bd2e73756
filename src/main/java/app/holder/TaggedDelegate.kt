/*
 * TaggedDelegate is one class whose integer kind and untyped payload decide which of many
 * unrelated callbacks an instance serves: a wallet readiness binder call, releasable storage,
 * content info building, pager paging, menu and window-inset callbacks, EnumMap construction,
 * parcel and text-unit encoding, canvas transforms, ACS data parsing and payment intent JSON
 * parsing. The constructors pick the payload, either directly or through the companion helpers
 * initial and withContext. Most methods cast payload to the one type they need, so calling a
 * method on an instance built for another kind fails with a cast error. Only toString reads kind
 * after construction.
 */
package app.holder

import accessibility.ViewCommand
import acs.AcsDetails
import actionbar.ToolbarActionBarImpl
import actionresults.ActionResult
import android.content.ClipData
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.StatFs
import android.support.v4.media.a_2
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import branching.UnmatchedBranchException
import com.amap.api.col._3l.H2_2
import com.google.android.gms.common.api.Status
import com.google.android.material.appbar.AppBarLayout
import com.stripe.android.model.StripeIntent
import contentcompat.ContentInfoApi
import defaults.DefaultHolder
import errorreporting.ErrorReporter
import functiontypes.ObserverFunction
import geometry.PackedOffset
import geometry.PackedSize
import gmsapi.RemoteOperation
import gmsstatus.StatusExceptions
import gmstasks.TaskSource
import httpclient.Client
import httpclient.ClientBuilder
import httpclient.DiskCache
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.text.ParseException
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import jsonerrors.JsonSetupException
import jsonutil.JsonObjectParser
import jwk.EllipticKey
import keyerrors.KeyConversionException
import kotlin.jvm.internal.Lambda
import menubuilder.MenuCallback
import menubuilder.MenuModel
import modelparsing.JsonArrays
import modelparsing.ModelJsonParser
import org.json.JSONException
import org.json.JSONObject
import pager.PagerAccessibility
import paymentmodel.ActionRegistration
import paymentmodel.AddressData
import paymentmodel.CancellationReasonType
import paymentmodel.CaptureMethodType
import paymentmodel.ConfirmationMethodType
import paymentmodel.DefaultNextAction
import paymentmodel.NextActionData
import paymentmodel.PaymentErrorData
import paymentmodel.PaymentErrorType
import paymentmodel.PaymentIntentData
import paymentmodel.PostConfirmAction
import paymentmodel.PostConfirmActionRepository
import paymentmodel.ResolvedNextAction
import paymentmodel.ShippingData
import paymentmodel.SkippedNextAction
import paymentparsing.PaymentMethodJson
import reflection.InstanceFactory
import requesttree.HostFragment
import requesttree.RequestTreeNode
import requesttree.SupportHostFragment
import rxdisposable.Releasable
import rxfunctions.ItemConsumer
import rxinternal.ReleasableRefs
import snapshots.SnapshotRegistry
import statestore.StateStore
import textunits.TextUnitBits
import textunits.TextUnitTypeBits
import threading.WorkerThreadFactory
import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import walletrequest.ReadyToPayRequest
import walletservice.ParcelWriter
import walletservice.ReadyToPayCallback
import walletservice.WalletClient
import walletservice.WalletService

/** Multi-purpose callback holder; [kind] selects which behaviour an instance backs. */
class TaggedDelegate(
    @JvmField val kind: Int,
    @JvmField var payload: Any?,
) : ItemConsumer, RequestTreeNode, InstanceFactory, ViewCommand, RemoteOperation, InsetsListener, MenuCallback,
    ModelJsonParser, ContentBuilder {

    constructor(kind: Int, toggle: Boolean) : this(kind, null)

    /**
     * Kind 11 stores the observer so that dispose can later remove it from the snapshot registry.
     */
    constructor(observer: ObserverFunction) : this(11, observer as Lambda<*>)

    /**
     * The payload comes from initial: kind 6 gets a LinkedHashSet, 23 a StateStore, 24 the shared
     * default value, 28 the repository instance, and any other kind an empty SparseArray with
     * capacity 10.
     */
    constructor(kind: Int) : this(kind, initial(kind))

    /**
     * Kind 22 holds a ConnectivityManager; every other kind holds an HTTP client with a disk cache
     * sized by withContext.
     */
    constructor(context: Context, kind: Int) : this(kind, withContext(context, kind))

    /**
     * With no core threads, no thread limit, a 60 second idle timeout and a SynchronousQueue, each
     * submitted task goes straight to an idle thread or to a newly started one, and idle threads
     * exit after a minute.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        2,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    )

    /**
     * Kind 29 holds a ContentInfo builder that build, setLinkUri, setFlags and setExtras all write
     * to or read from.
     */
    constructor(data: ClipData, source: Int) : this(29, ContentInfoApi.newBuilder(data, source))

    /**
     * Sends the ReadyToPayRequest held in payload to the wallet service over a binder; the answer
     * is not returned here but arrives later through the callback, which completes the given task
     * source.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val request = payload as ReadyToPayRequest?
        val walletClient = client as WalletClient
        val taskSource = completionSource as TaskSource?
        val callback = ReadyToPayCallback(taskSource, 0)
        try {
            val service = walletClient.service() as WalletService
            val extras = walletClient.requestExtras()
            // Parcel order matters: the service reads the interface token, request, extras and
            // callback binder in exactly this sequence.
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(service.descriptor)
            ParcelWriter.writeParcelable(parcel, request)
            ParcelWriter.writeParcelable(parcel, extras)
            parcel.writeStrongBinder(callback)
            try {
                // Transaction code 14 is sent with flag 1, the one-way binder flag, so there is no
                // reply parcel and the call does not wait for the service.
                service.remote.transact(14, parcel, null, 1)
            } finally {
                // Recycling in finally returns the pooled parcel even when transact throws.
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // A failed binder call would otherwise leave the task pending forever, so the failure
            // is turned into an exception and set on the callback's task source.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
            val status = Status.e
            Bundle.EMPTY
            val exception = StatusExceptions.fromStatus(status)
            callback.taskSource.setException(exception)
        }
    }

    /**
     * Kind used with a ReleasableHolder payload: each received releasable is handed to
     * ReleasableRefs together with that holder.
     */
    override fun accept(value: Any?) {
        val releasable = value as Releasable?
        val holder = payload as ReleasableHolder
        ReleasableRefs.set(holder, releasable)
    }

    /**
     * Builds the ContentInfo from the builder in payload and wraps it so callers receive a
     * ContentPayload.
     */
    override fun build(): ContentPayload =
        ContentPayload(ContentInfoWrapper((payload as ContentInfo.Builder).build()))

    /**
     * Returning false reports the item as not handled, leaving it to other handlers.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean = false

    /**
     * Reads the current page from the view argument but pages the pager held in payload, moving
     * one page back with animation; for example currentItem 3 gives index 2. The move happens only
     * when pager.r is true, yet true is returned either way.
     */
    override fun perform(view: View): Boolean {
        val index = (view as ViewPager2).currentItem - 1
        val pager = (payload as PagerAccessibility).pager as ViewPager2
        if (pager.r) {
            pager.c(index, true)
        }
        return true
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(payload as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(payload as ContentInfo.Builder, flags)
    }

    /**
     * Removing under SnapshotRegistry.lock keeps this removal from interleaving with other code
     * that uses the observer list under the same lock.
     */
    fun dispose() {
        val observer = payload as Lambda<*>?
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers.remove(observer)
        }
    }

    fun encodeByte(value: Byte) {
        (payload as Parcel).writeByte(value)
    }

    /**
     * While the overflow menu is showing, the window callback is told the panel closed; otherwise
     * it is asked to prepare panel 0 and is told the menu opened only if it agrees.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val actionBar = payload as ToolbarActionBarImpl
        val overflowShowing = actionBar.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback = actionBar.windowCallback
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    fun encodeFloat(value: Float) {
        (payload as Parcel).writeFloat(value)
    }

    /**
     * Stores the insets on the app bar only when it fits system windows, otherwise stores null,
     * and touches it only when the stored value changes so repeated identical dispatches cause no
     * relayout.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val appBar = payload as AppBarLayout
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        if (!Objects.equals(appBar.g, newInsets)) {
            appBar.g = newInsets
            // The bar is set to draw only when x is set and there is a positive top inset.
            appBar.setWillNotDraw(!(appBar.x != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        // The insets are passed on unchanged, so nothing is consumed for views further down.
        return insets
    }

    /**
     * Creates an empty EnumMap for a declared map type; for EnumMap<Color, String> the first type
     * argument Color.class becomes the key class.
     */
    override fun construct(): Any {
        val mapType = payload as Type
        if (mapType !is ParameterizedType) {
            // A raw EnumMap type has no type argument to take the key class from, so it is
            // rejected with code 6.
            throw JsonSetupException("Invalid EnumMap type: " + mapType.toString(), 6)
        }
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonSetupException("Invalid EnumMap type: " + mapType.toString(), 6)
        }
        // The enum type argument is erased at runtime, so any enum class can stand in for it here.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    /** Writes a packed text unit as a type byte (0 unspecified, 1 sp, 2 em) followed by its value. */
    fun encodeTextUnit(packed: Long) {
        // The packed type is compared against the constants for unspecified, sp and em; an
        // unspecified unit is written as a single byte with no value after it.
        val type = TextUnitBits.rawType(packed)
        val isUnspecified = TextUnitTypeBits.isSame(type, 0L)
        var typeCode = 0
        if (!isUnspecified) {
            if (TextUnitTypeBits.isSame(type, 4294967296L)) {
                typeCode = 1
            } else if (TextUnitTypeBits.isSame(type, 8589934592L)) {
                typeCode = 2
            }
        }
        encodeByte(typeCode.toByte())
        if (!TextUnitTypeBits.isSame(TextUnitBits.rawType(packed), 0L)) {
            encodeFloat(TextUnitBits.rawValue(packed))
        }
    }

    /**
     * Shrinks the drawing size by the horizontal and vertical insets and moves the canvas origin
     * to the inner top-left corner; for size 100 by 80, inset(10, 5, 20, 15) gives 70 by 60 with a
     * translation of (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = payload as H2_2
        val canvas = drawContext.r()
        val newSize = a_2.j(
            PackedSize.width(drawContext.u()) - (right + left),
            PackedSize.height(drawContext.u()) - (bottom + top)
        )
        // Written as negated comparisons so a NaN dimension also fails; the check runs before the
        // size or canvas is changed, so a rejected call leaves both untouched.
        if (!(PackedSize.width(newSize) >= 0.0f) || !(PackedSize.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.y(newSize)
        canvas.translate(left, top)
    }

    /**
     * Re-parses the JSON text into a map and builds the ACS details from the URL and both
     * ephemeral keys; any failure is reported to the ErrorReporter in payload with the input
     * attached, and the original error is then rethrown by getOrThrow.
     */
    fun parseAcsData(payloadJson: JSONObject): AcsDetails {
        val result = runCatching {
            val parsed = JsonObjectParser.parse(-1, payloadJson.toString())
            val fields = parsed.toMap()
            AcsDetails(
                fields["acsURL"].toString(),
                parseEphemeralPublicKey(fields["acsEphemPubKey"]),
                parseEphemeralPublicKey(fields["sdkEphemPubKey"])
            )
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val exception = IllegalArgumentException("Failed to parse ACS data: $payloadJson", error)
            (payload as ErrorReporter).reportError(exception)
        }
        return result.getOrThrow()
    }

    @Throws(JSONException::class)
    override fun parse(json: JSONObject): PaymentIntentData? {
        if ("payment_intent" != a_2.R("object", json)) {
            return null
        }
        val id = a_2.R("id", json)
        val typesArray = json.optJSONArray("payment_method_types")
        // A missing payment_method_types array yields an empty list rather than null.
        val paymentMethodTypes: List<String> = if (typesArray != null) {
            (0 until typesArray.length()).map { typesArray.getString(it) }
        } else {
            emptyList()
        }
        // Amount is null only when the key is absent, so a present zero stays 0 instead of reading
        // as missing.
        val amount: Long? = if (!json.has("amount")) null else json.optLong("amount")
        val canceledAt = json.optLong("canceled_at")
        val cancellationReasonCode = a_2.R("cancellation_reason", json)
        // Codes matching no enum entry give null here, while capture and confirmation methods fall
        // back to Automatic.
        val cancellationReason = CancellationReasonType.values().firstOrNull { it.code == cancellationReasonCode }
        val captureMethodCode = a_2.R("capture_method", json)
        val captureMethod = CaptureMethodType.values().firstOrNull { it.code == captureMethodCode }
            ?: CaptureMethodType.Automatic
        val clientSecret = a_2.R("client_secret", json)
        val confirmationMethodCode = a_2.R("confirmation_method", json)
        val confirmationMethod = ConfirmationMethodType.values().firstOrNull { it.code == confirmationMethodCode }
            ?: ConfirmationMethodType.Automatic
        val created = json.optLong("created")
        val currency = a_2.Q(json)
        val description = a_2.R("description", json)
        // Live mode is false when the key is absent or holds no boolean.
        val isLiveMode = json.has("livemode") && json.optBoolean("livemode", false)
        val paymentMethodJson = json.optJSONObject("payment_method")
        val paymentMethod = if (paymentMethodJson != null) PaymentMethodJson.parse(paymentMethodJson) else null
        var paymentMethodId = a_2.R("payment_method", json)
        // When payment_method is an expanded object, its parsed id replaces the other
        // payment_method value; otherwise that value is kept.
        if (paymentMethod != null) {
            paymentMethodId = null
        }
        if (paymentMethodId == null) {
            paymentMethodId = paymentMethod?.id
        }
        val receiptEmail = a_2.R("receipt_email", json)
        val statusCode = a_2.R("status", json)
        val status = StripeIntent.Status.values().firstOrNull { it.code == statusCode }
        val paymentMethodOptionsJson = json.optJSONObject("payment_method_options")
        // Payment method options are kept as raw JSON text, not parsed.
        val paymentMethodOptions = paymentMethodOptionsJson?.toString()
        val usageCode = a_2.R("setup_future_usage", json)
        val setupFutureUsage = StripeIntent.Usage.values().firstOrNull { it.code == usageCode }

        // Each field of last_payment_error is optional, and an unknown error type code gives a
        // null type.
        val errorJson = json.optJSONObject("last_payment_error")
        val lastPaymentError: PaymentErrorData? = if (errorJson != null) {
            val charge = a_2.R("charge", errorJson)
            val code = a_2.R("code", errorJson)
            val declineCode = a_2.R("decline_code", errorJson)
            val docUrl = a_2.R("doc_url", errorJson)
            val message = a_2.R("message", errorJson)
            val param = a_2.R("param", errorJson)
            val errorPaymentMethodJson = errorJson.optJSONObject("payment_method")
            val errorPaymentMethod =
                if (errorPaymentMethodJson != null) PaymentMethodJson.parse(errorPaymentMethodJson) else null
            val errorTypeCode = a_2.R("type", errorJson)
            val errorType = PaymentErrorType.values().firstOrNull { it.code == errorTypeCode }
            PaymentErrorData(charge, code, declineCode, docUrl, message, param, errorPaymentMethod, errorType)
        } else {
            null
        }

        val shippingJson = json.optJSONObject("shipping")
        val shipping: ShippingData? = if (shippingJson != null) {
            val addressJson = shippingJson.optJSONObject("address")
            val address = if (addressJson != null) {
                val city = a_2.R("city", addressJson)
                val country = a_2.R("country", addressJson)
                val line1 = a_2.R("line1", addressJson)
                val line2 = a_2.R("line2", addressJson)
                val postalCode = a_2.R("postal_code", addressJson)
                val state = a_2.R("state", addressJson)
                AddressData(city, country, line1, line2, postalCode, state)
            } else {
                // Shipping without an address still gets an AddressData, with every field null.
                AddressData(null, null, null, null, null, null)
            }
            val carrier = a_2.R("carrier", shippingJson)
            val name = a_2.R("name", shippingJson)
            val phone = a_2.R("phone", shippingJson)
            val trackingNumber = a_2.R("tracking_number", shippingJson)
            ShippingData(address, carrier, name, phone, trackingNumber)
        } else {
            null
        }

        val nextActionJson = json.optJSONObject("next_action")
        val nextAction: NextActionData? = if (nextActionJson != null) {
            // The registration is looked up by the parsed payment method's type code, which is
            // null when no expanded payment method was present.
            val typeCode = paymentMethod?.typeCode
            val repository = payload as PostConfirmActionRepository
            val registration = repository.registrations[typeCode] as ActionRegistration?
            // Picks the action registered for this payment method type and the intent's status.
            val action: PostConfirmAction? = if (registration != null) {
                (registration.actionsByStatus as Map<*, *>)
                    .filter { it.key == status }
                    .values
                    .map { it as PostConfirmAction }
                    .firstOrNull()
            } else {
                null
            }
            // With no registration or no action for this status, the result is the default case.
            val result: ActionResult = if (action != null) {
                action.resolve(json)
            } else {
                DefaultNextAction.INSTANCE
            }
            // A resolved action supplies the next action, a skipped one gives null, and the
            // default case hands the raw next_action object to U; any other result type throws
            // with code 11.
            when (result) {
                is ResolvedNextAction -> result.nextAction
                is SkippedNextAction -> null
                is DefaultNextAction -> android.support.v4.media.session.a_2.U(nextActionJson)
                else -> throw UnmatchedBranchException(11)
            }
        } else {
            null
        }

        val unactivatedPaymentMethods = JsonArrays.toStringList(json.optJSONArray("unactivated_payment_method_types"))
        val linkFundingSources = JsonArrays.toStringList(json.optJSONArray("link_funding_sources"))
            .map { it.lowercase(Locale.ROOT) }
        val countryCode = a_2.R("country_code", json)
        return PaymentIntentData(
            id, paymentMethodTypes, amount, canceledAt, cancellationReason, captureMethod, clientSecret,
            confirmationMethod, countryCode, created, currency, description, isLiveMode, paymentMethod,
            paymentMethodId, receiptEmail, status, setupFutureUsage, lastPaymentError, shipping,
            unactivatedPaymentMethods, linkFundingSources, nextAction, paymentMethodOptions
        )
    }

    /**
     * Moves the origin to the pivot, applies the transform there and moves back, so the transform
     * is centred on the pivot; for pivot (50, 20) the canvas translates by (50, 20), applies, then
     * by (-50, -20).
     */
    fun transformAroundPivot(pivot: Long) {
        val canvas = (payload as H2_2).r()
        canvas.translate(PackedOffset.x(pivot), PackedOffset.y(pivot))
        canvas.applyAtPivot()
        canvas.translate(-PackedOffset.x(pivot), -PackedOffset.y(pivot))
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(payload as ContentInfo.Builder, extras)
    }

    /**
     * Kinds 3 and 4 hold a host fragment and include it in the text; all other kinds use the
     * default form.
     */
    override fun toString(): String = when (kind) {
        3 -> super.toString() + "{fragment=" + (payload as HostFragment?) + "}"
        4 -> super.toString() + "{fragment=" + (payload as SupportHostFragment?) + "}"
        else -> super.toString()
    }

    companion object {
        private fun initial(kind: Int): Any? = when (kind) {
            6 -> LinkedHashSet<Any?>()
            23 -> StateStore()
            24 -> DefaultHolder.defaultValue
            28 -> PostConfirmActionRepository.instance
            else -> SparseArray<Any?>(10)
        }

        private fun withContext(context: Context, kind: Int): Any? = when (kind) {
            22 -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            else -> {
                // The cache directory is created on first use under the application cache dir.
                com.squareup.picasso.L_2.a
                val file = File(context.applicationContext.cacheDir, "picasso-cache")
                if (!file.exists()) {
                    file.mkdirs()
                }

                // The cache takes 2% of the directory's volume, clamped between 5 MiB and 50 MiB:
                // a 16 GiB volume gives about 328 MiB, capped to 50 MiB, and a 128 MiB volume
                // gives about 2.6 MiB, raised to 5 MiB.
                val defaultSize = 5 * 1024 * 1024L
                val size = try {
                    val totalBytes: Long = StatFs(file.absolutePath).run { blockCountLong * blockSizeLong }
                    totalBytes / 50L
                } catch (unused: IllegalArgumentException) {
                    defaultSize
                }

                val builder = ClientBuilder()
                builder.cache = DiskCache(file, maxOf(minOf(size, 50 * 1024 * 1024L), defaultSize))
                Client(builder)
            }
        }

        @JvmStatic
        @Throws(ParseException::class, KeyConversionException::class)
        fun parseEphemeralPublicKey(ephemeralKey: Any?): ECPublicKey {
            val key: EllipticKey = if (ephemeralKey is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                EllipticKey.parse(ephemeralKey as Map<String, Any>)
            } else {
                val text = ephemeralKey?.toString() ?: ""
                EllipticKey.supportedCurves
                EllipticKey.parse(JsonObjectParser.parse(-1, text))
            }
            val curve = key.curve
            val spec = curve.toParameterSpec()
                ?: throw KeyConversionException("Couldn't get EC parameter spec for curve $curve")
            // The key's x and y coordinates form the public point on the curve's parameters.
            val point = ECPoint(key.x.toBigInteger(), key.y.toBigInteger())
            val keySpec = ECPublicKeySpec(point, spec)
            return try {
                KeyFactory.getInstance("EC").generatePublic(keySpec) as ECPublicKey
            } catch (e: NoSuchAlgorithmException) {
                throw KeyConversionException(e.message, e)
            } catch (e: InvalidKeySpecException) {
                throw KeyConversionException(e.message, e)
            }
        }
    }
}
