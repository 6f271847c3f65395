/*
 * Shows the VIP products from PayViewModel as up to three choices, keeps the chosen one in
 * product, and pays for it through the view model. initialView sets the click listeners and the
 * observers before it calls obtainProducts, so the list that arrives lands in an observer already
 * in place. Choosing a product updates the selection and both price texts. A finished payment and
 * the back button both leave the screen through navigateUp.
 */
package com.calnobex.painted.payui.pay

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calnobex.painted.databinding.PayFragmentBinding
import com.calnobex.painted.tools.toast
import com.velrinex.defray.service.entites.Product
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class PayFragment : Hilt_PayFragment() {
    private val viewModel: PayViewModel by viewModels()

    private var product: Product? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not stored: after this, its views are reached only through the listeners
        // and observers that initialView sets up.
        return PayFragmentBinding.inflate(inflater, container, false).apply { initialView(this) }.root
    }

    private fun initialView(binding: PayFragmentBinding) {
        binding.backImage.setOnClickListener {
            findNavController().navigateUp()
        }

        // Sets the strike-through flag and keeps any flags already set.
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.payButton.setOnClickListener {
            // A local copy, so the null check holds for the smart cast of this mutable property.
            val product = product
            if (product != null) viewModel.pay(this, product) else toast("商品加载中...")
        }

        viewModel.message.observe(viewLifecycleOwner) {
            toast(it)
        }

        // Fills the three slots in list order and hides any slot with no product, whose click then
        // does nothing. For example, with two products vip3 is GONE and vip1 is selected at once.
        viewModel.products.observe(viewLifecycleOwner) { products ->
            val vipViews = listOf(binding.vip1, binding.vip2, binding.vip3)
            vipViews.forEachIndexed { index, view ->
                val item = products.getOrNull(index)
                view.visibility = if (item != null) View.VISIBLE else View.GONE
                view.text = item?.let { "${it.name} ${it.desc}" }
                view.setOnClickListener { item?.let { selectProduct(binding, vipViews, index, it) } }
            }
            products.firstOrNull()?.let { selectProduct(binding, vipViews, 0, it) }
        }

        viewModel.pay.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // Runs on every onCreateView, so each new view asks for the products again.
        viewModel.obtainProducts()
    }

    private fun selectProduct(binding: PayFragmentBinding, vipViews: List<View>, index: Int, item: Product) {
        product = item
        // Marks only the tapped slot as selected.
        vipViews.forEachIndexed { i, view -> view.isSelected = i == index }
        binding.price.text = "¥${item.current_price}"
        binding.originalPrice.text = "¥${item.original_price}"
    }

}
