// Stand-in for ExoPlayerFilter's com.daasuu.epf.filter.GlFilter (not served): the plain pass-through filter.
package com.daasuu.epf.filter;

public class GlFilter {
	public GlFilter() {
	}
}
