// Stand-in for Mp4Composer's com.daasuu.mp4compose.filter.GlFilter (Mp4Composer is not served): the plain
// pass-through filter; the ffmpeg-backed composer adds no video filter for it.
package com.daasuu.mp4compose.filter;

public class GlFilter {
	public GlFilter() {
	}
}
