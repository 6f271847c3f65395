// Stand-in for Mp4Composer's com.daasuu.mp4compose.FillMode (Mp4Composer is not served). The ffmpeg-backed
// composer keeps the source size, so every mode gives the source frame as it is.
package com.daasuu.mp4compose;

public enum FillMode {
	PRESERVE_ASPECT_FIT,
	PRESERVE_ASPECT_CROP,
	CUSTOM,
}
