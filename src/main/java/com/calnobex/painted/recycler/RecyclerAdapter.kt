/*
 * Base RecyclerView adapter: onCreateViewHolder inflates a binding through the supplied factory
 * and wraps it in a holder, and onBindViewHolder passes the item at that position to the abstract
 * convert. The item count is read straight from dataList, so any change to the list needs a
 * matching notify call, as addItem makes.
 */
package com.calnobex.painted.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 泛型[T]是数据集合的类型传入数据类
 * 泛型[V]为viewbinding的类型
 *
 */
abstract class RecyclerAdapter<T,V: ViewBinding> :RecyclerView.Adapter<RecyclerViewHolder<V>>
{
    //数据集合
    var dataList:MutableList<T>

    //ViewBinding的工厂方法
    val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> V

    /**
     * 构造函数
     * [viewBindingFactory]是viewbinding的方法对象[dataList]是传入的数据集合
     */
    constructor(
        viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> V,
        dataList: MutableList<T> = mutableListOf()
    ) : super (){
        this.viewBindingFactory = viewBindingFactory
        this.dataList =dataList
    }

    override fun getItemCount(): Int =dataList.size

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<V> {
        // attachToRoot is false because RecyclerView attaches the item view itself, and attaching
        // it here as well would give the view a parent twice.
        val binding =
            viewBindingFactory(LayoutInflater.from(parent.context),parent,false)
        return RecyclerViewHolder(binding)
    }


    //抽象方法
    abstract fun convert(holder:RecyclerViewHolder<V>,item:T,position: Int)

    override fun onBindViewHolder(holder: RecyclerViewHolder<V>, position: Int) {
        convert(holder, dataList[position], position)
    }

    fun addItem(item: T){
        this.dataList.add(item)
        notifyItemInserted(this.dataList.size - 1)
    }

}
