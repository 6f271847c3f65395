// Stand-in for ExoPlayerFilter's com.daasuu.epf.EPlayerView (not served): instead of a GL renderer it is a
// plain TextureView that shows the player's video unfiltered and keeps the filter it was given.
package com.daasuu.epf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.daasuu.epf.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class EPlayerView extends TextureView {

	private SimpleExoPlayer player;
	private GlFilter glFilter;

	public EPlayerView(Context context) {
		super(context);
	}

	public EPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows this player's video here (null detaches the current player). */
	public EPlayerView setSimpleExoPlayer(SimpleExoPlayer player) {
		if (this.player != null && this.player != player) {
			this.player.clearVideoTextureView(this);
		}
		this.player = player;
		if (player != null) {
			player.setVideoTextureView(this);
		}
		return this;
	}

	public void setGlFilter(GlFilter glFilter) {
		this.glFilter = glFilter;
	}
}
