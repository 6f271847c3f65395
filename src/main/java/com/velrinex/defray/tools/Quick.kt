/*
 * Puts the default MMKV store behind typed encode and decode calls. init must run first: it
 * initializes MMKV before the lazy store is first touched, then saves the device ANDROID_ID under
 * "android_id". Lists of Parcelable go through Medium, so a whole list is stored as one value. Two
 * helpers build on the store: a free-use counter, and a user id that prefers a stored phone over
 * the device id.
 */
package com.velrinex.defray.tools

import android.content.Context
import android.os.Parcelable
import android.provider.Settings
import com.tencent.mmkv.MMKV

object Quick {

    /**
     * The store is created on first access, which in init comes right after MMKV.initialize.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * 初始化
     */
    fun init(context: Context) {
        MMKV.initialize(context)
        mmkv.encode("android_id", obtainAndroidID(context))
    }

    /**
     * 存入Boolean类型数据
     */
    fun encode(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * 存入Long类型数据
     */
    fun encode(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    /**
     * 存入Int类型数据
     */
    fun encode(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /**
     * 存入Float类型数据
     */
    fun encode(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    /**
     * 存入Double类型数据
     */
    fun encode(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    /**
     * 存入ByteArray类型数据
     */
    fun encode(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    /**
     * 存入String类型数据
     */
    fun encode(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * 存入Parcelable类型数据
     */
    fun encode(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    /**
     * 存入StringSet类型数据
     */
    fun encode(key: String, value: Set<String>) {
        mmkv.encode(key, value)
    }

    /**
     * 存入List类型数据
     */
    fun <T : Parcelable> encode(key: String, value: List<T>) {
        // Wrapping the list in Medium stores it as a count followed by each item, which is the
        // layout decodeList reads back.
        mmkv.encode(key, Medium(value))
    }

    /**
     * 插入对应集合
     */
    fun insertToStringSet(key: String, value: String) {
        // Reads the stored set, or an empty one, copies it into a mutable set, adds the value and
        // writes the whole set back; adding a value already present leaves the set as it was.
        val set = mmkv.decodeStringSet(key, setOf()).toMutableSet()
        set.add(value)
        mmkv.encode(key, set)
    }

    /**
     * 移除单个数据
     */
    fun remove(key: String) = mmkv.removeValueForKey(key)

    /**
     * 移除多个数据
     */
    fun remove(vararg keys: String) = mmkv.removeValuesForKeys(keys)

    /**
     * 抽取Boolean类型数据
     */
    fun decodeBoolean(key: String, def: Boolean) = mmkv.decodeBool(key, def)

    /**
     * 抽取Int类型数据
     */
    fun decodeInt(key: String, def: Int) = mmkv.decodeInt(key, def)

    /**
     * 抽取Long类型数据
     */
    fun decodeLong(key: String, def: Long) = mmkv.decodeLong(key, def)

    /**
     * 抽取Float类型数据
     */
    fun decodeFloat(key: String, def: Float) = mmkv.decodeFloat(key, def)

    /**
     * 抽取Double类型数据
     */
    fun decodeDouble(key: String, def: Double) = mmkv.decodeDouble(key, def)

    /**
     * 抽取ByteArray类型数据
     */
    fun decodeByteArray(key: String, def: ByteArray): ByteArray = mmkv.decodeBytes(key, def)

    /**
     * 抽取String类型数据
     */
    fun decodeString(key: String): String = mmkv.decodeString(key, "")

    /**
     * 抽取String类型数据
     */
    fun decodeString(key: String, def: String): String = mmkv.decodeString(key, def)

    /**
     * 抽取Parcelable类型数据
     */
    fun <T : Parcelable> decodeParcelable(key: String, def: T): T =
        mmkv.decodeParcelable(key, def.javaClass, def)

    /**
     * 抽取Parcelable类型数据
     */
    fun <T : Parcelable> decodeParcelable(key: String, t: Class<T>): T? = mmkv.decodeParcelable(key, t)

    /**
     * 抽取StringSet类型数据
     */
    fun decodeStringSet(key: String, def: Set<String>): Set<String> =
        mmkv.decodeStringSet(key, def)

    /**
     * 抽取List类型数据
     */
    fun <T : Parcelable> decodeList(key: String): List<T> {
        // The empty Medium supplies the runtime class that decodeParcelable needs, and it is also
        // the result when the key is missing, giving an empty list.
        val medium = Medium<T>(emptyList())
        return (mmkv.decodeParcelable(key, medium::class.java) ?: medium).data
    }

    /**
     * 使用一次免费次数
     */
    fun useFreeTimes(): Boolean {
        // A use is allowed only while used_times is below free_times: with free 3 and used 2 the
        // call returns true and stores 3, then the next call sees 3 < 3, returns false and stores
        // nothing.
        val freeTimes = decodeInt("free_times", 0)
        val usedTimes = decodeInt("used_times", 0)
        return if (usedTimes < freeTimes) {
            encode("used_times", usedTimes + 1)
            true
        } else false
    }

    /**
     * 获取用户唯一ID
     */
    fun obtainUserUniqueId(): String {
        // An empty phone falls through to android_id, with that empty phone as the default, so the
        // result is empty if neither key is stored.
        val phone = mmkv.decodeString("phone", "")
        return phone.ifEmpty { mmkv.decodeString("android_id", phone) }
    }

    /**
     * 获取设备ID
     */
    fun obtainAndroidID(context: Context): String = Settings.Secure
        .getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
