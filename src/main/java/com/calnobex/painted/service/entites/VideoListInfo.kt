/*
 * Holds a status code, a message and one Data record with its list of Material name/url pairs, and
 * moves them through an Android Parcel. Each class writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order. The outer object writes its Data inline before msg
 * and status. Data writes a count and then each Material inline. All three classes therefore share
 * one continuous parcel stream, so any layout change must be made on both the write and read sides
 * together.
 */
package com.calnobex.painted.service.entites

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class VideoListInfo(
    val `data`: Data,
    val msg: String,
    val status: Int
): Parcelable {
    @SuppressLint("ParcelCreator")
    data class Data(
        val collect_nums: Int,
        val create_time: String,
        val hot_nums: Int,
        val id: Int,
        val info: String,
        val like_nums: Int,
        val materials: List<Material>,
        val name: String,
        val pic: String,
        val update_time: String,
        val view_nums: Int
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments are read in exactly the order writeToParcel writes them, because a
                // Parcel has no field names and one misplaced read shifts every later value; each
                // `!!` throws if that string slot holds null.
                return Data(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<Material>().apply {
                        // The loop compares before decrementing, so with a written count of 2 it
                        // tests 2 and then 1 as nonzero and reads two Materials, and stops when
                        // the test reaches 0.
                        var size = parcel.readInt()
                        while (size -- != 0){
                            this.add(Material.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(collect_nums)
            dest.writeString(create_time)
            dest.writeInt(hot_nums)
            dest.writeInt(id)
            dest.writeString(info)
            dest.writeInt(like_nums)
            val size = materials.size
            dest.writeInt(size)
            // Each Material goes into the stream with no type header, which is why the reader
            // calls Material.createFromParcel directly instead of a generic list reader.
            materials.forEach { it.writeToParcel(dest, 0) }
            dest.writeString(name)
            dest.writeString(pic)
            dest.writeString(update_time)
            dest.writeInt(view_nums)
        }
    }

    @SuppressLint("ParcelCreator")
    data class Material(
        val name: String,
        val url: String
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Material> {
            override fun createFromParcel(parcel: Parcel): Material {
                return Material(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Material?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(url)
        }

    }

    companion object CREATOR : Parcelable.Creator<VideoListInfo> {
        /**
         * Data is read first because writeToParcel below puts it ahead of msg and status.
         */
        override fun createFromParcel(parcel: Parcel): VideoListInfo {
            return VideoListInfo(
                Data.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoListInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `data`.writeToParcel(dest, 0)
        dest.writeString(msg)
        dest.writeInt(status)
    }

}
