/*
 * Rebuilds objects of many model types from an Android Parcel. Each creator instance handles one
 * type, chosen by the integer kind fixed at construction. createFromParcel switches on kind and
 * reads primitives, strings, enum names, counted collections and nested parcelables in a fixed
 * sequence that must match the writer exactly. newArray switches on the same kind to allocate a
 * typed array, so the two methods must stay paired branch for branch. Several branches call other
 * types' CREATOR objects inline, so a layout change in a nested type shifts every read that
 * follows it in the enclosing type.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.BankAccount.Status
import com.stripe.android.model.BankAccount.Type
import image.ImageSpec
import model.Account
import model.Address
import model.ApiInterceptor
import model.ApplyClickListener2
import model.Attachment
import model.BankAccountDetails
import model.ByteArrayPair
import model.CancelBookingKeywordClickListener
import model.CancelBookingReasonsSubscriber
import model.CategorizedItem
import model.Category
import model.CityPickerLocationObserver
import model.CollectionFragment17
import model.Composer
import model.ConnectionClient
import model.Contact
import model.ContentResizeRunnable
import model.Customer
import model.FeatureFlags
import model.FilterAdapterListener
import model.ItemBindListener
import model.KeyPairPayload
import model.KeyValue
import model.Level
import model.Metadata
import model.Network
import model.ParcelableWrapper
import model.Payload
import model.Region
import model.Tier
import model.Tone
import reference.Reference2
import settings.Mode
import settings.ModeSettings
import settings.Timestamped
import state.ViewState
import token.Token
import token.TokenResult
import wrapper.IntValue
import wrapper.StringValue
import java.util.Locale

/**
 * `Parcelable.Creator` shared by several parcelable types; [kind] selects the
 * type that is read from the parcel and the array type that is created.
 */
class TypedParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Kotlin evaluates constructor arguments left to right, so in each branch the order of
     * arguments is the order of reads. Reordering a parameter without reordering the writer makes
     * every later field read the wrong bytes. Any kind outside 0 through 28, including negative
     * values, falls to the last branch.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        val obj: Any? = when (kind) {
            0 -> {
                val holder = ServiceBinderHolder()
                // A null binder in the parcel comes back as null here, and the holder then keeps a
                // null service.
                val pcl = parcel.readStrongBinder()
                val binderFlag = ParcelConstants.binderFlag
                var service: RemoteService? = null
                if (pcl != null) {
                    // queryLocalInterface returns an object only when the binder lives in this
                    // process and was registered under this descriptor; for a binder from another
                    // process it returns null.
                    val queryLocalInterface = pcl.queryLocalInterface(RemoteService.DESCRIPTOR)
                    if (queryLocalInterface == null || queryLocalInterface !is RemoteService) {
                        // When no local object is available, the raw binder is wrapped in a proxy,
                        // so callers use the same RemoteService type either way.
                        val proxy = RemoteServiceProxy()
                        service = proxy
                        proxy.binder = pcl
                    } else {
                        // Same-process case: the local implementation is used directly, without a
                        // proxy.
                        service = queryLocalInterface
                    }
                }
                holder.service = service
                holder
            }
            1 -> {
                // Defaults are set before the values are read from the parcel.
                val instance = ViewState(0)
                instance.mode = 255
                instance.count = -2
                instance.limit = -2
                instance.maxValue = -2
                instance.visible = true
                // offsetX is a plain int, while the fields read with readSerializable are boxed,
                // so a null written on the other side comes back as null instead of 0. The cast
                // fails with ClassCastException if the stream holds another type at that position.
                instance.offsetX = parcel.readInt()
                instance.offsetY = parcel.readSerializable() as Int?
                instance.radius = parcel.readSerializable() as Int?
                instance.gap = parcel.readSerializable() as Int?
                instance.marginStart = parcel.readSerializable() as Int?
                instance.marginEnd = parcel.readSerializable() as Int?
                instance.spacing = parcel.readSerializable() as Int?
                instance.alpha = parcel.readSerializable() as Int?
                instance.mode = parcel.readInt()
                // readString can return null, so description, label and title can all be null.
                instance.description = parcel.readString()
                instance.count = parcel.readInt()
                instance.limit = parcel.readInt()
                instance.maxValue = parcel.readInt()
                instance.label = parcel.readString()
                instance.title = parcel.readString()
                instance.style = parcel.readInt()
                // The color and extra fields follow the same boxed-Integer pattern. The locale is
                // read as a serialized Locale between the Boolean fields, so the writer must emit
                // them in exactly this order.
                instance.colorPrimary = parcel.readSerializable() as Int?
                instance.colorSecondary = parcel.readSerializable() as Int?
                instance.colorTertiary = parcel.readSerializable() as Int?
                instance.colorQuaternary = parcel.readSerializable() as Int?
                instance.colorFive = parcel.readSerializable() as Int?
                instance.colorSix = parcel.readSerializable() as Int?
                instance.colorSeven = parcel.readSerializable() as Int?
                instance.extraC = parcel.readSerializable() as Int?
                instance.extraA = parcel.readSerializable() as Int?
                instance.extraB = parcel.readSerializable() as Int?
                instance.visible = parcel.readSerializable() as Boolean?
                instance.locale = parcel.readSerializable() as Locale?
                instance.enabled = parcel.readSerializable() as Boolean?
                instance.extraE = parcel.readSerializable() as Int?
                instance
            }
            2 -> {
                // The nested Token's bytes come before the trailing string, because the Token
                // creator consumes its own fields first.
                val instance = TokenResult(
                    Token.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
                instance
            }
            3 -> {
                Token(
                    parcel.readString()
                )
            }
            4 -> {
                Timestamped(
                    parcel.readLong(),
                    parcel.readString()
                )
            }
            5 -> {
                // Booleans are stored as ints, and any non-zero value reads as true. Mode.valueOf
                // throws IllegalArgumentException for an unknown name, and the !! throws if the
                // name is null.
                ModeSettings(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    Mode.valueOf(parcel.readString()!!)
                )
            }
            6 -> {
                IntValue(
                    parcel.readInt()
                )
            }
            7 -> {
                StringValue(
                    parcel.readString()
                )
            }
            8 -> {
                // The parcel is passed to the ImageSpec constructor before the six fields below
                // are read, so any bytes that constructor consumes come before uri in the stream.
                val obj = ImageSpec(parcel)
                obj.uri = parcel.readString()
                obj.scale = parcel.readFloat()
                // Only exactly 1 counts as cropped, unlike the other branches, which treat any
                // non-zero as true. A stored 2 yields false here.
                obj.isCropped = parcel.readInt() == 1
                obj.mimeType = parcel.readString()
                obj.width = parcel.readInt()
                obj.height = parcel.readInt()
                obj
            }
            9 -> {
                // The KeyValue is read inline first, then an int, the Category name and a trailing
                // string. An unknown category name throws from valueOf.
                CategorizedItem(
                    KeyValue.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    Category.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }
            10 -> {
                Address(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            11 -> {
                // Each enum is preceded by a presence int. Zero means null and no name follows;
                // otherwise the enum name is read next.
                BankAccountDetails(
                    parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else Status.valueOf(parcel.readString()!!),
                )
            }
            12 -> {
                // n is the entry count written ahead of the pairs. A negative count makes the
                // LinkedHashMap constructor throw IllegalArgumentException.
                val n = parcel.readInt()
                FeatureFlags(
                    LinkedHashMap<String, Boolean>(n).apply {
                        // Each entry is a key followed by an int flag. For n=2 and the stream
                        // "a",1,"b",0, the result is {a=true, b=false} in insertion order. A
                        // repeated key overwrites the earlier value, so the map can end up smaller
                        // than n.
                        repeat(n) { put(parcel.readString()!!, parcel.readInt() != 0) }
                    }
                )
            }
            13 -> {
                KeyValue(
                    parcel.readString(),
                    parcel.readString()
                )
            }
            14 -> {
                // Nullable values are preceded by a presence flag.
                val customerId = if (parcel.readInt() == 0) null else parcel.readInt()
                val rating = if (parcel.readInt() == 0) null else parcel.readInt()
                Customer(
                    customerId,
                    rating,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Region.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ItemBindListener.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Tone.valueOf(parcel.readString()!!),
                )
            }
            15 -> {
                // The reference is read through readParcelable, so its class name is stored in the
                // stream and resolved with this class loader. A null written on the other side
                // comes back as null.
                val reference = parcel.readParcelable<Reference2>(
                    ByteArrayPair::class.java.classLoader
                )
                // The count precedes the list of items, and each item uses the CategorizedItem
                // layout read inline.
                val n2 = parcel.readInt()
                val items = ArrayList<CategorizedItem>(n2).apply {
                    repeat(n2) { add(CategorizedItem.CREATOR.createFromParcel(parcel)) }
                }
                ByteArrayPair(reference, items)
            }
            16 -> {
                ContentResizeRunnable(
                    Region.valueOf(parcel.readString()!!),
                    run {
                        val n3 = parcel.readInt()
                        // The strings go into a LinkedHashSet, so duplicates collapse and the
                        // first-seen order is kept. Three strings "x","y","x" give a set of size
                        // 2.
                        LinkedHashSet<String>(n3).apply {
                            repeat(n3) { add(parcel.readString()!!) }
                        }
                    },
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else run {
                        // The whole map is guarded by one presence flag. Only when that flag is
                        // non-zero do a count and then key/value string pairs follow.
                        val n2 = parcel.readInt()
                        LinkedHashMap<String, String>(n2).apply {
                            repeat(n2) { put(parcel.readString()!!, parcel.readString()!!) }
                        }
                    },
                )
            }
            17 -> {
                // The optional Boolean uses three states. A flag of 0 gives null; otherwise the
                // next int gives true when non-zero. The following plain Boolean has no presence
                // flag.
                CancelBookingReasonsSubscriber(
                    if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Attachment.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable<ApiInterceptor>(CancelBookingReasonsSubscriber::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ConnectionClient.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else FilterAdapterListener.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                )
            }
            18 -> {
                // The Address is read unconditionally here, with no presence flag, unlike the
                // optional Address in kind 16.
                FilterAdapterListener(
                    Address.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            19 -> {
                // Metadata and Contact are optional and each has its own presence flag. The
                // boolean in between is always present.
                CancelBookingKeywordClickListener(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel),
                )
            }
            20 -> {
                // The flag is read second but passed last.
                val first = parcel.readString()
                // The flag sits in the stream right after the first string, so it is read here
                // before the three remaining strings, even though the constructor takes it last.
                val flag = parcel.readInt() != 0
                val second = parcel.readString()
                val third = parcel.readString()
                val fourth = parcel.readString()
                CityPickerLocationObserver(
                    first,
                    second,
                    third,
                    fourth,
                    flag
                )
            }
            21 -> {
                // The token is read via readParcelable, which stores the class name in the stream,
                // unlike kind 2, which reads Token's fields inline.
                Account(
                    parcel.readParcelable<Token>(
                        Account::class.java.classLoader
                    ),
                    parcel.readString()
                )
            }
            22 -> {
                // Region and Level are enum names that must be present, and an unknown or null
                // name throws. The Account at the end is optional and read inline by its creator.
                ApplyClickListener2(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    Region.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    Level.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel),
                )
            }
            23 -> {
                Composer(
                    run {
                        val n = parcel.readInt()
                        // Elements are read one by one through readParcelable, so each carries its
                        // own class name and the list can hold mixed Parcelable types. A null
                        // element stays null.
                        ArrayList<Parcelable?>(n).apply {
                            repeat(
                                n
                            ) { add(parcel.readParcelable(Composer::class.java.classLoader)) }
                        }
                    }
                )
            }
            24 -> {
                // The map is read before the string that is passed first.
                val n = parcel.readInt()
                // The map's entries come before the string that is passed first to Payload, so the
                // string is read only after every entry is consumed.
                val values = LinkedHashMap<String, Any?>(n).apply {
                    repeat(n) {
                        // readValue reads a type tag and then the value, so values can be any type
                        // Parcel supports, including null. The class loader resolves any
                        // Parcelable or Serializable values among them.
                        put(
                            parcel.readString()!!,
                            parcel.readValue(Payload::class.java.classLoader)
                        )
                    }
                }
                Payload(
                    parcel.readString(),
                    values,
                )
            }
            25 -> {
                // Three strings come first, then a counted list of KeyPairPayload records read
                // inline, then two more strings.
                ParcelableWrapper(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    run {
                        val n = parcel.readInt()
                        ArrayList<KeyPairPayload>(n).apply {
                            repeat(n) { add(KeyPairPayload.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                )
            }
            26 -> {
                // A Network record is read inline, followed directly by a Tier record, with no
                // separators.
                KeyPairPayload(
                    Network.CREATOR.createFromParcel(parcel),
                    Tier.CREATOR.createFromParcel(parcel),
                )
            }
            27 -> {
                // The Tier is stored only as its enum name, so renaming a constant breaks reading
                // of parcels written with the old name.
                Tier.valueOf(
                    parcel.readString()!!,
                )
            }
            28 -> {
                // Same scheme as Tier: the Network value is restored by name through valueOf.
                Network.valueOf(parcel.readString()!!)
            }
            else -> {
                // The fallback branch reads a boolean, an optional ParcelableWrapper behind a
                // presence flag, and a string. It also serves any unexpected kind, which then
                // misreads the stream rather than failing fast.
                CollectionFragment17(
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ParcelableWrapper.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString()
                )
            }
        }
        return obj
    }

    /**
     * The array type must match the type built by createFromParcel for the same kind, because
     * readers such as typed-array reads cast the result. As there, any kind outside 0 through 28
     * yields a CollectionFragment17 array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            // arrayOfNulls returns an array of the given size filled with nulls, which the caller
            // then fills. A negative size throws NegativeArraySizeException.
            0 -> arrayOfNulls<ServiceBinderHolder>(size)
            1 -> arrayOfNulls<ViewState>(size)
            2 -> arrayOfNulls<TokenResult>(size)
            3 -> arrayOfNulls<Token>(size)
            4 -> arrayOfNulls<Timestamped>(size)
            5 -> arrayOfNulls<ModeSettings>(size)
            6 -> arrayOfNulls<IntValue>(size)
            7 -> arrayOfNulls<StringValue>(size)
            8 -> arrayOfNulls<ImageSpec>(size)
            9 -> arrayOfNulls<CategorizedItem>(size)
            10 -> arrayOfNulls<Address>(size)
            11 -> arrayOfNulls<BankAccountDetails>(size)
            12 -> arrayOfNulls<FeatureFlags>(size)
            13 -> arrayOfNulls<KeyValue>(size)
            14 -> arrayOfNulls<Customer>(size)
            15 -> arrayOfNulls<ByteArrayPair>(size)
            16 -> arrayOfNulls<ContentResizeRunnable>(size)
            17 -> arrayOfNulls<CancelBookingReasonsSubscriber>(size)
            18 -> arrayOfNulls<FilterAdapterListener>(size)
            19 -> arrayOfNulls<CancelBookingKeywordClickListener>(size)
            20 -> arrayOfNulls<CityPickerLocationObserver>(size)
            21 -> arrayOfNulls<Account>(size)
            22 -> arrayOfNulls<ApplyClickListener2>(size)
            23 -> arrayOfNulls<Composer>(size)
            24 -> arrayOfNulls<Payload>(size)
            25 -> arrayOfNulls<ParcelableWrapper>(size)
            26 -> arrayOfNulls<KeyPairPayload>(size)
            27 -> arrayOfNulls<Tier>(size)
            28 -> arrayOfNulls<Network>(size)
            else -> arrayOfNulls<CollectionFragment17>(size)
        }
    }

}
