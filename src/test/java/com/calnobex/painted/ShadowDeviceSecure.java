package com.calnobex.painted;

import android.content.ContentResolver;
import android.provider.Settings;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The test device: Robolectric's has no ANDROID_ID, which every phone has and defray's Quick reads at start.
 * Each test runs on a new device (Robolectric clears its settings after a test), as the backend stand-in,
 * shared by the tests, keeps its records by device.
 */
@Implements(Settings.Secure.class)
public class ShadowDeviceSecure extends ShadowSettings.ShadowSecure {
	@Implementation
	protected static String getString(ContentResolver resolver, String name) {
		String value = ShadowSettings.ShadowSecure.getString(resolver, name);
		if (value == null && Settings.Secure.ANDROID_ID.equals(name)) {
			value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			putString(resolver, name, value);
		}
		return value;
	}
}
