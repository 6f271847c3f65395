/*
 * Wraps a list of Parcelable items so the whole list travels as one Parcelable: writeToParcel
 * stores the count and then each item, and Creator reads that count and rebuilds the items in the
 * same order.
 */
package com.velrinex.defray.tools

import android.os.Parcel
import android.os.Parcelable

data class Medium<out T : Parcelable>(val data: List<T>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(data.size)
            for (datum in data) {
                writeParcelable(datum, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Medium<Parcelable>> {

        override fun createFromParcel(source: Parcel) = source
            .run { Medium(List(readInt()) { readParcelable<Parcelable>(Medium::class.java.classLoader) }) }

        override fun newArray(size: Int) = arrayOfNulls<Medium<Parcelable>>(size)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = Creator()
    }
}
