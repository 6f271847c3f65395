/*
 * Builds the personal page: onCreateView inflates the binding, and initialView wires the toolbar,
 * the navigation buttons, a two-column grid of MakeInfo items and the user header. The grid is
 * rebuilt from the full list each time viewModel.makeInfo emits. The header is filled once in a
 * coroutine from Defray, showing either a login prompt or the user's profile.
 */
package com.calnobex.painted.ui.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.request.videoFrameMillis
import coil.transform.RoundedCornersTransformation
import com.velrinex.defray.Defray
import com.calnobex.painted.R
import com.calnobex.painted.databinding.ItemMakeInfoBinding
import com.calnobex.painted.databinding.PersonalFragmentBinding
import com.calnobex.painted.recycler.deployAdapter
import com.calnobex.painted.tools.px
import com.calnobex.painted.tools.statusHeight
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class PersonalFragment : Hilt_PersonalFragment() {

    /**
     * Scoped to the fragment rather than its view, so the same PersonalViewModel outlives view
     * recreation.
     */
    private val viewModel by viewModels<PersonalViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PersonalFragmentBinding.inflate(inflater, container, false)
        binding.initialView()
        return binding.root
    }

    private fun PersonalFragmentBinding.initialView(){
        toolbar.run {
            // The top padding equals the status bar height, so the toolbar content sits below the
            // status bar.
            setPadding(0, this@PersonalFragment.statusHeight(), 0, 0)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        setting.setOnClickListener { findNavController().navigate(R.id.action_personalFragment_to_mineFragment) }
        val adapter = makeRecyclerView.deployAdapter<MakeInfo, ItemMakeInfoBinding>(ItemMakeInfoBinding::inflate){
            layoutManger = GridLayoutManager(requireContext(), 2)
            onBindingView { binding, item, i ->
                //loading 图片
                binding.image.load(File(item.path)){
                    // For a video file, Coil decodes the frame at one second as the thumbnail; the
                    // video drawable covers both loading and failure.
                    videoFrameMillis(1000)
                    placeholder(R.drawable.picker_video)
                    error(R.drawable.picker_video)
                    transformations(RoundedCornersTransformation(8.px))
                }
                binding.name.text = item.name
                binding.time.text = item.time
            }
            onItemClick { _, item, _ ->
                findNavController().navigate(R.id.action_personalFragment_to_editFragment,
                    bundleOf("picker_path" to item.path, "action" to 1))
            }
        }
        //数据更新时  需要 刷新
        viewModel.makeInfo.observe(viewLifecycleOwner){
            times.text = "${it.size}次"
            // The whole list is cleared, refilled and fully redrawn; an empty list leaves the grid
            // blank and the count at 0.
            adapter.dataList.clear()
            adapter.dataList.addAll(it)
            adapter.notifyDataSetChanged()
        }

        lifecycleScope.launchWhenCreated {
            // The avatar leads to login only when not logged in; the early return skips loading
            // the profile.
            if (!Defray.isLogin()){
                name.text = "点击头像登录"
                headImage.setOnClickListener { findNavController().navigate(R.id.action_personalFragment_to_loginFragment) }
                return@launchWhenCreated
            }
            // Only the third value of the result is used; if it is null, the header keeps its
            // layout defaults.
            val userInfo = Defray.obtainUserInfo().third
            userInfo?.let {
                headImage.load(it.obtainAvatar()){
                    placeholder(R.drawable.my_touxiang)
                    error(R.drawable.my_touxiang)
                }
                // An empty nickname or introduction falls back to fixed placeholder text.
                name.text = if (it.nickname.isEmpty()) "用户2483562" else it.nickname
                nameHit.text = if (it.introduction.isEmpty()) "用户签名" else it.introduction
            }
        }

        clear.setOnClickListener { clearCache() }
    }


    private fun clearCache(){
        // Waits one second on the fragment's lifecycle scope, then shows a dialog whose only
        // button dismisses it.
        lifecycleScope.launch {
            delay(1000L)
            AlertDialog.Builder(requireContext()).run {
                setMessage("清理缓存完成")
                setPositiveButton("确认", null)
                show()
            }
        }
    }
}
