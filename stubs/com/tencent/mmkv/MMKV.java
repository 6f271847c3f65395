// Stand-in for Tencent's MMKV (com.tencent.mmkv.MMKV; the served com.tencent:mmkv is Android-native only):
// a real, persistent key-value store. One shared store keeps its entries in memory and writes them all to
// <filesDir>/mmkv/default.store (a serialized map) on each change; initialize(Context) (re)loads that file.
// Parcelables are stored as their android.os.Parcel bytes and read back through the class's static CREATOR.
// Written in Java so that callers see platform types, as with the real MMKV.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {

	private static final String STORE_NAME = "default.store";
	private static final MMKV defaultInstance = new MMKV();
	private static volatile String rootDir;

	private final Map<String, Serializable> values = new HashMap<>();
	private File storeFile;

	private MMKV() {
	}

	/** Points the shared store at {@code context.getFilesDir()/mmkv} and loads what it holds there. */
	public static String initialize(Context context) {
		File dir = new File(context.getFilesDir(), "mmkv");
		//noinspection ResultOfMethodCallIgnored
		dir.mkdirs();
		defaultInstance.load(new File(dir, STORE_NAME));
		rootDir = dir.getAbsolutePath();
		return rootDir;
	}

	public static MMKV defaultMMKV() {
		if (rootDir == null) {
			throw new IllegalStateException("You should Call MMKV.initialize() first.");
		}
		return defaultInstance;
	}

	// ---- encode ----

	public boolean encode(String key, boolean value) {
		return put(key, value);
	}

	public boolean encode(String key, int value) {
		return put(key, value);
	}

	public boolean encode(String key, long value) {
		return put(key, value);
	}

	public boolean encode(String key, float value) {
		return put(key, value);
	}

	public boolean encode(String key, double value) {
		return put(key, value);
	}

	public boolean encode(String key, byte[] value) {
		return put(key, value == null ? null : value.clone());
	}

	public boolean encode(String key, String value) {
		return put(key, value);
	}

	public boolean encode(String key, Set<String> value) {
		return put(key, value == null ? null : new HashSet<>(value));
	}

	public boolean encode(String key, Parcelable value) {
		if (value == null) {
			return put(key, null);
		}
		Parcel parcel = Parcel.obtain();
		try {
			value.writeToParcel(parcel, value.describeContents());
			return put(key, parcel.marshall());
		} finally {
			parcel.recycle();
		}
	}

	// ---- decode ----

	public boolean decodeBool(String key, boolean defaultValue) {
		Object value = get(key);
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue() != 0;
		}
		return defaultValue;
	}

	public int decodeInt(String key, int defaultValue) {
		Object value = get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value instanceof Boolean) {
			return (Boolean) value ? 1 : 0;
		}
		return defaultValue;
	}

	public long decodeLong(String key, long defaultValue) {
		Object value = get(key);
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		if (value instanceof Boolean) {
			return (Boolean) value ? 1 : 0;
		}
		return defaultValue;
	}

	public float decodeFloat(String key, float defaultValue) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
	}

	public double decodeDouble(String key, double defaultValue) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
	}

	public byte[] decodeBytes(String key, byte[] defaultValue) {
		Object value = get(key);
		if (value instanceof byte[]) {
			return ((byte[]) value).clone();
		}
		if (value instanceof String) {
			return ((String) value).getBytes(StandardCharsets.UTF_8);
		}
		return defaultValue;
	}

	public String decodeString(String key, String defaultValue) {
		Object value = get(key);
		return value instanceof String ? (String) value : defaultValue;
	}

	@SuppressWarnings("unchecked")
	public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
		Object value = get(key);
		return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
	}

	public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
		return decodeParcelable(key, tClass, null);
	}

	@SuppressWarnings("unchecked")
	public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
		Object value = get(key);
		if (!(value instanceof byte[]) || tClass == null) {
			return defaultValue;
		}
		byte[] bytes = (byte[]) value;
		Parcel parcel = Parcel.obtain();
		try {
			parcel.unmarshall(bytes, 0, bytes.length);
			parcel.setDataPosition(0);
			// Kotlin puts it there both for `companion object CREATOR` and for `@JvmField val CREATOR`
			Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
			Object decoded = creator.createFromParcel(parcel);
			return tClass.isInstance(decoded) ? (T) decoded : defaultValue;
		} catch (ReflectiveOperationException | RuntimeException e) {
			return defaultValue;
		} finally {
			parcel.recycle();
		}
	}

	// ---- remove ----

	public void removeValueForKey(String key) {
		put(key, null);
	}

	public synchronized void removeValuesForKeys(String[] keys) {
		boolean changed = false;
		for (String key : keys) {
			changed |= values.remove(key) != null;
		}
		if (changed) {
			save();
		}
	}

	// ---- storage ----

	private synchronized Object get(String key) {
		return values.get(key);
	}

	/** Stores (or, for null, removes) the value and writes the store file. */
	private synchronized boolean put(String key, Serializable value) {
		if (value == null) {
			if (values.remove(key) == null) {
				return true;
			}
		} else {
			values.put(key, value);
		}
		return save();
	}

	@SuppressWarnings("unchecked")
	private synchronized void load(File file) {
		storeFile = file;
		values.clear();
		if (!file.isFile()) {
			return;
		}
		try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
			values.putAll((Map<String, Serializable>) in.readObject());
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			values.clear(); // an unreadable store starts empty, as a fresh one would
		}
	}

	// Writes a temporary file next to the store and renames it over the store, so a reader never sees half a file.
	private synchronized boolean save() {
		if (storeFile == null) {
			return false;
		}
		File temp = new File(storeFile.getPath() + ".tmp");
		try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
			out.writeObject(new HashMap<>(values));
		} catch (IOException e) {
			return false;
		}
		return temp.renameTo(storeFile);
	}
}
