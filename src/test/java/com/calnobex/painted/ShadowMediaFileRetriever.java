/*
 * Stands in for MediaMetadataRetriever in tests. Setting a data source by path runs ffprobe on the
 * file and keeps the duration, width, height and rotation it reports, keyed by the retriever's
 * metadata keys. extractMetadata answers from that map first and falls back to Robolectric's
 * shadow for any key ffprobe did not give. Each setDataSource replaces the map, so values from an
 * earlier file never carry over.
 */
package com.calnobex.painted;

import android.media.MediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bytedeco.ffmpeg.ffprobe;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import standin.ffmpeg.FfmpegRunner;

/**
 * The test device's retriever reads a file given by its path, as a phone's does: duration, width, height
 * and rotation come from ffprobe (the program the ffmpeg stand-in runs); the rest is Robolectric's.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowMediaFileRetriever extends ShadowMediaMetadataRetriever {
	/**
	 * Keyed by METADATA_KEY_* constants. It stays empty until a file is probed, so until then
	 * every key falls back to the parent.
	 */
	private Map<Integer, String> probed = new HashMap<>();

	@Implementation
	protected void setDataSource(String path) {
		super.setDataSource(path);
		// A path that is not a regular file, such as a missing file or a directory, gets an empty
		// map, which leaves all answers to Robolectric.
		probed = new File(path).isFile() ? probe(path) : new HashMap<>();
	}

	@Implementation
	protected String extractMetadata(int keyCode) {
		return probed.containsKey(keyCode) ? probed.get(keyCode) : super.extractMetadata(keyCode);
	}

	private static Map<Integer, String> probe(String path) {
		Map<Integer, String> values = new HashMap<>();
		try {
			// Only the first video stream is read. default=nw=1 prints bare key=value lines
			// without section wrappers, which the loop below splits at the first '='.
			Process process = new ProcessBuilder(FfmpegRunner.program(ffprobe.class), "-v", "error", "-select_streams", "v:0",
					"-show_entries", "format=duration:stream=width,height:stream_side_data=rotation", "-of", "default=nw=1", path).start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = reader.readLine()) != null; ) {
					String[] pair = line.split("=", 2);
					// Lines without '=' and fields ffprobe could not read (N/A) are skipped, so
					// those keys keep Robolectric's value.
					if (pair.length < 2 || pair[1].equals("N/A")) continue;
					switch (pair[0]) {
						case "duration":
							// ffprobe reports seconds as a decimal, while the key takes whole
							// milliseconds; for example, 4.021 becomes 4021.
							values.put(MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(pair[1]) * 1000)));
							break;
						case "width":
							values.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, pair[1]);
							break;
						case "height":
							values.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, pair[1]);
							break;
						case "rotation": // ffprobe turns counter-clockwise, Android clockwise
							// Negates the angle and wraps it into 0..359, so ffprobe's -90 becomes
							// 90 and 90 becomes 270.
							values.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(Math.floorMod(-Math.round(Double.parseDouble(pair[1])), 360)));
							break;
					}
				}
			}
			// Waits for the process only after its output has been read to the end.
			process.waitFor();
		} catch (IOException ignored) {
			// no answer from ffprobe: Robolectric's values stand
		} catch (InterruptedException e) {
			// Restores the interrupt flag; whatever was parsed so far is still returned.
			Thread.currentThread().interrupt();
		}
		return values;
	}
}
