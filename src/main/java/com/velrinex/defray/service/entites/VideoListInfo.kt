/*
 * Models a video list response whose Data carries counters, timestamps, text and a list of
 * Material name/url pairs, and lets the whole tree travel through an Android Parcel. Each level
 * writes its fields in a fixed order, and its CREATOR reads them back in exactly that order.
 * VideoListInfo hands off to Data, and Data hands off to Material. Because the parcel format goes
 * by position, any field that is added or moved must be changed in writeToParcel and
 * createFromParcel together.
 */
package com.velrinex.defray.service.entites

import android.os.Parcel
import android.os.Parcelable

data class VideoListInfo(val data: Data, val msg: String, val status: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Data is written inline rather than through writeParcelable, so no class name comes
        // before it, and createFromParcel must call Data.CREATOR directly at this same position.
        data.writeToParcel(parcel, 0)
        parcel.writeString(msg)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoListInfo> {
        override fun createFromParcel(parcel: Parcel): VideoListInfo {
            return VideoListInfo(
                Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoListInfo?> {
            return arrayOfNulls(size)
        }
    }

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
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(collect_nums)
            parcel.writeString(create_time)
            parcel.writeInt(hot_nums)
            parcel.writeInt(id)
            parcel.writeString(info)
            parcel.writeInt(like_nums)
            // The material count is written before the items so the reader knows how many to read;
            // for example, 3 materials write 3 and then six strings, a name and a url for each.
            parcel.writeInt(materials.size)
            for (item in materials) {
                item.writeToParcel(parcel, 0)
            }
            parcel.writeString(name)
            parcel.writeString(pic)
            parcel.writeString(update_time)
            parcel.writeInt(view_nums)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val collectNum = parcel.readInt()
                val createTime = parcel.readString()!!
                val hotNum = parcel.readInt()
                val id  = parcel.readInt()
                val info = parcel.readString()!!
                val likeNums = parcel.readInt()
                val materialCount = parcel.readInt()
                // Sets the list capacity from the count that was read; with a count of 0 the list
                // stays empty, and reading goes straight on to name.
                val materials = ArrayList<Material>(materialCount)
                repeat(materialCount) {
                    materials.add(Material.CREATOR.createFromParcel(parcel))
                }
                // The remaining fields are read after all the materials, matching the write order;
                // each !! throws if its string slot was null.
                val name = parcel.readString()!!
                val pic = parcel.readString()!!
                val updateTime = parcel.readString()!!
                val viewNum = parcel.readInt()
                return Data(collectNum, createTime, hotNum, id, info, likeNums, materials, name, pic, updateTime, viewNum)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Material(val name: String, val url: String) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Material> {
            override fun createFromParcel(parcel: Parcel): Material {
                // The first string read becomes name and the second becomes url, mirroring the
                // write order in writeToParcel.
                return Material(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Material?> {
                return arrayOfNulls(size)
            }
        }
    }
}
