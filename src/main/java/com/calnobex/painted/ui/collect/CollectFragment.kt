/*
 * Displays the list stored under the "collect" key as a two-column video grid, with a toolbar back
 * button and a clear control. The view model's flow is collected once the view exists. Each
 * emitted list builds a fresh adapter and then wires the clear button, which calls Quick.remove on
 * the same key and empties only the adapter's own copy of the list.
 */
package com.calnobex.painted.ui.collect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.calnobex.painted.R
import com.calnobex.painted.base.viewBinding
import com.calnobex.painted.databinding.CollectFragmentBinding
import com.calnobex.painted.databinding.ItemHomeVideoBinding
import com.calnobex.painted.recycler.RecyclerAdapter
import com.calnobex.painted.recycler.deployAdapter
import com.calnobex.painted.service.entites.VideoListInfo
import com.calnobex.painted.tools.Quick
import com.calnobex.painted.tools.offsetState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class CollectFragment : Hilt_CollectFragment(R.layout.collect_fragment) {
    val viewModel: CollectViewModel by viewModels()
    val binding: CollectFragmentBinding by viewBinding(CollectFragmentBinding::bind)
    /**
     * Assigned only in initialRecyclerView; the clear listener is set after that call, so it never
     * sees this uninitialized.
     */
    private lateinit var adapter: RecyclerAdapter<VideoListInfo, ItemHomeVideoBinding>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            offsetState(this)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels an unfinished block when a newer list arrives, though the view
            // model's flow emits a single list per collection.
            viewModel.collect.collectLatest {
                initialRecyclerView(it)
                binding.clearFla.setOnClickListener {
                    Quick.remove("collect")
                    adapter.dataList.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun initialRecyclerView(videoList: List<VideoListInfo>) {
        adapter = binding.recyclerView.deployAdapter({ inflater, parent, attachToRoot ->
            ItemHomeVideoBinding.inflate(inflater, parent, attachToRoot)
        }) {
            layoutManger = GridLayoutManager(requireContext(), 2)
            // toMutableList copies the list, so clearing the adapter later leaves the emitted list
            // untouched.
            dataList = videoList.toMutableList()
            onBindingView { binding, item, _ ->
                binding.apply {
                    imageView.load("https://www.video-host.example/${item.data.pic}")
                    videoTitle.text = item.data.name
                    videoSubTitle.text = item.data.info
                }
            }
            onItemClick { _, _, position -> }
        }
    }
}
