/*
 * Routes many unrelated callbacks through one class. Each constructor fixes a kind tag and fills
 * the untyped target, and most methods cast target to the type they expect, so calling a method on
 * a holder built for another role throws ClassCastException. Menu callbacks switch on kind.
 * scheduleOpen and cancelPending share the popup handler and use the menu as the message token.
 * toFormattedOffset and toRawOffset map offsets in opposite directions over the same mask pattern.
 * Image caching writes through a disk cache that is created lazily on first use.
 */
package app.payments

import actionbar.ToolbarMenuListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.v_2
import androidx.fragment.app.T_2
import bytes.ByteArrays
import app.diskcache.Editor
import cacheinit.DiskCacheInitializer
import cardhooks.CardHook
import cards.CategorizedItem
import cards.Region
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText
import connections.BackspaceKeyListener
import connections.MakePaymentClickListener
import connections.MapHeaderSixthClickListener
import connections.MapHeaderThirdClickListener
import crypto.CryptoException
import diskcache.CacheEntry
import diskcache.DiskCache
import encoding.IntBytes
import formatting.MaskFormatter
import app.misc.DataHolder
import images.ImageType
import inputhooks.InputHook
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min
import lazyinit.LazyUtils
import menuview.CascadingMenuInfo
import menuview.CascadingPopup
import menuview.MenuCallback
import menuview.MenuItemModel
import menuview.MenuModel
import menuwidget.AuthLogger
import navigation.NavigationArguments
import nodeinfo.NodeInfo
import offsets.OffsetMapper
import offsets.ReverseOffsetMapper
import overflow.OverflowException
import physics.FlingParameters
import randomness.SeededRandom
import repository.FinancialConnectionsRepository
import scrolling.DecayDefaults
import scrolling.FrictionDefaults
import security.CryptoProvider
import state.StateManager
import tasks.DeferredTask
import textstyle.TypefaceApplier
import textutil.EditTextWrapper
import units.DensityScale
import viewhelpers.MenuEntry
import app.view.util.ObjectHolder
import widgethooks.WidgetHook

/**
 * kind is set once by the chosen constructor and target holds the object the methods act on;
 * callers must pair each method with a holder whose target has the matching type.
 */
open class ActionHolder(val kind: Int, var target: Any?) : AuthLogger, MenuCallback, InputHook, WidgetHook, OffsetMapper, ReverseOffsetMapper, CardHook {

    constructor(text: EditText) : this(22, EditTextWrapper(text))

    /**
     * Kind 15 gets an ObjectHolder, kind 18 keeps a null target, and any other kind wraps this
     * holder in v_2.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            15 -> target = ObjectHolder(21)
            18 -> {
            }
            else -> target = v_2(this)
        }
    }

    /**
     * Kind 11: an array of count DataHolder(size) slots, read and written through getFloatAt and
     * setFloatAt.
     */
    constructor(count: Int, size: Int) : this(11, null) {
        target = Array(count) { DataHolder(size) }
    }

    /**
     * Kind 23: the physical coefficient scales with screen density; at density 2.0 it is 2 ×
     * 386.0878 × 160 × 0.84 ≈ 103780.
     */
    constructor(density: DensityScale) : this(23, null) {
        val friction = FrictionDefaults.value
        val parameters = FlingParameters(0)
        parameters.friction = friction
        val scale = density.density
        val inflection = DecayDefaults.value
        // 386.0878 in/s² is earth's gravity, 160 the baseline dpi
        parameters.physicalCoefficient = scale * 386.0878f * 160.0f * 0.84f
        target = parameters
    }

    /**
     * Both lookups always return null, so callers never receive a node.
     */
    fun findEmptyEntry(p0: Int): NodeInfo? {
        return null
    }
    fun findFreeSlot(p0: Int): NodeInfo? {
        return null
    }
    fun getFloatAt(
        p0: Int,
        p1: Int
    ): Float {
        // p0 selects the DataHolder row and p1 the column; the row's target must already hold an
        // Array<Float>, or the cast throws.
        return ((target as Array<DataHolder>)[p0].target as Array<Float>)[p1]
    }
    /**
     * Arguments come as row, value, column, unlike getFloatAt's row, column order.
     */
    fun setFloatAt(
        p0: Int,
        p1: Float,
        p2: Int
    ) {
        val ar = (target as Array<DataHolder>)
        val d = ar[p0]
        (d.target as Array<Float>)[p2] = p1
    }

    fun performAction(p0: Int, p1: Int, p2: Bundle?): Boolean {
        return false
    }

    override fun onItemSelected(
        p0: MenuModel,
        p1: MenuItem
    ): Boolean {
        // Kind 6 reaches the Toolbar through the ActionMenuView's A holder, kind 7 delegates to
        // the Toolbar's O listener, and any other kind uses the BottomNavigationView listener; a
        // missing listener yields false.
        return when (kind) {
            6 -> {
                val m =
                    (target as ActionMenuView).A
                if (m != null) {
                    val v = (m as ObjectHolder).value as Toolbar
                    val v1 = v.G
                    // The Toolbar's own G handler sees the item first; only if it declines does
                    // the action bar's window callback get it, with feature id 0.
                    val m1 = v1.onMenuItemSelected(p1) ||
                            (v.I?.let { (it as ToolbarMenuListener).actionBar.windowCallback.callback.onMenuItemSelected(0, p1) } ?: false)
                    m1
                } else
                    false
            }
            7 -> {
                val v = (target as Toolbar).O
                v?.onItemSelected(p0, p1) ?: false
            }
            else -> {
                val v =
                    (target as BottomNavigationView).
                        e
                if (v != null) {
                    !v.onNavigationItemSelected(p1)
                } else
                    false
            }
        }
    }

    override fun onMenuModeChange(p0: MenuModel) {
        when (kind) {
            6 -> {
                val m =
                    (target as ActionMenuView).v
                m?.onMenuModeChange(p0)

            }
            7 -> {
                val v = (target as Toolbar)
                val m = v.a.t
                // Providers in G hear of the mode change only when the a.t view is absent or its
                // overflow menu is not showing; O is notified in either case.
                if (m == null ||
                    !m.isOverflowMenuShowing()
                ) {
                    val set = v.G.providers as CopyOnWriteArrayList<MenuEntry>
                    set.forEach {
                        val v1: T_2 = it as T_2
                        v1.a.s(p0)
                    }
                }
                val bm = v.O
                bm?.onMenuModeChange(p0)
            }
            else -> {

            }
        }
    }

    private fun onPrepareMenu(p0: MenuModel) {
    }

    override  fun cancelPending(
        p0: MenuModel,
        p1: MenuItemModel
    ) {
        // Removing by the menu token drops only the DeferredTask that scheduleOpen posted for this
        // menu.
        val v0 = (target as CascadingPopup).handler
        v0.removeCallbacksAndMessages(p0)
    }

    override fun scheduleOpen(
        p0: MenuModel,
        p1: MenuItemModel
    ) {
        val v0 = (target as CascadingPopup).
                handler
        // A null token clears every pending open, so at most one delayed open is queued at a time.
        v0.removeCallbacksAndMessages(null)

        val list =
            (target as CascadingPopup).showingMenus
        // Only menus listed in showingMenus are handled; the entry after p0, or null when p0 is
        // last, is passed to the task.
        val v = list.indexOfFirst { (it as CascadingMenuInfo).menu === p0 }
        if (v == -1)
            return
        val idx = v + 1
        val nextEntry = if (idx < list.size) list[idx] as CascadingMenuInfo else null
        val r1 = DeferredTask(
            this,

            nextEntry,

            p1,

            p0,
            3
        )


        // Posting with p0 as the token, 200 ms past the current uptime, lets cancelPending(p0)
        // withdraw the open before it runs.
        val now = SystemClock.uptimeMillis() + 200


        (target as CascadingPopup).handler.postAtTime(r1, p0, now)

    }

    override fun onTypefaceChanged(p0: Typeface?) {
        val view = target as TypefaceApplier
        // recalculate(false) runs only when applyTypeface reports a change.
        if (view.applyTypeface(p0)) {
            view.recalculate(false)
        }
    }

    override fun updateCardBrand(p0: CategorizedItem?) {
        val view = target as CardNumberEditText
        // f(view) runs before the brand is set; a null item falls back to Region.Unknown.
        CardNumberEditText.f(view)
        val b = p0?.let { it.details.getBrand() } ?:
                Region.Unknown
        view.cardBrand = b
    }

    override fun onCvcChanged(p0: String) {
        val view = target as CardMultilineWidget
        // A CVC at the maximum length for p calls c() and moves focus to the postal code when a is
        // set; otherwise b() runs unless u is set. The CVC error display is cleared in both
        // branches.
        if (view.p.isMaxCvc(p0)) {
            view.c()
            if (view.a) {
                view.postalCodeEditText.requestFocus()
            }
        } else {
            if (!view.u) {
                view.b()
            }
        }
        view.cvcEditText.setShouldShowError(false)
    }

    /**
     * Maps a count of typed characters to a position in the masked text: realOff is the 1-based
     * position of each pattern character and spaceOff records it at the p0-th '#'. With pattern
     * "## ##" and p0 = 3 the third '#' is at position 4, so 4 is returned; with p0 = 5 only four
     * '#' exist, giving 5 - 4 + 6 = 7.
     */
    override fun toFormattedOffset(p0: Int): Int {
        val v = (target as MaskFormatter)
        val sc = v.mask.pattern

        var realOff = 0
        var currOff = 0
        var currMatchedHash = 0
        var spaceOff = -1

        // Zero typed characters map to offset zero without scanning the pattern.
        if (p0==0)
            return 0
        while (currOff < sc.length) {
            val currSymbol= sc[currOff]
            realOff++
            if (currSymbol == '#') {
                currMatchedHash++
                if (currMatchedHash == p0) {
                    spaceOff = realOff
                }
            }
            currOff++
        }


        val res = if (spaceOff == -1) {
            p0- currMatchedHash + (sc.length+1)
        } else {
            spaceOff
        }
        return res
    }

    override fun toRawOffset(p0: Int): Int {
        var x = 0

        if (p0==0)
            return 0

        val v = (target as MaskFormatter)
        val sc = v.mask.pattern

        // Subtracts the literal characters before p0, plus one more when p0 runs past the pattern.
        // With "## ##", p0 = 4 gives 4 - 1 = 3 and p0 = 7 gives 7 - (1 + 1) = 5, the inverse of
        // toFormattedOffset.
        x = sc.substring(0, min(p0,sc.length)).filter { it!='#' }.length
        x = p0-if (p0 > sc.length) x+1 else x
        return x
    }

    // Derives a 256-bit AES key from SHA-256 rounds over counter, key and other info
    @Throws(CryptoException::class)
    fun deriveKey(
        recipientPrivateKey: SecretKeySpec,
        encryptedKey: ByteArray,
        lookupKey: ByteArray,
        authenticationCode: ByteArray,
        cryptoEnvelope: ByteArray,
        paidKey: ByteArray
    ): SecretKeySpec {
        val secret = ByteArrays.concatArrays(encryptedKey, lookupKey, authenticationCode, cryptoEnvelope, paidKey)
        val encodedSharedSecret = ByteArrayOutputStream()
        // target must be an ObjectHolder; a null provider selects the default SHA-256
        // implementation, otherwise the given provider is used.
        val v = (target as ObjectHolder).value as CryptoProvider?
        val digest = try {
            if (v == null)
                MessageDigest.getInstance("SHA-256")
            else
                MessageDigest.getInstance("SHA-256", v)
        } catch (e: NoSuchAlgorithmException) {
            throw CryptoException(
                java.lang.StringBuilder().append("Couldn't get message digest for KDF: ")
                    .append(e.message).toString(), e
            )
        }

        var currIndex = 1
        while (true) {
            // digestLength times 8 must fit in an Int, otherwise OverflowException is thrown.
            val digestBits = digest.digestLength * 8L
            val bits = digestBits.toInt()
            if (bits.toLong() != digestBits) {
                throw OverflowException("Integer overflow")
            }
            // The loop runs ceil(256 / bits) rounds; for SHA-256 bits is 256 and (256 + 255) / 256
            // = 1, so only counter 1 is hashed and 32 bytes result.
            if (currIndex > (bits + 255) / bits) {
                break
            }
            // Each round hashes the counter bytes, the recipient key's encoded bytes and the
            // concatenated inputs; digest() resets the digest for the next round.
            digest.update(IntBytes.toBytes(currIndex))
            digest.update(recipientPrivateKey.encoded)
            if (secret != null) {
                digest.update(secret)
            }
            try {
                encodedSharedSecret.write(digest.digest())
                currIndex++
            } catch (e: IOException) {
                throw CryptoException(
                    java.lang.StringBuilder().append("Couldn't write derived key: ")
                        .append(e.message).toString(), e
                )
            }
        }

        val decodedSharedSecret = encodedSharedSecret.toByteArray()
        // Longer output is cut to its first 32 bytes before becoming the AES key.
        return if (decodedSharedSecret.size == 32)
            SecretKeySpec(decodedSharedSecret, "AES")
        else
            SecretKeySpec(ByteArrays.copyRange(0, 32, decodedSharedSecret), "AES")
    }

    suspend fun fetchBlocks(p0: MakePaymentClickListener): MakePaymentClickListener {
        // A page with no further results is returned unchanged, without any request.
        if (!p0.accountPage().hasMore)
            return p0
        val msgList = ArrayList<MapHeaderThirdClickListener>()
        msgList.addAll(p0.accountPage().items)
        // The last collected id is the cursor for the next request; the first page must not be
        // empty here, as last() throws on an empty list.
        var lastRef = msgList.last().id

        var msgsResponse = (target as FinancialConnectionsRepository).fetchAccounts(BackspaceKeyListener(p0.sessionKey, lastRef))
        msgList.addAll(msgsResponse.items)
        // Fetching stops once no more pages are reported or 100 items are collected; whole pages
        // are appended, so the total can exceed 100.
        while (msgsResponse.hasMore && msgList.size < 100) {
            lastRef = msgList.last().id
            msgsResponse = (target as FinancialConnectionsRepository).fetchAccounts(BackspaceKeyListener(p0.sessionKey, lastRef))
            msgList.addAll(msgsResponse.items)
        }

        // The merged page takes hasMore, link and totalCount from the final response, and its
        // count is the number of items collected.
        val newData = MapHeaderSixthClickListener(msgList, msgsResponse.hasMore, msgsResponse.link, msgList.size, msgsResponse.totalCount)
        // Only sessionKey, sessionId and liveMode carry over from p0; every other field becomes
        // null.
        return MakePaymentClickListener(p0.sessionKey, p0.sessionId, null , newData, p0.liveMode, null, null, null, null, null, null)
    }

    suspend fun requestData(
        p0: String,
        p1: String
    ): Result<Any?> {

        // p0 goes into the navigation arguments and p1 is passed straight to execute.
        val navArgs = NavigationArguments(6, p0, null)
        return (target as StateManager).execute(p1, navArgs, e9.w_2.a)

    }

    fun generateSeed(): ByteArray {
        val secureRandom = (target as ObjectHolder).value as SecureRandom
        // A SeededRandom fills 48 bytes through nextBytes; any other SecureRandom uses
        // generateSeed(48).
        if (secureRandom is SeededRandom) {
            val sec = ByteArray(48)
            secureRandom.nextBytes(sec)
            return sec
        } else
            return secureRandom.generateSeed(48)
    }

    companion object {
        @JvmStatic
        fun prefixLength(result: ByteArray?): ByteArray {
            // A null array is written as length 0 with no payload; otherwise the output is
            // IntBytes.toBytes of the size followed by the bytes.
            val res = result ?: ByteArray(0)
            return ByteArrays.concatArrays(IntBytes.toBytes(res.size), res)
        }

        @JvmStatic
        fun formatForUrl(url: String): Bitmap.CompressFormat =
            ImageType.values()
                .firstOrNull { format ->
                    format.suffixes.any { suffix -> url.endsWith(suffix, true) }
                }?.compressFormat ?: throw IllegalArgumentException("Unexpected image format: $url")

        @JvmStatic
        fun obtainCollectionInfo(
            a: Int,
            b: Int,
            c: Int
        ): ActionHolder {
            // Kind 1 wraps a CollectionInfo with a rows, b columns, a non-hierarchical layout and
            // selection mode c.
            return ActionHolder(1, AccessibilityNodeInfo.CollectionInfo.obtain(
                a,
                b,
                false,
                c
            ))
        }

    }

    constructor(view: StripeEditText) : this(19, view) {

    }
    constructor(ic: FinancialConnectionsRepository) : this(9, ic) {

    }

    fun removeLastCharacter() {
        val editText = target as StripeEditText
        // Null text is treated as empty.
        var currentText = if (editText.text != null) editText.text.toString() else ""

        // If the text has length greater than one
        if (currentText.length > 1) {
            currentText = currentText.substring(0, currentText.length - 1)
            editText.setText(currentText)
        }
        // Focus and an end-of-text cursor are applied even when nothing was trimmed, so a single
        // character stays in place.
        editText.requestFocus()
        editText.setSelection(editText.length())
    }



    /***
     * stripe images
     */

    constructor(context: Context) : this(16, null) {
        // Kind 16: the disk cache sits behind a Lazy, so it is created on the first access to
        // value in putImageToDiskCache.
        target = LazyUtils.create(DiskCacheInitializer(this, context, 10485760L, 1))
    }

    fun putImageToDiskCache(bitmap: Bitmap, url: String) {
            var editor: Editor? = null
            // The key is the url's hashCode, so urls with equal hash codes share one entry.
            val urlHash = url.hashCode().toString()
            val snapshot = try {
                ((target as Lazy<*>).value as DiskCache?)?.get(urlHash)
            } catch (e: IOException) {
                Log.e("stripe_image_disk_cache", "error reading from cache", e)
                null
            }
            // An existing entry is never overwritten: its snapshot is closed and the method
            // returns. A read failure is logged and treated as a miss.
            snapshot?.close()
            if (snapshot != null) {
                return
            }
            try {
                // A null cache or a null editor ends the method without writing anything.
                editor = ((target as Lazy<*>).value as DiskCache?)?.edit(urlHash) ?: return
                val format = formatForUrl(url)
                // JPEG and WEBP are compressed at quality 80, PNG at 100.
                val quality = when (format) {
                    Bitmap.CompressFormat.JPEG, Bitmap.CompressFormat.WEBP -> 80
                    Bitmap.CompressFormat.PNG -> 100
                    else -> throw IllegalArgumentException("Unexpected compress format: $format")
                }

                val outputStream = editor.newBackupOutputStream()
                val bufferedOutputStream = BufferedOutputStream(outputStream, 8192)
                // The stream is closed before any exception from compress is rethrown.
                val success = try {
                    bitmap.compress(format, quality, bufferedOutputStream)
                } catch (e: Throwable) {
                    bufferedOutputStream.close()
                    throw e
                }
                bufferedOutputStream.close()
                if (success) {
                    val cache = (target as Lazy<*>).value as DiskCache?
                    if (cache != null) {
                        // Trimming and the journal flush run under the cache lock; a null
                        // journalWriter means the cache is closed and raises
                        // IllegalStateException.
                        synchronized(cache) {
                            if (cache.journalWriter == null) {
                                throw IllegalStateException("cache is closed")
                            }
                            cache.trimToSize()
                            cache.journalWriter.flush()
                        }
                    }
                    val hasErrors = editor.hasErrors
                    val owner = editor.owner as DiskCache
                    // An editor with errors is completed as failed and its entry removed;
                    // otherwise the edit is committed.
                    if (hasErrors) {
                        DiskCache.completeEdit(owner, editor, false)
                        owner.remove((editor.entry as CacheEntry).key)
                        return
                    }
                    DiskCache.completeEdit(owner, editor, true)
                    return
                }
                // When compress returns false the edit is aborted and the failure logged.
                editor.abort()
                Log.e("stripe_image_disk_cache", "ERROR on: image put on disk cache $urlHash")
                return
            } catch (e: IOException) {
            }
            // Only an IOException reaches this point: it is logged and the abort is attempted,
            // with any abort failure swallowed. Other exceptions, such as one from formatForUrl,
            // propagate to the caller without this abort.
            Log.e("stripe_image_disk_cache", "ERROR on: image put on disk cache $urlHash")
            editor?.let { runCatching { it.abort() } }
        }
    }
