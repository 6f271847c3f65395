/*
 * String keys for stored or passed values such as the token, user info, VIP flag and paths; each
 * value is its name in lowercase.
 */
package com.selvarex.pr.constants

const val COLLECT = "collect"
const val PATH = "path"
const val PATHS = "paths"
const val VIP_FLAG = "vip_flag"
const val PAY_SWITCH = "pay_switch"
const val BROATCAST_ID = "broatcast_id"
const val FIRST_LAUNCH = "first_launch"
const val TYPE = "type"
const val TOKEN = "token"
const val USER_INFO = "user_info"
const val VIDEO_LIST_INFO = "video_list_info"
