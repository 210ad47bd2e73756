/*
 * Holds one untyped target object and one integer, and each constructor fills them for a different
 * job. Every method casts target to the type it needs, so a method works only on an instance built
 * by the matching constructor. Depending on the constructor, the pair drives bitmap compression,
 * weekly calendar paging, a bottom sheet state command, a keyed digest, a growing name-unique
 * array, alert dialog building, a float dot product or session storage. The integer is read as
 * quality, week count, sheet state, output length, used slot count, vector length, theme id or
 * list cursor, depending on that job.
 */
package app.misc

import android.content.Context
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import android.widget.ListView
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.amap.api.col._3l.O3_2
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarUtils
import com.prolificinteractive.materialcalendarview.g_2
import dialog.AlertDialogParams
import dialog.AppAlertDialog
import dialog.ChoiceItemAdapter
import dialog.ListItemClickListener
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.Xof
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil
import session.AppSession
import storage.Intervals

class DataHolder : ResourceTranscoder<Bitmap, ByteArray>, g_2, AccessibilityViewCommand {
    /**
     * Set only by the constructors and by addEntry, which swaps in a larger array; a method that
     * expects a different type than the one stored throws on its cast.
     */
    @JvmField
    var target: Any? = null

    @JvmField
    var count: Int = 0

    /**
     * The ConnectionResult is checked for null before it is stored.
     */
    constructor(result: ConnectionResult, i: Int) {
        Preconditions.checkNotNull(result)
        target = result
        count = i
    }

    constructor(i: Int, list: List<*>) {
        count = i
        target = list
    }

    constructor(node: Any, i: Int) {
        target = node
        count = i
    }

    /**
     * Compresses with target as the format and count as the quality. The input resource is
     * recycled once its bytes are written, so the caller must not reuse that bitmap.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap = resource.get() as Bitmap
        bitmap.compress(target as Bitmap.CompressFormat, count, byteArrayOutputStream)
        resource.recycle()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }

    /**
     * Gives the week index of a day, counted from the start day held in target.
     */
    override fun indexOf(other: CalendarDay): Int {
        return countWeeks(target as CalendarDay, other)
    }

    /**
     * Moves the sheet to the state stored in count and reports the command as handled every time.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (target as BottomSheetBehavior<*>).state = count
        return true
    }

    override fun getCount(): Int {
        return count
    }

    /**
     * Adds position * 7 whole days to the start day; position 2 adds 14 days, or 1,209,600,000 ms.
     */
    override fun getItem(position: Int): CalendarDay {
        val time = (target as CalendarDay).date.time
        val millis = TimeUnit.MILLISECONDS.convert((position * 7).toLong(), TimeUnit.DAYS) + time
        val calendar = CalendarUtils.getInstance()
        calendar.timeInMillis = millis
        return CalendarDay.from(calendar)
    }

    /**
     * The key must be exactly count bytes long and the data exactly 32; both checks run before the
     * digest is touched, so bad input leaves its state unchanged.
     */
    fun hash(key: ByteArray, data: ByteArray): ByteArray {
        if (key.size != count)
            throw IllegalArgumentException("wrong key length")
        if (data.size != 32)
            throw IllegalArgumentException("wrong address length")

        return computeDigest(3, key, data)
    }

    // Appends every node of the chain whose name is not stored yet, growing the array by 6 when full.
    fun addEntry(stream: O3_2?) {
        // Slots 0 until count must be non-null and have String names, or the cast and the !!
        // throw.
        var head = stream
        while (head != null) {
            var exists = false
            for (i in 0 until count) {
                val existingStream = target.let {
                    (it as Array<O3_2?>)[i]!!
                }
                if ((existingStream.name as String).equals(head.name as String)) {
                    exists = true
                    break
                }
            }
            if (!exists) {
                // When the array is full it grows by six; with 6 of 6 slots used, the entries are
                // copied into a new 12-slot array.
                if (count >= target.let {
                        (it as Array<*>).size
                    }) {
                    val newList = arrayOfNulls<O3_2>((target as Array<*>).size + 6)
                    System.arraycopy(target as Array<O3_2?>, 0, newList, 0, count)
                    target = newList
                }

                (target as Array<O3_2?>)[count++] = head
            }
            // Walks the chain through next until null; a null stream adds nothing.
            head = head.next as O3_2?
        }
    }

    // Hashes a header, the key and the data into this.count bytes; extendable digests are squeezed.
    fun computeDigest(count: Int, key: ByteArray, data: ByteArray): ByteArray {
        // The count parameter hides the field: the value (3 from hash) is written big-endian into
        // this.count bytes, so with 32 bytes that is 31 zero bytes and then 3.
        val header = XMSSUtil.toBytesBigEndian(count.toLong(), this.count)

        (target as Digest).update(header, 0, header.size)
        (target as Digest).update(key, 0, key.size)
        (target as Digest).update(data, 0, data.size)

        // For a plain digest, doFinal writes the digest's full output, so this.count must be at
        // least that size.
        val r = ByteArray(this.count)

        when (val digest = target as Digest) {
            is Xof -> {
                // Squeezes this.count bytes (absorbing the final bits first if the sponge is not
                // squeezing yet), then resets it so the next call starts from a fresh state with
                // the same output length.
                digest.doFinal(r, 0, this.count)
            }
            else -> {
                digest.doFinal(r, 0)
            }
        }
        return r
    }

    /**
     * Builds a new dialog on each call, so later changes to the params apply to the next show.
     */
    fun show() {
        buildDialog().show()
    }

    fun buildDialog(): AppAlertDialog {
        val params = target as AlertDialogParams
        val dialog = AppAlertDialog(params.context, count)
        val controller = dialog.alert
        val customTitleView = params.customTitleView
        // A custom title view stands in for both the title and the icon, so neither of those is
        // applied when it is set.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView
        } else {
            val title = params.title
            if (title != null) {
                controller.title = title
                // Views that already exist are updated directly, while the controller fields cover
                // views created later.
                val titleView = controller.titleView
                if (titleView != null)
                    titleView.text = title
            }
            val icon = params.icon
            if (icon != null) {
                controller.icon = icon
                val header = controller.iconView
                if (header != null) {
                    header.visibility = View.VISIBLE
                    header.setImageDrawable(icon)
                }
            }
        }
        val message = params.message
        if (message != null) {
            controller.message = message
            val header = controller.messageView
            if (header != null)
                header.text = message
        }
        val positiveButtonText = params.positiveButtonText
        if (positiveButtonText != null) {
            controller.setButton(
                -1, // DialogInterface.BUTTON_POSITIVE
                positiveButtonText,
                params.positiveButtonListener
            )
        }
        val negativeButtonText = params.negativeButtonText
        if (negativeButtonText != null) {
            controller.setButton(
                -2, // DialogInterface.BUTTON_NEGATIVE
                negativeButtonText,
                params.negativeButtonListener
            )
        }
        // The list is built only when an adapter is present; the single-choice flag picks both the
        // row layout and the list's choice mode.
        if (params.adapter != null) {
            val resource = controller.listLayout
            val v = params.inflater.inflate(resource, null) as ListView
            val resource2 = if (params.isSingleChoice) {
                controller.singleChoiceItemLayout
            } else
                controller.listItemLayout

            val adapter = params.adapter
            controller.adapter = if (adapter != null) adapter as ListAdapter else ChoiceItemAdapter(
                params.context, resource2,
                android.R.id.text1, null
            )
            controller.checkedItem = params.checkedItem
            // Item clicks are wired only when a click listener is given.
            if (params.onClickListener != null) {
                v.onItemClickListener = ListItemClickListener(params, controller)
            }

            if (params.isSingleChoice) {
                v.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            }
            controller.listView = v
        }
        // Cancel by back press or by an outside touch is always on, and any earlier dismiss
        // listener is cleared.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(params.onCancelListener)
        dialog.setOnDismissListener(null)
        val keyListener = params.onKeyListener
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    /**
     * Resolves the theme from 0 first, then hands that id to the next constructor, which resolves
     * it again.
     */
    constructor(context: Context) : this(context, AppAlertDialog.resolveDialogTheme(0, context))

    constructor(context: Context, i: Int) {
        // The params get a themed context, while count keeps the raw id that is later passed to
        // the AppAlertDialog constructor.
        target = AlertDialogParams(ContextThemeWrapper(context, AppAlertDialog.resolveDialogTheme(i, context)))
        count = i
    }

    /**
     * Leaves target null, so every method that casts it throws until target is assigned.
     */
    constructor()

    /**
     * Makes a zero-filled vector of the given length for dotProduct.
     */
    constructor(size: Int) {
        count = size
        target = Array(size) { 0.0f }
    }

    constructor(behavior: BottomSheetBehavior<*>, i: Int) {
        target = behavior
        count = i
    }

    /**
     * Walks this.count entries, so other must have at least that many; for example, [1, 2] and [3,
     * 4] give 11.
     */
    fun dotProduct(other: DataHolder): Float {
        var acc = 0f
        for (i in 0 until count) {
            acc += (other.target as Array<Float>)[i] * ((target as Array<Float>)[i])
        }
        return acc
    }

    // Returns the stored session, or creates and stores a new one.
    suspend fun loadSession(): AppSession {
        // The preference read runs on the interval's IO context, and a missing id falls through to
        // createSession.
        val interval = target as Intervals
        val stored = withContext(interval.ioContext as CoroutineContext) {
            interval.preferences().getString("sdk_app_id", null)?.let { AppSession(it, interval.appVersion) }
        }
        return stored ?: createSession()
    }

    /**
     * True while the cursor in count is still below the list size.
     */
    fun hasMore(): Boolean {
        return count < (target as ArrayList<*>).size
    }

    fun createSession(): AppSession {
        // The session gets a random UUID and the count as its version. The id and appVersion are
        // written with apply, which returns before the write is done.
        val sid = UUID.randomUUID().toString()
        val create = AppSession(sid, count)
        (target as Intervals).preferences().edit().putInt("app_version", (target as Intervals).appVersion).putString(
            "sdk_app_id", sid
        ).apply()
        return create
    }

    companion object {
        private const val DAYS_IN_WEEK = 7

        // Whole weeks between two days, corrected for the difference in daylight saving offset.
        @JvmStatic
        fun countWeeks(start: CalendarDay, end: CalendarDay): Int {
            val endMillis = end.date.time
            val startMillis = start.date.time

            // Two days 28 calendar days apart across a one-hour forward shift differ by 28 days
            // minus 3,600,000 ms. Truncating that gives 27 days, or 3 weeks; adding the 3,600,000
            // offset difference restores 28 days, or 4 weeks.
            val timeDiff = endMillis - startMillis
            val offsetDiff = end.calendar.get(Calendar.DST_OFFSET) -
                    start.calendar.get(Calendar.DST_OFFSET)

            val days = TimeUnit.DAYS.convert(timeDiff + offsetDiff, TimeUnit.MILLISECONDS)
            // Integer division drops any part week, so 13 days gives 1.
            return (days / DAYS_IN_WEEK).toInt()
        }
    }
}
