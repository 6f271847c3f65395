/*
 * Holds what a deployAdapter builder block sets: the item list, the bind callback, an optional
 * layout manager, and the click and long-click handlers. Each setter only stores its argument, so
 * a later call replaces an earlier one, and any value that is never set stays null.
 */
package com.calnobex.painted.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 适配器构建的一些配置信息
 */
class AdapterConfig<T,V: ViewBinding> {
    var dataList: MutableList<T>? =null
    var convert:((binding:V,data:T,position:Int)->Unit)?=null
    var layoutManger:RecyclerView.LayoutManager?=null
    var mOnItemClick: ((view:View,item:T,position:Int)->Unit)?=null
    var mOnItemLongClick: ((view:View,item:T,position:Int)->Unit)?=null

    //传递数据
    fun withItems(items:MutableList<T>){
        dataList =items
    }

    fun onItemClick(action:((view:View,item:T,position:Int)->Unit)){
        mOnItemClick =action
    }

    fun onItemLongClick(action:((view:View,item:T,position:Int)->Unit)){
        mOnItemLongClick =action
    }

    fun onBindingView(action: (binding: V, data: T, position: Int) -> Unit){
        convert =action
    }

}
