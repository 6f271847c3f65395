// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (not served in a form that runs here):
// each command string is split the way mobile-ffmpeg splits it and handed to ffmpeg (standin/ffmpeg/FfmpegRunner).
package com.arthenica.mobileffmpeg;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import standin.ffmpeg.FfmpegRunner;

public final class FFmpeg {

	private static final AtomicLong nextExecutionId = new AtomicLong(3000);
	private static final ExecutorService executor = FfmpegRunner.newExecutor("mobile-ffmpeg");

	private FFmpeg() {
	}

	/** Runs the command synchronously and returns ffmpeg's exit code. */
	public static int execute(String command) {
		return run(0, command);
	}

	/** Runs the command on a background thread; the callback gets ffmpeg's exit code there. */
	public static long executeAsync(String command, ExecuteCallback executeCallback) {
		long executionId = nextExecutionId.getAndIncrement();
		executor.execute(() -> {
			int returnCode = run(executionId, command);
			if (executeCallback != null) {
				executeCallback.apply(executionId, returnCode);
			}
		});
		return executionId;
	}

	private static int run(long executionId, String command) {
		List<String> arguments = FfmpegRunner.splitCommand(command);
		// mobile-ffmpeg's ffmpeg 4.4 still took the -absf alias (splice uses it) that ffmpeg 7 dropped
		arguments.replaceAll(argument -> argument.equals("-absf") ? "-bsf:a" : argument);
		return FfmpegRunner.runFfmpeg(arguments,
				timeMs -> Config.reportStatistics(new Statistics(executionId, (int) timeMs))).exitCode;
	}
}
