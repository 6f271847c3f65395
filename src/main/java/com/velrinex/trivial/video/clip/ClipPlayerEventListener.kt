package com.velrinex.trivial.video.clip

import com.google.android.exoplayer2.Player

/**
 * The constructor is internal, so only this module creates it; all listener methods keep their
 * defaults.
 */
class ClipPlayerEventListener internal constructor() : Player.EventListener
