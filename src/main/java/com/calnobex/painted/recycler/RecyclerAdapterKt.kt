/*
 * Extension builders run an AdapterConfig block, build an anonymous RecyclerAdapter over its list,
 * install it on a RecyclerView or ViewPager2, and return it so callers can add items later. On
 * each bind, the adapter sets click and long-click listeners on the item root only when those
 * handlers were configured, then runs the bind callback. The RecyclerView version also sets a
 * layout manager and falls back to a vertical LinearLayoutManager when the config has none.
 */
package com.calnobex.painted.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * 定义一个构建器
 * 泛型[T]是数据集合的类型传入数据类
 * 泛型[V]为viewbinding的类型
 */
fun <T, V : ViewBinding> RecyclerView.deployAdapter(
    viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> V,
    config: AdapterConfig<T,V>.() -> Unit
): RecyclerAdapter<T,V> {
    //创建AdapterConfig配置实例
    val mConfig =AdapterConfig<T,V>().apply(config)
    //获取数据集合的数据
    val mDataList =mConfig.dataList?: mutableListOf()
    //创建适配器
    val adapter =object : RecyclerAdapter<T,V>(viewBindingFactory,mDataList){
        // Listeners are set again on every bind and replace the ones left from the holder's
        // previous item, so each click reports the item and position that were bound last.
        override fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int) {

            //设置RecyclerView的Item点击事件
            mConfig.mOnItemClick?.let { action ->
                holder.binding.root.setOnClickListener {
                    // The item and position are captured when the row is bound, not read at the
                    // moment of the click.
                    action.invoke(it, item, position)
                }
            }
            // 设置RecyclerView的Item长按事件
            mConfig.mOnItemLongClick?.let { action ->
                holder.binding.root.setOnLongClickListener {
                    action.invoke(it, item, position)
                    true // 长按事件消费，不再向下传递
                }
            }

            //实现V类型的UI处理以及数据绑定T一一对应
            mConfig.convert?.let {
                it.invoke(holder.binding,item,position)
            }
        }
    }

    layoutManager =mConfig.layoutManger?:LinearLayoutManager(context)
    this.adapter =adapter//设置适配器
    return adapter
}

/**
 * 定义一个构建器包装
 * 泛型[T]是数据集合的类型传入数据类
 * 泛型[V]为viewbinding的类型
 */
fun <T, V : ViewBinding> ViewPager2.deployAdapter(
    viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> V,
    config: AdapterConfig<T,V>.() -> Unit
): RecyclerAdapter<T,V> {

    //创建AdapterConfig配置实例
    val mConfig =AdapterConfig<T,V>().apply(config)
    //获取数据集合的数据
    val mDataList =mConfig.dataList?: mutableListOf()
    //创建适配器
    val adapter =object : RecyclerAdapter<T,V>(viewBindingFactory,mDataList){
        override fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int) {

            //设置RecyclerView的Item点击事件
            mConfig.mOnItemClick?.let { action ->
                holder.binding.root.setOnClickListener {
                    action.invoke(it, item, position)
                }
            }
            // 设置RecyclerView的Item长按事件
            mConfig.mOnItemLongClick?.let { action ->
                holder.binding.root.setOnLongClickListener {
                    action.invoke(it, item, position)
                    true
                }
            }

            //实现V类型的UI处理以及数据绑定T一一对应
            mConfig.convert?.invoke(holder.binding,item,position)
        }
    }
    // No layout manager is set here, because ViewPager2 manages the layout of its own internal
    // RecyclerView.
    this.adapter =adapter
    return adapter
}
