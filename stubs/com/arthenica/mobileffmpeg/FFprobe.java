// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFprobe (not served in a form that runs here):
// asks ffprobe (standin/ffmpeg/FfmpegRunner) for the file's duration.
package com.arthenica.mobileffmpeg;

import standin.ffmpeg.FfmpegRunner;

public final class FFprobe {

	private FFprobe() {
	}

	/** The file's media information, or null when ffprobe fails on it. */
	public static MediaInformation getMediaInformation(String path) {
		String duration = FfmpegRunner.probeDuration(path);
		return duration == null ? null : new MediaInformation(duration);
	}
}
