// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Statistics (see FFmpeg.java): filled from
// ffmpeg's `-progress` output.
package com.arthenica.mobileffmpeg;

public class Statistics {
	private final long executionId;
	private final int time;

	public Statistics(long executionId, int time) {
		this.executionId = executionId;
		this.time = time;
	}

	public long getExecutionId() {
		return executionId;
	}

	/** Milliseconds of the output processed so far. */
	public int getTime() {
		return time;
	}
}
