/*
 * Rebuilds one of many parcelable types from a Parcel, choosing the type by the integer given at
 * construction. createFromParcel reads each type's fields in a fixed order, so the parcel must
 * have been written in exactly that order; one read out of place shifts every later read. newArray
 * uses the same selector mapping to return an array of the matching element type. Selectors 0 to
 * 28 each have their own case, and any other value falls through to ParcelableAggregateRecord in
 * both methods, so a new case must be added to both at the same number.
 */
package android.support.v4.media

import aggregate.ParcelableAggregateRecord
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.media.MediaDescription
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.a_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.BackStackRecordState
import androidx.fragment.app.BackStackState
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerState
import androidx.fragment.app.e0_2
import com.amap.api.col._3l.C_2
import com.amap.api.col._3l.q1_2
import com.amap.api.col._3l.r1_2
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.d_2
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.stripe.android.paymentsheet.paymentdatacollection.polling.l
import records.ParcelableEntryItem
import records.ParcelableNamedItem
import records.ParcelableRecordDetails
import records.ParcelableRecordInfo
import records.ParcelableRecordKind
import records.ParcelableRecordLabel
import records.ParcelableRecordSummary
import records.ParcelableRecordType
import records.ParcelableStatusKind
import results.ParcelableResult
import shared.ParcelableAmountInfo
import shared.ParcelableEnumHolder
import shared.ParcelableGroupInfo
import shared.SerializableMetadata

/**
 * [Parcelable.Creator] shared by several parcelable types; [a] selects the type that is created.
 */
class b(
    @JvmField val a: Int
) : Parcelable.Creator<Any> {
    /**
     * Optional values mostly follow one encoding: an int flag is read first, 0 means null and
     * nothing more is read for that value, and any other flag means the value follows. Optional
     * lists add a size after the flag, so flag 1, size 2 reads two items, while flag 0 consumes a
     * single int. The fallback branch reads details and a summary inline, then a parcelable
     * result, an amount, a serializable cast to SerializableMetadata, an int and an enum holder.
     */
    override fun createFromParcel(source: Parcel) = when (a) {
        // The platform MediaDescription is read first and then copied into a
        // MediaDescriptionCompat, so the parcel holds the platform layout, not the compat one.
        0 -> MediaDescription.CREATOR.createFromParcel(source)?.let { input ->
            var extras = input.extras
            // mediaUri stays null when there are no extras or no URI key, and the constructor
            // below then falls back to input.mediaUri.
            var mediaUri: Uri? = null
            if (extras != null) {
                a_2.E(extras)
                // A URI carried inside the extras takes precedence over the description's own
                // media URI.
                mediaUri = extras.getParcelable<Uri?>("android.support.v4.media.description.MEDIA_URI")
                if (mediaUri != null) {
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        // The extras only hold the media URI and the null-bundle flag,
                        // so a null bundle is used.
                        extras = null
                    } else {
                        // The two helper keys are stripped only when a URI was found in the
                        // extras; if no URI key is present, the extras are passed through
                        // unchanged.
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
            }
            MediaDescriptionCompat(
                input.mediaId,
                input.title,
                input.subtitle,
                input.description,
                input.iconBitmap,
                input.iconUri,
                extras,
                mediaUri ?: input.mediaUri
            ).also { it.i = input }
        }
        1 -> MediaMetadataCompat(source)
        // The rating style int comes before the float value.
        2 -> RatingCompat(source.readInt(), source.readFloat())
        3 -> MediaSessionCompat.QueueItem(source)
        4 -> MediaSessionCompat.ResultReceiverWrapper().apply {
            mResultReceiver = ResultReceiver.CREATOR.createFromParcel(source)
        }
        // The nested parcelable is read with a null class loader, which makes Parcel use its
        // default loader.
        5 -> MediaSessionCompat.Token(source.readParcelable<Parcelable>(null))
        // The five ints are assigned in the order a, c, d, e, b, not in field-name order, so the
        // written order must follow this sequence.
        6 -> ParcelableVolumeInfo().apply {
            a = source.readInt()
            c = source.readInt()
            d = source.readInt()
            e = source.readInt()
            b = source.readInt()
        }
        7 -> PlaybackStateCompat(source)
        8 -> ActivityResult(source)
        // A missing IntentSender throws at the non-null assertion; the fill-in intent may be null,
        // and two int flag fields follow it.
        9 -> IntentSenderRequest(
            source.readParcelable<IntentSender?>(IntentSender::class.java.classLoader)!!,
            source.readParcelable<Intent?>(Intent::class.java.classLoader),
            source.readInt(),
            source.readInt()
        )
        10 -> BackStackRecordState(source)
        11 -> BackStackState(source)
        12 -> FragmentManager.LaunchedFragmentInfo().apply {
            mWho = source.readString()
            mRequestCode = source.readInt()
        }
        // Defaults are assigned first and then replaced by parcel reads. The read order is active
        // list, added list, back-stack array, back-stack index, primary-nav name, state keys,
        // states and launched fragments.
        13 -> FragmentManagerState().apply {
            mPrimaryNavActiveWho = null
            mBackStackStateKeys = arrayListOf()
            mBackStackStates = arrayListOf()
            mActive = source.createStringArrayList()
            mAdded = source.createStringArrayList()
            mBackStack = source.createTypedArray(BackStackRecordState.CREATOR)
            mBackStackIndex = source.readInt()
            mPrimaryNavActiveWho = source.readString()
            mBackStackStateKeys = source.createStringArrayList()
            mBackStackStates = source.createTypedArrayList(BackStackState.CREATOR)
            mLaunchedFragments = source.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR)
        }
        14 -> e0_2(source)
        // The three leading strings are required, and a null throws at the non-null assertion. The
        // group info is read inline with no null flag. Each of the two optional booleans takes a
        // flag and then an int: 1,1 gives true, 1,0 gives false, and 0 alone gives null.
        15 -> ParcelableRecordSummary(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            ParcelableGroupInfo.CREATOR.createFromParcel(source),
            source.readString(),
            source.readInt().let { if (it == 0) null else ParcelableRecordType.valueOf(source.readString()!!) },
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<ParcelableEntryItem>(size).apply { repeat(size) { add(ParcelableEntryItem.CREATOR.createFromParcel(source)) } } } },
            source.readInt().let { if (it == 0) null else source.readInt() != 0 },
            source.readInt().let { if (it == 0) null else source.readInt() != 0 }
        )
        16 -> ParcelableRecordLabel(
            source.readString()!!,
            source.readString()!!
        )
        // Plain booleans here are one int each, where any nonzero value means true. Optional
        // labels, named items, entries and the status enum use the flag-first encoding. The group
        // info is again read without a flag.
        17 -> ParcelableRecordDetails(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt().let { if (it == 0) null else ParcelableStatusKind.valueOf(source.readString()!!) },
            source.readInt() != 0,
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readInt() != 0,
            source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<ParcelableRecordLabel>(size).apply { repeat(size) { add(ParcelableRecordLabel.CREATOR.createFromParcel(source)) } } } },
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else ParcelableNamedItem.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<ParcelableEntryItem>(size).apply { repeat(size) { add(ParcelableEntryItem.CREATOR.createFromParcel(source)) } } } },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else ParcelableNamedItem.CREATOR.createFromParcel(source) },
            source.readString(),
            ParcelableGroupInfo.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
        )
        18 -> ParcelableNamedItem(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        // Only the trailing group info and the kind enum are optional, and both are behind a flag;
        // the other eight strings are required.
        19 -> ParcelableRecordInfo(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt().let { if (it == 0) null else ParcelableRecordKind.valueOf(source.readString()!!) },
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt().let { if (it == 0) null else ParcelableGroupInfo.CREATOR.createFromParcel(source) }
        )
        // The map is read as a size followed by that many key-then-value string pairs; size 2
        // consumes four strings. LinkedHashMap keeps them in the order they were written, and a
        // repeated key keeps the later value.
        20 -> ParcelableEntryItem(
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readInt().let { size -> LinkedHashMap<String?, String?>(size).apply { repeat(size) { this[source.readString()] = source.readString() } } }
        )
        21 -> C_2(source)
        // Every default set here is overwritten by the reads that follow, so the parcel must
        // supply all nine values.
        22 -> r1_2().apply {
                b = 3F
                c = 20f
                d = Float.MIN_VALUE
                e = Float.MAX_VALUE
                f = 200f
                g = true
                h = Color.LTGRAY
                i = 3.0
                j = arrayListOf()
                b = source.readFloat()
                c = source.readFloat()
                d = source.readFloat()
                e = source.readFloat()
                f = source.readFloat()
                // The boolean is stored as a length-prefixed boolean array; readBooleanArray
                // throws if the stored length is not 1.
                g = BooleanArray(1).apply { source.readBooleanArray(this) }[0]
                h = source.readInt()
                i = source.readDouble()
                j = source.readArrayList(q1_2::class.java.classLoader)
            }
        // The read order is start, end, open month, then validator, while the constructor takes
        // the validator before the open month, so read order and argument order differ.
        23 -> {
            val startMonth = source.readParcelable<Month>(Month::class.java.classLoader)
            val endMonth = source.readParcelable<Month>(Month::class.java.classLoader)
            val openMonth = source.readParcelable<Month>(Month::class.java.classLoader)
            val validator = source.readParcelable<d_2>(d_2::class.java.classLoader)
            CalendarConstraints(startMonth, endMonth, validator, openMonth, source.readInt())
        }
        24 -> d_2(source.readLong())
        // The two ints go to Month.create in the order they are read.
        25 -> Month.create(source.readInt(), source.readInt())
        26 -> CalendarDay(source.readInt(), source.readInt(), source.readInt())
        // Defaults are assigned first and then overwritten by reads; r and s are only set from the
        // parcel. Three flags use a byte where any nonzero value is true. m and o are true only
        // for an int of exactly 1, so 2 reads as false. p is WEEKS for 1 and MONTHS for any other
        // value.
        27 -> MaterialCalendarView.SavedState(source).apply {
            a = 0
            b = 0
            c = 0
            d = 4
            e = true
            f = null
            g = null
            h = arrayListOf()
            i = 1
            j = 0
            k = -1
            l = -1
            m = true
            n = 1
            o = false
            p = CalendarMode.MONTHS
            q = null
            a = source.readInt()
            b = source.readInt()
            c = source.readInt()
            d = source.readInt()
            e = source.readByte().toInt() != 0
            f = source.readParcelable(CalendarDay::class.java.classLoader)
            g = source.readParcelable(CalendarDay::class.java.classLoader)
            // readTypedList fills the empty list assigned just above, which is why h is reset
            // before the read.
            source.readTypedList(h, CalendarDay.CREATOR)
            i = source.readInt()
            j = source.readInt()
            k = source.readInt()
            l = source.readInt()
            m = source.readInt() == 1
            n = source.readInt()
            o = source.readInt() == 1
            p = if (source.readInt() == 1) CalendarMode.WEEKS else CalendarMode.MONTHS
            q = source.readParcelable(CalendarDay::class.java.classLoader)
            r = source.readByte().toInt() != 0
            s = source.readByte().toInt() != 0
        }
        // After the required string comes an optional int behind a flag, then three plain ints.
        28 -> l(
            source.readString()!!, source.readInt().let { if (it == 0) null else source.readInt() }, source.readInt(), source.readInt(), source.readInt()
        )
        else -> ParcelableAggregateRecord(
            ParcelableRecordDetails.CREATOR.createFromParcel(source),
            ParcelableRecordSummary.CREATOR.createFromParcel(source),
            source.readParcelable<ParcelableResult>(ParcelableAggregateRecord::class.java.classLoader),
            ParcelableAmountInfo.CREATOR.createFromParcel(source),
            source.readSerializable() as SerializableMetadata,
            source.readInt(),
            ParcelableEnumHolder.CREATOR.createFromParcel(source)
        )
    }

    /**
     * The returned array is filled with nulls and its element type matches the type that
     * createFromParcel builds for the same selector, including the fallback for values outside 0
     * to 28.
     */
    override fun newArray(size: Int): Array<out Any?> = when (a) {
        0 -> arrayOfNulls<MediaDescriptionCompat>(size)
        1 -> arrayOfNulls<MediaMetadataCompat>(size)
        2 -> arrayOfNulls<RatingCompat>(size)
        3 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
        4 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
        5 -> arrayOfNulls<MediaSessionCompat.Token>(size)
        6 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        7 -> arrayOfNulls<PlaybackStateCompat>(size)
        8 -> arrayOfNulls<ActivityResult>(size)
        9 -> arrayOfNulls<IntentSenderRequest>(size)
        10 -> arrayOfNulls<BackStackRecordState>(size)
        11 -> arrayOfNulls<BackStackState>(size)
        12 -> arrayOfNulls<FragmentManager.LaunchedFragmentInfo>(size)
        13 -> arrayOfNulls<FragmentManagerState>(size)
        14 -> arrayOfNulls<e0_2>(size)
        15 -> arrayOfNulls<ParcelableRecordSummary>(size)
        16 -> arrayOfNulls<ParcelableRecordLabel>(size)
        17 -> arrayOfNulls<ParcelableRecordDetails>(size)
        18 -> arrayOfNulls<ParcelableNamedItem>(size)
        19 -> arrayOfNulls<ParcelableRecordInfo>(size)
        20 -> arrayOfNulls<ParcelableEntryItem>(size)
        21 -> arrayOfNulls<C_2>(size)
        22 -> arrayOfNulls<r1_2>(size)
        23 -> arrayOfNulls<CalendarConstraints>(size)
        24 -> arrayOfNulls<d_2>(size)
        25 -> arrayOfNulls<Month>(size)
        26 -> arrayOfNulls<CalendarDay>(size)
        27 -> arrayOfNulls<MaterialCalendarView.SavedState>(size)
        28 -> arrayOfNulls<l>(size)
        else -> arrayOfNulls<ParcelableAggregateRecord>(size)
    }
}
