/*
 * Launch screen that decides where the app goes first. If Defray.obtainPaySwitch() is true, it
 * asks Advertisement for a splash view, sets that view as content and continues from the trailing
 * callback. Otherwise it waits two seconds. It then starts GuideActivity or MainActivity through
 * Defray.runOnFirstLaunch and finishes.
 */
package com.calnobex.painted

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velrinex.defray.Advertisement
import com.velrinex.defray.Defray
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : AppCompatActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		// The window flags are set before super.onCreate, so the bars are hidden from the first
		// frame.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		val decor = window.decorView
		decor.systemUiVisibility =
			(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = Color.TRANSPARENT
		super.onCreate(savedInstanceState)
		// jumpTo suspends, so it runs in lifecycleScope, which cancels it if the activity is
		// destroyed first.
		lifecycleScope.launch {
			jumpTo()
		}
	}
	
	/** 跳转 */
	private suspend fun jumpTo() {
		// Any result other than true takes the delay branch.
		when (Defray.obtainPaySwitch()) {
			true -> Advertisement.obtainSplashAd("YOUR_SPLASH_AD_ID", {
				window.setBackgroundDrawable(null)
				setContentView(it)
			}) {
				nextJump()
			}
			else -> {
				delay(2000L)
				nextJump()
			}
		}
		
	}
	
	/** 下一步跳转什么地方 */
	private fun nextJump() {
		Defray.runOnFirstLaunch(
			first = {
				startActivity(Intent(this, GuideActivity::class.java))
			},
			other = {
				startActivity(Intent(this, MainActivity::class.java))
			}
		)
		// Called after runOnFirstLaunch returns, whichever branch ran.
		finish()
	}
}
