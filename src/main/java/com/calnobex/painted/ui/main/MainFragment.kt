/*
 * Builds the home screen: it shows a background image, today's date and eight cards. Tapping a
 * card or the toolbar navigation icon first requests external storage read and write permission,
 * then navigates to the picker (with an action code) or to the personal screen. The change-image
 * button navigates without a permission request. Cards one to five spring into place when the view
 * is built.
 */
package com.calnobex.painted.ui.main

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.SpringForce
import androidx.dynamicanimation.animation.springAnimationOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.calnobex.painted.R
import com.calnobex.painted.databinding.MainFragmentBinding
import com.calnobex.painted.tools.Quick
import com.calnobex.painted.tools.statusHeight
import com.calnobex.painted.ui.picker.PickerFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MainFragment : Hilt_MainFragment() {
    /**
     * All eight cards share this listener; navigation runs only inside the permission callback,
     * passing an "action" argument chosen from the clicked view's id.
     */
    private val onSelected : (View) -> Unit = { view ->
        runWithPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE){
            findNavController().navigate(
                R.id.action_mainFragment_to_pickerFragment,
                bundleOf("action" to when (view.id){
                    // Ids not listed here, such as card1 and card3, fall to the else branch and
                    // send CLIP.
                    R.id.card2 -> PickerFragment.SPEED
                    R.id.card4 -> PickerFragment.FILTER
                    R.id.card5 -> PickerFragment.TEXT
                    R.id.card6 -> PickerFragment.STICKER
                    R.id.card7 -> PickerFragment.MUSIC
                    R.id.card8 -> PickerFragment.SPLICE
                    else -> PickerFragment.CLIP
                })
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedState : Bundle?
    ): View {
        // The last argument is false because the fragment manager attaches the returned root
        // itself.
        val binding = MainFragmentBinding.inflate(inflater, container, false)
        initialView(binding)
        return binding.root
    }

    private fun initialView(binding : MainFragmentBinding){
        binding.backgroundImage.setImageResource(Quick.obtainBackgroundRes())
        // The date is formatted once when the view is created, so it does not change while the
        // screen stays open.
        binding.time.text = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis())
        // The top padding equals statusHeight(), so the toolbar content sits below the status bar.
        binding.toolbar.setPadding(0, statusHeight(), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            runWithPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE){
                findNavController().navigate(R.id.action_mainFragment_to_personalFragment)
            }
        }
        binding.changeImage.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_mainFragment_to_changeFragment)
        }

        // The five animations below share this one SpringForce.
        val spring = SpringForce().apply {
            finalPosition = 0f                                  // finalPosition 最终向显示的变化坐标位置.通过这个参数进行设置最终的变化位置。
            stiffness = 200f                                    // stiffness 倔强系数、刚度系数,这个值越大,停下来的就会越快。
            dampingRatio = 0.2f                                 // 阻尼系数,系数越小,震动的次数就越多,而且幅度越大。
        }
        // Each of cards one to five starts at translationY -100 and springs back to 0; cards six
        // to eight are not animated.
        arrayOf(
            binding.card1, binding.card2, binding.card3,
            binding.card4,binding.card5
        ).forEach { view ->
            springAnimationOf({ view.translationY = it},{ view.translationY })
                .setStartValue(-100f).setSpring(spring).start()
        }
        arrayOf(
            binding.card1, binding.card2, binding.card3,
            binding.card4,binding.card5,binding.card6,
            binding.card7, binding.card8
        ).forEach { view ->
            view.setOnClickListener(onSelected)
        }
    }
}
