// Stand-in for Mp4Composer's com.daasuu.mp4compose.composer.Mp4Composer (not served): start() transcodes
// with ffmpeg (standin/ffmpeg/FfmpegRunner) on a background thread — trim becomes -ss/-to, a GlToneCurveFilter becomes
// `curves=psfile=<its .acv>` — and reports progress (0..1) and the outcome to the listener on that thread.
package com.daasuu.mp4compose.composer;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.filter.GlFilter;
import com.daasuu.mp4compose.filter.GlToneCurveFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import standin.ffmpeg.FfmpegRunner;

public class Mp4Composer {

	public interface Listener {
		void onProgress(double progress);

		void onCompleted();

		/**
		 * Nothing here calls onCanceled, because this stub has no cancel(), which Mp4Composer
		 * offers.
		 */
		void onCanceled();

		void onFailed(Exception exception);
	}

	private static final ExecutorService executor = FfmpegRunner.newExecutor("mp4-composer");

	private final String srcPath;
	private final String destPath;
	private long trimStartMs = 0;
	private long trimEndMs = -1;
	/**
	 * fillMode is stored but never read by compose, so the output is not fitted or cropped here,
	 * unlike Mp4Composer, which applies the fill mode as it draws each frame.
	 */
	private FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
	private GlFilter filter;
	private Listener listener;

	public Mp4Composer(String srcPath, String destPath) {
		this.srcPath = srcPath;
		this.destPath = destPath;
	}

	/** Keeps [startMs, endMs) of the source; endMs -1 means to its end. */
	public Mp4Composer trim(long trimStartMs, long trimEndMs) {
		this.trimStartMs = trimStartMs;
		this.trimEndMs = trimEndMs;
		return this;
	}

	public Mp4Composer fillMode(FillMode fillMode) {
		this.fillMode = fillMode;
		return this;
	}

	public Mp4Composer filter(GlFilter filter) {
		this.filter = filter;
		return this;
	}

	public Mp4Composer listener(Listener listener) {
		this.listener = listener;
		return this;
	}

	public Mp4Composer start() {
		executor.execute(this::compose);
		return this;
	}

	private void compose() {
		File curves = null;
		try {
			List<String> arguments = new ArrayList<>();
			arguments.add("-loglevel"); // errors only, so a failure's message is ffmpeg's error
			arguments.add("error");
			arguments.add("-y");
			arguments.add("-i");
			arguments.add(srcPath);
			if (trimStartMs > 0) {
				arguments.add("-ss");
				arguments.add(seconds(trimStartMs));
			}
			if (trimEndMs > 0) {
				arguments.add("-to");
				arguments.add(seconds(trimEndMs));
			}
			// Only a tone-curve filter reaches ffmpeg, and any other GlFilter is dropped, whereas
			// Mp4Composer draws every filter it is given through OpenGL.
			if (filter instanceof GlToneCurveFilter) {
				curves = File.createTempFile("tone-curve", ".acv");
				try (OutputStream out = new FileOutputStream(curves)) {
					out.write(((GlToneCurveFilter) filter).getAcvBytes());
				}
				arguments.add("-vf");
				arguments.add("curves=psfile='" + curves.getAbsolutePath() + "'");
			}
			// H.264 in yuv420p, as MediaCodec wrote it, so players on devices can read the result
			arguments.add("-pix_fmt");
			arguments.add("yuv420p");
			arguments.add(destPath);

			double totalMs = expectedDurationMs();
			double[] lastProgress = {0.0};
			FfmpegRunner.Result result = FfmpegRunner.runFfmpeg(arguments, timeMs -> {
				if (totalMs > 0 && listener != null) {
					lastProgress[0] = Math.max(0.0, Math.min(1.0, timeMs / totalMs));
					listener.onProgress(lastProgress[0]);
				}
			});
			if (listener == null) {
				return;
			}
			if (result.exitCode == 0) {
				if (lastProgress[0] < 1.0) {
					listener.onProgress(1.0);
				}
				listener.onCompleted();
			} else {
				listener.onFailed(new IOException(
						"ffmpeg exited with " + result.exitCode + ": " + result.log.trim()));
			}
		} catch (Exception e) {
			if (listener != null) {
				listener.onFailed(e);
			}
		} finally {
			if (curves != null) {
				//noinspection ResultOfMethodCallIgnored
				curves.delete();
			}
		}
	}

	private double expectedDurationMs() {
		String duration = FfmpegRunner.probeDuration(srcPath);
		double sourceMs = duration == null ? -1 : Double.parseDouble(duration) * 1000;
		double endMs = trimEndMs > 0 && (sourceMs < 0 || trimEndMs < sourceMs) ? trimEndMs : sourceMs;
		return endMs < 0 ? -1 : endMs - Math.max(0, trimStartMs);
	}

	private static String seconds(long ms) {
		return String.format(Locale.ROOT, "%d.%03d", ms / 1000, ms % 1000);
	}
}
