/*
 * Shows a fixed list of guide pages in a pager, which is the root view of the binding, and then
 * hands the user over to MainActivity. Each page is filled from one Guide entry. The page's button
 * either moves the pager forward one page or, on the last page, opens MainActivity and closes this
 * screen.
 */
package com.calnobex.painted

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.calnobex.painted.databinding.ActivityGuideBinding
import com.calnobex.painted.databinding.ItemGuideBinding
import com.calnobex.painted.recycler.deployAdapter
import com.calnobex.painted.tools.px
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class GuideActivity : Hilt_GuideActivity() {
	/**
	 * Created on first access in onCreate. NONE skips locking because every use shown here runs on
	 * the main thread.
	 */
	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityGuideBinding.inflate(layoutInflater)
	}
	
	private val guides by lazy {
		arrayListOf(
			Guide("炫酷剪辑功能", "你想要的剪辑效果都能实现", R.drawable.yindao_pic1, "下一步"),
			Guide("丰富滤镜探索", "各种好玩好看的滤镜都在这", R.drawable.yindao_pic2, "下一步"),
			Guide("高格调背景替换", "炫酷高清的背景壁纸，视觉升华", R.drawable.yindao_pic3, "立即体验")
		)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Hides the status and navigation bars and makes the status bar transparent, so the pages
		// fill the whole screen.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		val decor = window.decorView
		decor.systemUiVisibility =
			(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = Color.TRANSPARENT
		setContentView(binding.root)
		binding.root.apply {
			offscreenPageLimit = 1
			// Shifts each page down by abs(position) * 64.px. The centred page (position 0) has no
			// shift, and a page halfway off screen (0.5) is lowered by 32.px.
			setPageTransformer { page, position ->
				page.translationY = abs(position) * 64.px
			}
		}.deployAdapter<Guide, ItemGuideBinding>(ItemGuideBinding::inflate) {
			dataList = guides
			onBindingView { itemBinding, item, position ->
				itemBinding.title.text = item.title
				itemBinding.suTitle.text = item.suTitle
				itemBinding.image.setImageResource(item.imageRes)
				itemBinding.button.text = item.buttonText
				itemBinding.button.setOnClickListener {
					// With three guides, lastIndex is 2, so the buttons on pages 0 and 1 advance
					// the pager and the button on page 2 leaves.
					if (position != guides.lastIndex) {
						binding.root.setCurrentItem(position+1)
					}else {
						// finish() removes the guide from the back stack, so pressing Back in
						// MainActivity does not come back here.
						startActivity(Intent(this@GuideActivity, MainActivity::class.java))
						finish()
					}
				}
			}
		}
	}
}
