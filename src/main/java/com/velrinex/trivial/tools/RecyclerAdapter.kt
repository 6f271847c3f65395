/*
 * Provides a list adapter that binds items from a mutable list through a view-binding factory,
 * plus a RecyclerView extension that builds one from an AdapterConfig lambda. The extension
 * applies the config, wraps its convert and click callbacks in the bind step, sets the layout
 * manager, then attaches the adapter.
 */
package com.velrinex.trivial.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calnobex.painted.recycler.AdapterConfig
import com.calnobex.painted.recycler.RecyclerViewHolder

abstract class RecyclerAdapter<T, V : ViewBinding>(
    val viewBindingFactory: (LayoutInflater) -> V,
    var dataList: MutableList<T> = mutableListOf())
  : RecyclerView.Adapter<RecyclerViewHolder<V>>() {


  override fun getItemCount(): Int {
    return dataList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<V> {
    val inflater = LayoutInflater.from(parent.context)
    // The factory receives only the inflater, not the parent, so the parent is never passed into
    // inflation.
    val binding = viewBindingFactory(inflater)
    return RecyclerViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerViewHolder<V>, position: Int) {
    convert(holder, dataList[position], position)
  }

  // 绑定数据项
  abstract fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int)

  // 添加数据项
  fun addItem(item: T) {
    dataList.add(item)
    // Notifies only the appended last index; direct edits to dataList need their own notify call.
    notifyItemInserted(dataList.size - 1)
  }
}


fun <T, V : ViewBinding> RecyclerView.deployAdapter(
    viewBindingFactory: (LayoutInflater) -> V,
    config: AdapterConfig<T, V>.() -> Unit
): RecyclerAdapter<T, V> {
  val config = AdapterConfig<T, V>().apply(config)
  // With no list in the config, the adapter starts with a fresh empty list.
  val dataList = config.dataList ?: mutableListOf()
  val recyclerAdapter = object : RecyclerAdapter<T, V>(viewBindingFactory, dataList) {
    override fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int) {
      config.convert?.invoke(holder.binding, item, position)

      // Set on each bind, so a recycled holder's listener captures its current item and position.
      config.mOnItemClick?.let {
        holder.binding.root.setOnClickListener { view ->
          it.invoke(view, item, position)
        }
      }

      if (config.mOnItemLongClick != null) {
        holder.binding.root.setOnLongClickListener {
          config.mOnItemLongClick?.invoke(it, item, position)
          // Returning true marks the long click as consumed.
          true
        }
      }
    }
  }
  this.layoutManager = config.layoutManger ?: LinearLayoutManager(context)
  this.adapter = recyclerAdapter
  return recyclerAdapter
}
