/*
 * Configures the horizontal filter list from the view model's preview filters. Tapping a filter
 * stores its position on the fragment, applies its filter file to the player view and shows its
 * name in the filter panel.
 */
package com.calnobex.painted.ui.edit

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrinex.trivial.video.filter.PreviewFilter
import com.velrinex.trivial.video.filter.setFilter
import com.calnobex.painted.databinding.EditFragmentBinding
import com.calnobex.painted.databinding.ItemEditFilterBinding
import com.calnobex.painted.recycler.AdapterConfig

internal class FilterListSetup(private val fragment: EditFragment, private val binding: EditFragmentBinding) :
    (AdapterConfig<PreviewFilter, ItemEditFilterBinding>) -> Unit {

    override fun invoke(config: AdapterConfig<PreviewFilter, ItemEditFilterBinding>) {
        config.layoutManger = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
        // toMutableList copies the filters into a new list, so the adapter does not hold the view
        // model's collection itself.
        config.withItems(fragment.viewModel.previewFilters.toMutableList())

        config.onBindingView { itemBinding, item, _ ->
            itemBinding.apply {
                image.setImageResource(item.imageRes)
                name.text = item.name
            }
        }

        // The position is stored before the filter is applied, so fragment.filterPosition already
        // names the tapped entry when setFilter runs.
        config.onItemClick { _, item, position ->
            fragment.filterPosition = position
            binding.playerView.setFilter(
                fragment.requireContext(),
                item.filterPath
            )

            binding.filterLayout.filterName.text = item.name
        }
    }
}
