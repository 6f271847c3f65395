// Stand-in for ExoPlayerFilter's com.daasuu.epf.filter.GlToneCurveFilter (not served): keeps the
// Photoshop .acv tone curves it was given; the stand-in EPlayerView does not draw them.
package com.daasuu.epf.filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class GlToneCurveFilter extends GlFilter {
	private final byte[] acv;

	public GlToneCurveFilter(InputStream input) {
		try (InputStream in = input) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			acv = bytes.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
