// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (see FFmpeg.java): return codes and
// the statistics callback, which gets ffmpeg's progress while a command runs.
package com.arthenica.mobileffmpeg;

public final class Config {

	public static final int RETURN_CODE_SUCCESS = 0;

	private static volatile StatisticsCallback statisticsCallback;

	private Config() {
	}

	public static void enableStatisticsCallback(StatisticsCallback callback) {
		statisticsCallback = callback;
	}

	static void reportStatistics(Statistics statistics) {
		StatisticsCallback callback = statisticsCallback;
		if (callback != null) {
			callback.apply(statistics);
		}
	}
}
