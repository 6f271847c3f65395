package com.calnobex.painted.ui.personal

// 定义一个data class来表示制作信息
data class MakeInfo(val name: String, val path: String, val time: String)
