/*
 * Wraps one untyped value and exposes many unrelated operations, each of which casts that value to
 * the type it needs, so a holder only works for the members that match what its constructor
 * stored. The secondary constructors choose the stored object: a copied byte array, a view or
 * insets-controller wrapper, an empty set, a memory cache, or an empty list of pointer nodes. The
 * same value then serves as menu and presenter callbacks, font and task-completion listeners,
 * child-node traversal over the list, request building and forwarding through a StateManager,
 * header checks against a set, and bitmap caching. Calling a member on a holder of the wrong kind
 * throws a ClassCastException at its first cast.
 */
package app.view.util

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo
import app.api.Identifiers
import app.api.ParamsRequest
import app.api.StateManager
import app.cache.MemoryCache
import app.card.PostalCodeConfig
import app.card.TextChangeListener
import app.collection.IntervalList
import app.data.FieldRecord
import app.event.InternalEvent
import app.font.FontCallback
import app.header.HeaderParams
import app.holder.MultiHolder
import app.input.PointerNode
import app.layout.Coordinates
import app.layout.Nodes
import app.menu.MenuCallback
import app.menu.MenuModel
import app.menu.SubMenuModel
import app.model.ConfigKey
import app.model.ErrorLogger
import app.model.LookupKey
import app.model.RequestParams
import app.model.ResponseModel
import app.model.SubmitParams
import app.navigation.NavigationArguments
import app.tasks.CompleteListener
import app.text.TypefaceTarget
import app.widget.ActionPresenter
import app.widget.PresenterCallback
import com.google.android.gms.tasks.Task
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PostalCodeEditText
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * Holds a single value whose type depends on the constructor used; each member below
 * treats that value as the type it needs.
 */
open class ObjectHolder(@JvmField var value: Any?) :
    MenuCallback,
    PresenterCallback,
    FontCallback,
    TextChangeListener,
    CompleteListener {

    constructor() : this(null as Any?)

    /**
     * The array is copied, so later changes to the caller's array do not reach the held value.
     */
    constructor(bs: ByteArray) : this(bs.copyOf() as Any)

    /**
     * WindowInsetsController exists only from API 30, so older devices get a MultiHolder instead
     * of a ViewCompat.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            ViewCompat(29, view).also { it.view = view }
        } else {
            MultiHolder(29, view)
        }
    )

    constructor(e: WindowInsetsController) : this(ViewCompat(29, null).also {
        it.controller = e
    })

    // The kind selects which value is created.
    constructor(kind: Int) : this(
        when (kind) {
            18 -> Collections.emptySet<Any>()
            19 -> {
                // An eighth of the maximum heap, in kilobytes
                val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
                // Worked example: a 256 MB maximum heap gives 268435456 / 1024 = 262144 KB, and
                // 262144 / 8 = 32768 as the cache size.
                MemoryCache(cacheSize, 2)
            }
            21 -> null
            else -> {
                // Any kind other than 18, 19 or 21 gives an empty list whose backing array already
                // has room for 16 nodes; size 0 marks every slot unused.
                val t = arrayOfNulls<PointerNode>(16)
                IntervalList().apply {
                    @Suppress("UNCHECKED_CAST")
                    content = t as Array<Any?>
                    size = 0
                }
            }
        }
    )

    override fun onTextChanged(text: String) {
        val widget = value as CardMultilineWidget
        if ((widget.q || widget.usZipCodeRequired) && widget.a) {
            val postalCode = widget.postalCodeEditText
            if ((postalCode.config != PostalCodeConfig.US
                        || !PostalCodeEditText.x.matcher(postalCode.fieldText).matches())
                && postalCode.config == PostalCodeConfig.Global
            ) {
                postalCode.fieldText.length
            }
        }
    }

    /**
     * For a submenu, the whole menu tree above it is closed before the presenter's callback, if
     * any, hears of the close.
     */
    override fun onCloseMenu(menu: MenuModel, closeAll: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (value as ActionPresenter).callback
        callback?.onCloseMenu(menu, closeAll)
    }

    override fun onTypefaceLoaded(typeface: Typeface) {
        val target = value as TypefaceTarget
        if (target.applyTypeface(typeface)) {
            target.refresh(false)
        }
    }

    /**
     * Passes the call to every child node; returns true if any of them returned true.
     */
    fun updateChildren(
        map: LinkedHashMap<Any?, Any?>,
        parentCoordinates: Coordinates,
        event: InternalEvent,
        inBounds: Boolean
    ): Boolean {
        // The value must be the IntervalList built by the default branch of the kind constructor.
        val children = value as IntervalList
        val size = children.size
        var changed = false
        // With no children the loop is skipped and false is returned.
        if (size > 0) {
            val content = children.content
            var i = 0
            do {
                // The update call comes before the "||", so every child is updated even after an
                // earlier one has returned true; reversing the operands would skip the rest.
                changed = (content[i] as PointerNode).update(map, parentCoordinates, event, inBounds) || changed
            } while (++i < size)
        }
        return changed
    }

    fun removeFinished(event: InternalEvent) {
        val children = value as IntervalList
        // Walking from the last index down means a removal only shifts entries that have already
        // been checked.
        for (i in children.size - 1 downTo 0) {
            if ((children.content[i] as PointerNode).state.isFinished()) {
                children.removeAt(i)
            }
        }
    }

    /**
     * Fields d, f, g and k must be non-null strings, or the casts throw; missing identifiers
     * become empty strings.
     */
    fun createParamsRequest(identifiers: Identifiers?): ParamsRequest {
        val record = value as FieldRecord
        val attributeParams = mapOf(
            "c" to mapOf("v" to Locale.getDefault().toString()),
            "d" to mapOf("v" to record.attributeD as String),
            "f" to mapOf("v" to record.attributeF as String),
            "g" to mapOf("v" to record.attributeG as String)
        )
        val deviceParams = mapOf(
            "d" to (identifiers?.paramD ?: ""),
            "e" to (identifiers?.paramE ?: ""),
            "k" to record.attributeK as String,
            "o" to Build.VERSION.RELEASE,
            "p" to Build.VERSION.SDK_INT,
            "q" to Build.MANUFACTURER,
            "r" to Build.BRAND,
            "s" to Build.MODEL,
            "t" to Build.TAGS
        )
        // The "l" entry is added to the device map only when attributeL is non-null.
        val extraParams = (record.attributeL as String?)?.let { mapOf("l" to it) } ?: emptyMap()
        val params = mapOf(
            "v2" to 1,
            "tag" to "20.28.2",
            "src" to "android-sdk",
            "a" to attributeParams,
            "b" to deviceParams + extraParams
        )
        // With no identifiers the request id is an empty string.
        return ParamsRequest(identifiers?.requestId ?: "", params)
    }

    suspend fun submitRequest(
        rinitUrl: String,
        requestUrl: String,
        requestBody: String,
        dataTag: String,
        serverPublicKeyString: String,
        appAppVersion: Int?,
        marketplaceKeyId: String
    ) = (value as StateManager).submitRequest(
        SubmitParams(requestBody, ErrorLogger.Automatic, dataTag, serverPublicKeyString, appAppVersion, marketplaceKeyId),
        NavigationArguments(4, rinitUrl, requestUrl)
    )

    /**
     * Returns false without changes when asked to open the presenter's own menu; any other menu
     * must be a SubMenuModel, and its item id is recorded before the call is forwarded.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = value as ActionPresenter
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuModel).item.id
        val callback = presenter.callback
        // Without a callback, the open is reported as not handled.
        return callback?.onOpenSubMenu(menu) ?: false
    }

    /**
     * An invalid lookup type fails while the key is built and comes back as a failed Result, and
     * mapCatching also turns a failure from the StateManager call into a failed Result instead of
     * a throw.
     */
    suspend fun fetchLookup(
        rinitUrl: String,
        lookupType: String,
        timestamp: String,
        nonce: String,
        sKey: String
    ): Result<ResponseModel> = runCatching { LookupKey(lookupType) }.mapCatching { key ->
        (value as StateManager).fetchLookup(
            key.value,
            RequestParams(lookupType, timestamp, nonce),
            NavigationArguments(4, rinitUrl, sKey)
        ).getOrThrow()
    }

    /**
     * Same flow as fetchLookup, but with a ConfigKey and the StateManager's config call.
     */
    suspend fun fetchConfig(
        rinitUrl: String,
        configType: String,
        timestamp: String,
        nonce: String,
        sKey: String
    ): Result<ResponseModel> = runCatching { ConfigKey(configType) }.mapCatching { key ->
        (value as StateManager).fetchConfig(
            key.value,
            RequestParams(configType, timestamp, nonce),
            NavigationArguments(4, rinitUrl, sKey)
        ).getOrThrow()
    }

    /**
     * Returns true if every critical parameter of the header is "b64" or one of the held names.
     */
    fun acceptsCriticalParams(header: HeaderParams): Boolean {
        // A header with no critical list, or an empty one, is accepted.
        val critical = header.critical ?: return true
        for (name in critical) {
            // With the empty set from kind 18 as the value, only "b64" passes.
            if (Collections.singleton("b64").contains(name)
                || Collections.unmodifiableSet(value as Set<*>).contains(name)
            ) {
                continue
            }
            // The first name outside both sets rejects the whole header.
            return false
        }
        return true
    }

    /**
     * Worked example: the key "abc" has hash code 96354, so the bitmap is stored under "96354";
     * any other key with the same hash code maps to the same entry.
     */
    fun putBitmap(bitmap: Bitmap, key: String) {
        // Locking on the holder makes the check and the put a single step, so two threads cannot
        // both insert under the same key.
        synchronized(this) {
            // An existing entry is kept; only the first bitmap for a key is stored.
            if ((value as MemoryCache).get(key.hashCode().toString()) == null) {
                (value as MemoryCache).put(key.hashCode().toString(), bitmap)
            }
        }
    }

    /**
     * Removes and disposes children whose node is no longer attached, and cleans up the rest.
     */
    fun cleanUp() {
        // The index advances only when a child is kept, because removing a child moves the next
        // one into the same slot.
        var i = 0
        while (true) {
            val children = value as IntervalList
            if (i >= children.size) {
                return
            }
            val child = children.content[i] as PointerNode
            if (!Nodes.isAttached(child.node)) {
                // The child is taken out of the list before it is disposed.
                children.removeAt(i)
                child.dispose()
                continue
            }
            i++
            child.cleanUp()
        }
    }

    /**
     * Counts the latch down when the task completes, whether it succeeded or not, so a thread
     * waiting on the latch is released.
     */
    override fun onComplete(task: Task<*>) {
        (value as CountDownLatch).countDown()
    }

    companion object {
        /**
         * The heading flag is always false here; the selected flag is passed last, as obtain
         * expects.
         */
        @JvmStatic
        fun obtainCollectionItem(
            selected: Boolean,
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int
        ): ObjectHolder = ObjectHolder(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
        )
    }
}
