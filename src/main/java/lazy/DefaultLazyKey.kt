/*
 * Index-based fallback item key that is written to a Parcel as one int and read back by
 * ItemCreator.
 */
package lazy

import android.os.Parcel
import android.os.Parcelable

data class DefaultLazyKey(val index: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultLazyKey> = ItemCreator()

    }
}
