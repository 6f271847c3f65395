/*
 * Shared request constants: APP_ID is the default app_id in UserService, and SERVICE_RESULT_OK is
 * the success result code. The SEND_CODE_TYPE values go in the type field of obtainCode.
 */
package com.selvarex.pr.constants

const val APP_ID = "20191224"

const val SERVICE_RESULT_OK = 1

val SERVICE_RESULT_OK_MSGS = arrayOf("登录成功", "验证成功", "发送验证码成功", "修改密码成功", "修改成功", "评论成功")

const val ALI_APP_ID = "YOUR_ALI_APP_ID"


const val SEND_CODE_TYPE_REGISTER = 1

//发送验证码类型
const val SEND_CODE_TYPE_LOGIN = 2
const val SEND_CODE_TYPE_FORGET = 3
