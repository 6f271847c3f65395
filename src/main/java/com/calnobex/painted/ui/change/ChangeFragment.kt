/*
 * Lets the user pick one of four background themes from a paged card preview and saves the choice
 * through Quick. The pager's page index links the card drawables shown to themeBackgroundRes. On
 * confirm, the current index selects the background to store; on open, the stored background's
 * index selects the starting page. Toolbar back navigates up without saving.
 */
package com.calnobex.painted.ui.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calnobex.painted.R
import com.calnobex.painted.databinding.ChangeFragmentBinding
import com.calnobex.painted.databinding.ItemChangeImageBinding
import com.calnobex.painted.recycler.deployAdapter
import com.calnobex.painted.tools.Quick
import com.calnobex.painted.tools.getPx
import com.calnobex.painted.tools.statusHeight
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint(Fragment::class)
class ChangeFragment : Hilt_ChangeFragment() {

    /**
     * Must match the adapter's card list in count and order, because a pager index is used to read
     * this array.
     */
    private val themeBackgroundRes by lazy {
        arrayOf(
            R.drawable.home_bg1,
            R.drawable.home_bg2,
            R.drawable.home_bg3,
            R.drawable.home_bg4,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ChangeFragmentBinding.inflate(inflater, container, false)

        initialView(binding)
        return binding.root
    }

    private fun initialView(binding: ChangeFragmentBinding) {
        with(binding.toolbar) {
            // Pushes the toolbar content below the status bar by the status bar's height.
            setPadding(0, statusHeight(), 0, 0)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        with(binding.viewPager) {
            // Keeps one page on each side laid out, so the neighbours revealed by the side padding
            // are drawn.
            offscreenPageLimit = 1
            // This peeks the next and previous pages
            (getChildAt(0) as RecyclerView).apply {
                val padding = getPx(32)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
            // This animation Y-translates pages outside the viewpager to 64dp
            setPageTransformer { page, position ->
                page.translationY = abs(position) * getPx(64)
            }
        }
        binding.viewPager.deployAdapter<Int, ItemChangeImageBinding>(ItemChangeImageBinding::inflate) {
            withItems(
                arrayListOf(
                    R.drawable.bg_card1, R.drawable.bg_card2,
                    R.drawable.bg_card3, R.drawable.bg_card4
                )
            )
            onBindingView { holder, data, index ->
                holder.image.run {
                    load(data)
                }
            }
        }
        binding.confirm.setOnClickListener {
            Quick.changeBackgroundRes(themeBackgroundRes[binding.viewPager.currentItem])
            findNavController().popBackStack()
        }
        val backgroundRes = Quick.obtainBackgroundRes()
        // Runs after the adapter is deployed so the pager has pages to select; if the stored
        // background is not in themeBackgroundRes, indexOf gives -1.
        binding.viewPager.currentItem = themeBackgroundRes.indexOf(backgroundRes)
    }

}
