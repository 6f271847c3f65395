/*
 * Main screen. Its content is laid out under a transparent status bar, and then the layout from
 * ActivityMainBinding is shown.
 */
package com.calnobex.painted

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.calnobex.painted.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityMainBinding.inflate(layoutInflater)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		val decor = window.decorView
		// Unlike the launch and guide screens, the bars stay visible here. LAYOUT_FULLSCREEN only
		// lets the content extend beneath the status bar.
		decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = Color.TRANSPARENT
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
	}
	
}
