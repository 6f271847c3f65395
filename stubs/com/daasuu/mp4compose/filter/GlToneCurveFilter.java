// Stand-in for Mp4Composer's com.daasuu.mp4compose.filter.GlToneCurveFilter (Mp4Composer is not served):
// keeps the Photoshop .acv tone curves, which the ffmpeg-backed composer applies with `curves=psfile=`.
package com.daasuu.mp4compose.filter;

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

	/** The .acv file's bytes. */
	public byte[] getAcvBytes() {
		return acv.clone();
	}
}
