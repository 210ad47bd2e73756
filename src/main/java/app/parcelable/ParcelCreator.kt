/*
 * Rebuilds objects from a Parcel: one shared creator class where each instance's kind picks which
 * type is read in createFromParcel and which typed array newArray makes. Kinds 0-3 read a
 * header-driven layout: a loop reads int headers up to an end position and keeps only the fields
 * it knows. Kinds 4-28 read values one after another in a fixed order, often handing nested values
 * to other types' CREATOR objects. Any other kind, negative ones included, falls through to
 * MediaBrowserCompat.MediaItem.CREATOR.
 */
package app.parcelable

import a8.A_2
import a8.B_2
import a8.I_2
import a8.J_2
import a8.K_2
import a8.M_2
import a8.P_2
import a8.m_2
import a8.n_2
import a8.o_2
import a8.q_2
import a8.r_2
import a8.s
import a8.t_2
import a8.v_2
import a8.w_2
import a8.x_2
import a8.y_2
import a8.z_2
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import java.security.KeyPair
import java.security.interfaces.ECPublicKey

/**
 * Shared Parcelable.Creator; [kind] selects the type that is read and the array type that is created.
 * Kinds 0-3 read the safe-parcel layout (a header per field, the field id in its low 16 bits).
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Kotlin evaluates constructor arguments left to right, so in every sequential branch below
     * the order of the read calls must match the order in which the values were written; swapping
     * two reads of different types shifts every later read.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The value returned by W0 is used only as the bound for the loop below. header.toChar()
        // keeps the low 16 bits as the field id, so a header of 0x00080002 matches id 2. Ids other
        // than 2 and 3 are handed to S0 together with their header.
        0 -> { val t = x5.f_2.W0(parcel); var a: String? = null; var b: String? = null
            while (parcel.dataPosition() < t) { val header = parcel.readInt(); when (header.toChar()) { '\u0002' -> a = x5.f_2.i0(parcel, header); '\u0003' -> b = x5.f_2.i0(parcel, header); else -> x5.f_2.S0(parcel, header) } }
            // o0 gets the same bound after the loop. The object is built first and its fields are
            // set afterwards, so a field whose id never appears stays null.
            x5.f_2.o0(parcel, t); Z3.e_2().also { it.a = a; it.b = b } }
        // Same ids as kind 0, but read with N0 into longs; a field that is missing keeps the
        // default of 0L.
        1 -> { val t = x5.f_2.W0(parcel); var a = 0L; var b = 0L
            while (parcel.dataPosition() < t) { val header = parcel.readInt(); when (header.toChar()) { '\u0002' -> a = x5.f_2.N0(parcel, header); '\u0003' -> b = x5.f_2.N0(parcel, header); else -> x5.f_2.S0(parcel, header) } }
            x5.f_2.o0(parcel, t); Z3.f_2().also { it.a = a; it.b = b } }
        2 -> { val t = x5.f_2.W0(parcel); var a: String? = null; var b: String? = null
            while (parcel.dataPosition() < t) { val header = parcel.readInt(); when (header.toChar()) { '\u0002' -> a = x5.f_2.i0(parcel, header); '\u0003' -> b = x5.f_2.i0(parcel, header); else -> x5.f_2.S0(parcel, header) } }
            x5.f_2.o0(parcel, t); Z3.g_2().also { it.a = a; it.b = b } }
        3 -> { val t = x5.f_2.W0(parcel); var a: String? = null; var b: String? = null
            // Ids 4 to 6 hold nested objects read through h0 with the nested type's CREATOR; ids 5
            // and 6 both use Z3.g_2.CREATOR, and each result is cast to a nullable type.
            var c: Z3.f_2? = null; var d: Z3.g_2? = null; var e: Z3.g_2? = null
            while (parcel.dataPosition() < t) { val header = parcel.readInt(); when (header.toChar()) {
                '\u0002' -> a = x5.f_2.i0(parcel, header)
                '\u0003' -> b = x5.f_2.i0(parcel, header)
                '\u0004' -> c = x5.f_2.h0(parcel, header, Z3.f_2.CREATOR) as Z3.f_2?
                '\u0005' -> d = x5.f_2.h0(parcel, header, Z3.g_2.CREATOR) as Z3.g_2?
                '\u0006' -> e = x5.f_2.h0(parcel, header, Z3.g_2.CREATOR) as Z3.g_2?
                else -> x5.f_2.S0(parcel, header) } }
            x5.f_2.o0(parcel, t); Z3.h_2().also { it.a = a; it.b = b; it.c = c; it.d = d; it.e = e } }
        // Each `as` cast throws ClassCastException if the deserialized object is of another type,
        // and also if it is null, because ECPublicKey here is non-null.
        4 -> a8.a_2(parcel.readString(), parcel.readSerializable() as ECPublicKey, parcel.readSerializable() as ECPublicKey)
        5 -> a8.b(parcel.readString(), P_2.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        // The int is read and ignored so the parcel position moves past it; no new object is
        // built, and the existing a8.c_2.a is returned instead. Kinds 9 and 10 work the same way.
        6 -> { parcel.readInt(); a8.c_2.a }
        7 -> a8.d_2(parcel.readString())
        8 -> a8.e_2(parcel.readString())
        9 -> { parcel.readInt(); a8.f_2.a }
        10 -> { parcel.readInt(); a8.g_2.a }
        11 -> m_2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        12 -> o_2(parcel.readSerializable() as Y7.e_2, parcel.readString(), b8.b.CREATOR.createFromParcel(parcel), parcel.readString(), n_2.CREATOR.createFromParcel(parcel))
        13 -> n_2(parcel.createByteArray(), parcel.createByteArray())
        14 -> q_2(b8.i_2.CREATOR.createFromParcel(parcel))
        15 -> r_2(parcel.readSerializable() as Throwable)
        16 -> s(b8.b.CREATOR.createFromParcel(parcel), b8.e_2.CREATOR.createFromParcel(parcel), o_2.CREATOR.createFromParcel(parcel))
        17 -> t_2(b8.i_2.CREATOR.createFromParcel(parcel))
        // A nullable value is stored as an int flag followed by a name: flag 0 gives null and no
        // string is read; any other flag reads a string and passes it to b8.m_2.valueOf. Kinds 19
        // to 23 use the same pattern.
        18 -> v_2(parcel.readString(), if (parcel.readInt() == 0) null else b8.m_2.valueOf(parcel.readString()), M_2.CREATOR.createFromParcel(parcel))
        19 -> w_2(parcel.readString(), if (parcel.readInt() == 0) null else b8.m_2.valueOf(parcel.readString()), M_2.CREATOR.createFromParcel(parcel))
        20 -> x_2(b8.i_2.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else b8.m_2.valueOf(parcel.readString()), M_2.CREATOR.createFromParcel(parcel))
        21 -> y_2(parcel.readSerializable() as Throwable, if (parcel.readInt() == 0) null else b8.m_2.valueOf(parcel.readString()), M_2.CREATOR.createFromParcel(parcel))
        22 -> z_2(parcel.readString(), if (parcel.readInt() == 0) null else b8.m_2.valueOf(parcel.readString()), M_2.CREATOR.createFromParcel(parcel))
        23 -> A_2(parcel.readString(), if (parcel.readInt() == 0) null else b8.m_2.valueOf(parcel.readString()), M_2.CREATOR.createFromParcel(parcel))
        // Here a serializable, a nested m_2, a raw int and a nested M_2 come in between the
        // strings, so all five must stay in this order.
        24 -> I_2(parcel.readString(), parcel.readSerializable() as KeyPair, m_2.CREATOR.createFromParcel(parcel), parcel.readInt(), M_2.CREATOR.createFromParcel(parcel))
        // The class loader of J_2 is passed so that readParcelable can load the class of the
        // nested value.
        25 -> J_2(parcel.readParcelable<B_2>(J_2::class.java.classLoader))
        26 -> K_2(d8.x_2.CREATOR.createFromParcel(parcel))
        27 -> M_2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        28 -> P_2(parcel.readString())
        else -> MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel)
    } as Any

    /**
     * For each kind this makes an array of the same type that createFromParcel returns for that
     * kind, with every slot null; the two when-lists must be changed together.
     */
    override fun newArray(size: Int): Array<Any> = when (kind) {
        0 -> arrayOfNulls<Z3.e_2>(size)
        1 -> arrayOfNulls<Z3.f_2>(size)
        2 -> arrayOfNulls<Z3.g_2>(size)
        3 -> arrayOfNulls<Z3.h_2>(size)
        4 -> arrayOfNulls<a8.a_2>(size)
        5 -> arrayOfNulls<a8.b>(size)
        6 -> arrayOfNulls<a8.c_2>(size)
        7 -> arrayOfNulls<a8.d_2>(size)
        8 -> arrayOfNulls<a8.e_2>(size)
        9 -> arrayOfNulls<a8.f_2>(size)
        10 -> arrayOfNulls<a8.g_2>(size)
        11 -> arrayOfNulls<m_2>(size)
        12 -> arrayOfNulls<o_2>(size)
        13 -> arrayOfNulls<n_2>(size)
        14 -> arrayOfNulls<q_2>(size)
        15 -> arrayOfNulls<r_2>(size)
        16 -> arrayOfNulls<s>(size)
        17 -> arrayOfNulls<t_2>(size)
        18 -> arrayOfNulls<v_2>(size)
        19 -> arrayOfNulls<w_2>(size)
        20 -> arrayOfNulls<x_2>(size)
        21 -> arrayOfNulls<y_2>(size)
        22 -> arrayOfNulls<z_2>(size)
        23 -> arrayOfNulls<A_2>(size)
        24 -> arrayOfNulls<I_2>(size)
        25 -> arrayOfNulls<J_2>(size)
        26 -> arrayOfNulls<K_2>(size)
        27 -> arrayOfNulls<M_2>(size)
        28 -> arrayOfNulls<P_2>(size)
        else -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
    } as Array<Any>
}
