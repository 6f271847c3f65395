/*
 * Parcelable wrapper for a list of Parcelable items, written as a count followed by each item.
 * Reading rebuilds a list of that count using Medium's class loader. The element type is lost, so
 * the result is cast back to List<Parcelable>.
 */
package com.calnobex.painted.tools

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Medium<T : Parcelable>(val data: List<T>) : Parcelable{
    override fun describeContents() = 0

    @SuppressLint("ParcelClassLoader")
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.writeInt(data.size).also {
            data.forEach { parcel.writeParcelable(it, flags) }
        }

    companion object CREATOR : Parcelable.Creator<Medium<*>> {
        override fun createFromParcel(parcel: Parcel): Medium<*> {

            val pCount = parcel.readInt()
            val container = ArrayList<Parcelable?>(pCount)
            // With a count of 0, the range 0..-1 is empty, giving an empty list.
            IntRange(0, pCount - 1).forEach {
                container.add(parcel.readParcelable<Parcelable>(Medium::class.java.classLoader))
            }

            @Suppress("UNCHECKED_CAST")
            return Medium(container as List<Parcelable>)
        }

        override fun newArray(size: Int): Array<Medium<*>?> = arrayOfNulls(size)
    }

}
