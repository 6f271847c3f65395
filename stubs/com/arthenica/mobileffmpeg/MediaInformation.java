// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.MediaInformation (see FFprobe.java).
package com.arthenica.mobileffmpeg;

public class MediaInformation {
	private final String duration;

	MediaInformation(String duration) {
		this.duration = duration;
	}

	/** Duration in seconds as ffprobe prints it, e.g. "2.000000". */
	public String getDuration() {
		return duration;
	}
}
