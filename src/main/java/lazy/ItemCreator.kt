/*
 * Rebuilds DefaultLazyKey from the single int that writeToParcel wrote, and allocates null-filled
 * arrays.
 */
package lazy

import android.os.Parcel
import android.os.Parcelable

class ItemCreator : Parcelable.Creator<DefaultLazyKey> {
    override fun createFromParcel(parcel: Parcel): DefaultLazyKey {
        return DefaultLazyKey(parcel.readInt())
    }

    override fun newArray(size: Int): Array<DefaultLazyKey?> {
        return arrayOfNulls(size)
    }
}
