/*
 * Wraps the default MMKV store with typed encode/decode pass-throughs and keeps the chosen
 * background drawable in memory, persisted by its entry name. init must run before anything else:
 * it initializes MMKV, keeps the Resources, and resolves the stored drawable name back to an id.
 * Lists of Parcelables are stored as one Medium and unwrapped again by decodeList.
 */
package com.calnobex.painted.tools

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import com.calnobex.painted.R
import com.tencent.mmkv.MMKV

object Quick{

    /**
     * Lazy, so defaultMMKV is only requested on first use, which must come after init has called
     * MMKV.initialize.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }
    private val backgroundKey = "backgroundRes"
    private var backgroundRes = R.drawable.home_bg4
    /**
     * Assigned only in init; calling changeBackgroundRes before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resources: Resources

    /**
     * With nothing stored, the default name "home_bg3" is looked up; a stored name with no
     * matching drawable gives 0 from getIdentifier and falls back to R.drawable.home_bg3.
     */
    fun init(context : Context) {
        MMKV.initialize(context)
        resources = context.resources
        // the drawable is stored by name: resource ids change between builds
        backgroundRes = resources.getIdentifier(decodeString(backgroundKey, "home_bg3"), "drawable", context.packageName)
            .takeIf { it != 0 } ?: R.drawable.home_bg3
    }

    fun encode(key: String, value: Boolean) { mmkv.encode(key,value) }
    fun encode(key: String, value: Long) { mmkv.encode(key,value) }
    fun encode(key: String, value: Int) { mmkv.encode(key,value) }
    fun encode(key: String, value: Float) { mmkv.encode(key,value) }
    fun encode(key: String, value: Double) { mmkv.encode(key,value) }
    fun encode(key: String, value: ByteArray) { mmkv.encode(key,value) }
    fun encode(key: String, value: String) { mmkv.encode(key,value) }
    fun encode(key: String, value: Parcelable) { mmkv.encode(key,value) }
    fun encode(key: String, value: Set<String>) { mmkv.encode(key,value) }
    /**
     * The whole list is wrapped in a Medium and written as a single Parcelable under the key.
     */
    fun <T : Parcelable> encode(key : String, value : List<T>) { mmkv.encode(key,Medium(value)) }

    fun remove(key: String) = mmkv.removeValueForKey(key)
    fun remove(vararg keys: String) = mmkv.removeValuesForKeys(keys)

    fun decodeBoolean(key: String, def: Boolean) = mmkv.decodeBool(key, def)
    fun decodeInt(key: String, def: Int) = mmkv.decodeInt(key, def)
    fun decodeLong(key: String, def: Long) = mmkv.decodeLong(key, def)
    fun decodeFloat(key: String, def: Float) = mmkv.decodeFloat(key, def)
    fun decodeDouble(key: String, def: Double) = mmkv.decodeDouble(key, def)
    fun decodeByteArray(key: String, def: ByteArray): ByteArray = mmkv.decodeBytes(key, def)
    fun decodeString(key: String) = mmkv.decodeString(key, "")!!
    /**
     * The !! holds because a non-null default is passed, which is returned when the key is absent.
     */
    fun decodeString(key: String, def: String) = mmkv.decodeString(key, def)!!
    fun <T : Parcelable> decodeParcelable(key: String, t: Class<T>): T? = mmkv.decodeParcelable(key, t)
    fun <T : Parcelable> decodeParcelable(key: String, def: T): T = mmkv.decodeParcelable(key, def.javaClass, def)
    fun decodeStringSet(key: String, def: Set<String>): Set<String> = mmkv.decodeStringSet(key, def)!!
    /**
     * A missing key gives an empty list; T is not checked, so reading with a different type than
     * was written fails only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> decodeList(key: String): List<T> = (mmkv.decodeParcelable(key, Medium::class.java)?.data ?: listOf<T>()) as List<T>

    fun obtainBackgroundRes(): Int = backgroundRes

    /**
     * Stores the entry name rather than the id, e.g. "home_bg3", which init maps back to an id on
     * the next start.
     */
    fun changeBackgroundRes(drawableRes : Int) {
        backgroundRes = drawableRes
        encode(backgroundKey, resources.getResourceEntryName(drawableRes))
    }
}
