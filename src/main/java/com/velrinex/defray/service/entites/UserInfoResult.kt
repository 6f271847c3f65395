/*
 * Holds a user-info response: a msg, the stauts code and a nested Data wrapping a UserInfo, of
 * which only UserInfo can be written to and rebuilt from an Android Parcel. UserInfo writes its
 * four fields in declaration order, and CREATOR reads them back in that same order.
 */
package com.velrinex.defray.service.entites

import android.os.Parcel
import android.os.Parcelable

data class UserInfoResult(val data: Data, val msg: String, val stauts: Int) {
    data class Data(val user_info: UserInfo)
    data class UserInfo(val avatar: String,
                        val introduction: String,
                        val nickname: String,
                        val is_vip: Int) : Parcelable {
        /**
         * Builds a full address by appending the stored avatar value, unchanged, to a fixed host
         * prefix, so a value that starts with a slash gives a doubled slash.
         */
        fun obtainAvatar(): String {
            return "https://www.media-host.example/$avatar"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatar)
            parcel.writeString(introduction)
            parcel.writeString(nickname)
            parcel.writeInt(is_vip)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Reads the three strings and the int in the order writeToParcel wrote them; each
                // !! throws NullPointerException if that string slot held null.
                return UserInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
