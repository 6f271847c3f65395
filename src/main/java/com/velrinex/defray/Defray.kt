/*
 * Wraps a backend account and payment service in one singleton. `init` builds Retrofit clients for
 * the user and pay APIs, then in the background fetches pay parameters, reports a one-time
 * download and refreshes the VIP flag. Account calls go through `UserService` and cache the phone,
 * token and user info in `Quick`, which `isLogin`, `isVip` and `obtainUserInfo` read back. A
 * payment uses Alipay or WeChat, and on success marks the user VIP locally and on the server, then
 * submits an order record. `init` must run before any other call, because the services, context,
 * market and gson are set only there.
 */
package com.velrinex.defray

import android.content.Context
import android.os.Parcelable
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import com.alipay.sdk.app.PayTask
import com.selvarex.pr.constants.SERVICE_RESULT_OK_MSGS as RESULT_OK_MSGS
import com.selvarex.pr.constants.SEND_CODE_TYPE_FORGET
import com.selvarex.pr.constants.SEND_CODE_TYPE_REGISTER
import com.velrinex.defray.dialog.PayDialog
import com.velrinex.defray.service.PayService
import com.velrinex.defray.service.UserService
import com.velrinex.defray.service.entites.PayParameter
import com.velrinex.defray.service.entites.Product
import com.velrinex.defray.service.entites.UserInfoResult
import com.velrinex.defray.tools.Quick
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Defray {

    private const val TAG = "defray"

    private lateinit var userService: UserService

    private lateinit var payService: PayService

    private lateinit var context: Context

    private lateinit var market: String

    private lateinit var gson: Gson

    /**
     * Set only while a WeChat payment starts, from the order's appId. Until then the lateinit is
     * unset, so `obtainWxAppId` throws.
     */
    private lateinit var wxAppId: String

    /**
     * Readable by anyone, but assigned only in `init`.
     */
    lateinit var appId: String
        private set

    fun obtainWxAppId() = wxAppId

    fun init(context: Context, market: String, appId: String) {
        this.appId = appId
        this.context = context
        this.market = market
        gson = Gson()
        val gsonConverterFactory = GsonConverterFactory.create()
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("painted.backend")?.let { "${it.trimEnd('/')}/" } ?: "https://pay-server.example")
            .addConverterFactory(gsonConverterFactory)
            .build()
        Quick.init(context)
        userService = retrofit.create(UserService::class.java)
        payService = retrofit.create(PayService::class.java)
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Log.e(TAG, throwable.toString())
        }
        // The three steps run in order in one coroutine. If one throws, the later ones are skipped
        // and the exception is only logged by the handler.
        GlobalScope.launch(exceptionHandler + Dispatchers.IO) {
            obtainPayParameter()
            downloadStatistics()
            obtainVip()
        }
    }

    /**
     * Returns quietly when msg is not an OK message. The "android_pay" field is itself a JSON
     * string keyed by market name, so a market missing from it makes `getString` throw, which ends
     * the whole startup sequence.
     */
    private suspend fun obtainPayParameter() {
        val result = userService.obtainPayParameter()
        val msg = result.get("msg").asString
        if (msg !in RESULT_OK_MSGS)
            return
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        val currentVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
        val array = result.getAsJsonObject("data")
        val payJsonStr = array.get("android_pay").asString
        val marketStr = JSONObject(payJsonStr).getString(market)
        val payParameter = gson.fromJson(marketStr, PayParameter::class.java)
        Log.v(TAG, payParameter.toString())
        // Paying is off only when the switch is off and this build is at or above app_version
        val paySwitch = !(!payParameter.switch && currentVersionCode >= payParameter.app_version)
        // Example: with the switch off, build 12 and app_version 10 store false; app_version 15
        // stores true, as does any case with the switch on.
        Quick.encode("pay_switch", paySwitch)
        Quick.encode("free_times", payParameter.free_times)
        // The product list is also nested as a JSON string. The TypeToken keeps the `Product`
        // element type, which a plain class literal would lose.
        val productsStr = array.get("android_product").asString
        val productType = object : TypeToken<ArrayList<Product>>() {}.type
        val products = gson.fromJson<ArrayList<Product>>(productsStr,productType)
        Log.v(TAG, products.toString())
        Quick.encode("products", products)
    }

    /**
     * The flag is stored before the submit call. A submit that fails is therefore never retried on
     * later launches.
     */
    private suspend fun downloadStatistics() {
        val isSubmit = Quick.decodeBoolean("is_submit", false)
        if (isSubmit)
            return
        Quick.encode("is_submit", true)
        val userUniqueId = Quick.obtainUserUniqueId()
        val appId = context.packageName
        userService.submitDownload(userUniqueId, appId, market)
    }

    suspend fun obtainRegisterCode(phone: String): Pair<Boolean, String> = obtainCode(phone, SEND_CODE_TYPE_REGISTER)

    suspend fun obtainForgetCode(phone: String): Pair<Boolean, String> = obtainCode(phone, SEND_CODE_TYPE_FORGET)

    /**
     * The server msg is returned in both cases; only the Boolean tells whether it counted as OK.
     */
    private suspend fun obtainCode(phone: String, type: Int): Pair<Boolean, String> {
        val codeResult = userService.obtainCode(phone, type)
        return if (codeResult.msg in RESULT_OK_MSGS) {
            Pair(true, codeResult.msg)
        } else {
            Pair(false, codeResult.msg)
        }
    }

    /**
     * Stops with the register msg if registering fails. On a successful login, the second value is
     * the access token rather than a message.
     */
    suspend fun registerAndLogin(phone: String, code: String, password: String): Pair<Boolean, String> {
        val register = userService.register(phone, code, password)
        if (register.msg !in RESULT_OK_MSGS)
            return Pair(false, register.msg)
        val loginResult = userService.login(phone, password)
        return if (loginResult.msg in RESULT_OK_MSGS) {
            Quick.encode("phone", phone)
            Quick.encode("token", loginResult.data.access_token)
            // Fills the user_info cache unless one is already stored; its result does not change
            // the returned pair.
            obtainUserInfo()
            Pair(true, loginResult.data.access_token)
        } else {
            Pair(false, loginResult.msg)
        }
    }

    /**
     * Same path as the second half of `registerAndLogin`: the phone and token are stored and the
     * token is returned.
     */
    suspend fun login(phone: String, password: String): Pair<Boolean, String> {
        val loginResult = userService.login(phone, password)
        return if (loginResult.msg in RESULT_OK_MSGS) {
            Quick.encode("phone", phone)
            Quick.encode("token", loginResult.data.access_token)
            obtainUserInfo()
            Pair(true, loginResult.data.access_token)
        } else {
            Pair(false, loginResult.msg)
        }
    }

    /**
     * The flag is written only after `first` returns. If `first` throws, the next launch runs it
     * again.
     */
    fun runOnFirstLaunch(first: () -> Unit, other: () -> Unit) {
        val isFirstLaunch = Quick.decodeBoolean("first_launch", true)
        Log.v(TAG, isFirstLaunch.toString())
        if (isFirstLaunch) {
            first.invoke()
            Quick.encode("first_launch", false)
        } else {
            other.invoke()
        }
    }

    /**
     * phone and vip_flag stay stored, so `isVip` can still be true after logout.
     */
    fun logout() {
        Quick.remove("token", "user_info")
    }

    /**
     * Any non-empty stored token counts; it is not checked with the server.
     */
    fun isLogin(): Boolean {
        val token = Quick.decodeString("token")
        return token.isNotEmpty()
    }

    /**
     * vip_flag wins when true. Otherwise the cached user info must have is_vip equal to 1, and a
     * missing cache gives false.
     */
    fun isVip(): Boolean {
        val isVip = Quick.decodeBoolean("vip_flag", false)
        if (isVip)
            return true
        val userInfo = Quick.decodeParcelable("user_info", UserInfoResult.UserInfo::class.java)
        return userInfo?.is_vip == 1
    }

    /**
     * Delegates to `Quick`; the free_times value it relies on is stored by `obtainPayParameter`.
     */
    fun hasFreeTimes(): Boolean {
        return Quick.useFreeTimes()
    }

    /**
     * Three server steps: verify the code, change the password, then log in with the new one. Both
     * final branches return the change msg, so the result is true only if the re-login also works.
     */
    suspend fun changePasswordByCode(
        phone: String,
        code: String,
        newPassword: String
    ): Pair<Boolean, String> {
        val verificationResult = userService.passwordVerificationCode(phone, code)
        if (verificationResult.msg !in RESULT_OK_MSGS)
            return Pair(false, verificationResult.msg)
        // data is turned into text and parsed again. Its string form must be JSON with a user_id
        // field, or `JSONObject` throws.
        val userId = JSONObject(verificationResult.data.toString()).get("user_id").toString()
        val changeResult = userService.changePassword(userId, newPassword)
        if (changeResult.msg !in RESULT_OK_MSGS)
            return Pair(false, changeResult.msg)
        val (loginSuccess, _) = login(phone, newPassword)
        return if (loginSuccess) {
            Pair(true, changeResult.msg)
        } else {
            Pair(false, changeResult.msg)
        }
    }

    /**
     * The token is read on the IO dispatcher. With priorityCache false, the network is always used
     * and the cache is overwritten on success.
     */
    suspend fun obtainUserInfo(priorityCache: Boolean = true): Triple<Boolean, String, UserInfoResult.UserInfo?> {
        val token = withContext(Dispatchers.IO) { Quick.decodeString("token") }
        if (token.isEmpty())
            return Triple(false, "用户未登录", null)
        if (priorityCache) {
            val userInfo = Quick.decodeParcelable("user_info", UserInfoResult.UserInfo::class.java)
            if (userInfo != null)
                return Triple(true, "获取成功", userInfo)
        }
        // Reached on a cache miss or when the cache is bypassed.
        val userInfoResult = userService.obtainUserInfo(token)
        return if (userInfoResult.msg in RESULT_OK_MSGS) {
            Quick.encode("user_info", userInfoResult.data.user_info as Parcelable)
            Quick.encode("vip_flag", userInfoResult.data.user_info.is_vip)
            Triple(true, userInfoResult.msg, userInfoResult.data.user_info)
        } else {
            Triple(false, userInfoResult.msg, null)
        }
    }

    /**
     * An empty avatar sends no file part. Otherwise avatar is a file path, and its extension sets
     * the media type, so "/x/a.png" gives "image/png". The cached user_info is not updated here.
     */
    suspend fun editUserInfo(name: String, introduction: String, avatar: String = ""): Pair<Boolean, String> {
        val token = withContext(Dispatchers.IO) { Quick.decodeString("token") }
        if (token.isEmpty())
            return Pair(false, "用户未登录")
        val part = if (avatar.isEmpty()) {
            null
        } else {
            val file = File(avatar)
            val avatarRequestBody = RequestBody.create(MediaType.parse("image/${file.extension}"), file)
            MultipartBody.Part.createFormData("avatar", file.name, avatarRequestBody)
        }
        // The text fields go as parts with no media type.
        val requestToken = MultipartBody.create(null, token)
        val requestName = MultipartBody.create(null, name)
        val requestIntroduction = MultipartBody.create(null, introduction)
        val editUserInfoResult = userService.editUserInfo(requestToken, requestName, requestIntroduction, part)
        return if (editUserInfoResult.msg in RESULT_OK_MSGS) {
            Pair(true, editUserInfoResult.msg)
        } else {
            Pair(false, editUserInfoResult.msg)
        }
    }

    /**
     * vip_flag is written before the token check, so the local flag changes even when no user is
     * logged in.
     */
    private suspend fun setVip(isVip: Boolean): Pair<Boolean, String> {
        Quick.encode("vip_flag", isVip)
        val token = withContext(Dispatchers.IO) { Quick.decodeString("token") }
        if (token.isEmpty())
            return Pair(false, "用户未登录")
        val setVipResult = userService.setVip(token, if (isVip) 1 else 0)
        return if (setVipResult.msg in RESULT_OK_MSGS) {
            Pair(true, setVipResult.msg)
        } else {
            Pair(false, setVipResult.msg)
        }
    }

    /**
     * Defaults to true when the pay parameters were never fetched.
     */
    fun obtainPaySwitch(): Boolean {
        return Quick.decodeBoolean("pay_switch", true)
    }

    /**
     * A status of 1 gives true and any other value gives false, overwriting whatever flag was
     * stored.
     */
    private suspend fun obtainVip() {
        val vipResult = payService.obtainVip()
        val status = vipResult.get("status").asInt
        Quick.encode("vip_flag", status == 1)
    }

    /**
     * Suspends until `PayDialog` returns the chosen channel, then uses the channel overload.
     */
    suspend fun pay(fragment: Fragment, desc: String, price: Float): Pair<Boolean, String> {
        val payChannel = PayDialog().show(fragment)
        return pay(fragment, desc, price, payChannel)
    }

    /**
     * A failed payment returns its pair untouched. On success the result of `setVip` is ignored,
     * and the returned pair is always the payment result.
     */
    suspend fun pay(fragment: Fragment, desc: String, price: Float, channel: PayChannel = PayChannel.ALIPAY): Pair<Boolean, String> {
        val payResult = when(channel) {
            PayChannel.ALIPAY -> payForAliPay(fragment, desc, price)
            PayChannel.WECHAT -> payForWx(fragment, desc, price)
        }
        if (!payResult.first)
            return payResult
        Quick.encode("vip_flag", true)
        setVip(true)
        val userUniqueId = Quick.obtainUserUniqueId()
        val appId = context.packageName
        val channelName = when(channel) {
            PayChannel.ALIPAY -> "alipay"
            PayChannel.WECHAT -> "wechat"
        }
        // An exception here reaches the caller even though the payment has already gone through.
        userService.submitOrder(userUniqueId, appId, desc, price, market, channelName)
        return payResult
    }

    /**
     * `payV2` returns only when the SDK finishes, and it receives the order string from the
     * server. Only a resultStatus of "9000" counts as success.
     */
    private suspend fun payForAliPay(fragment: Fragment, appName: String, price: Float) : Pair<Boolean, String> {
        val userUniqueId = Quick.obtainUserUniqueId()
        val orderInfo = payService.obtainOrderByAliPay(userUniqueId, price, appName)
        val orderStr = orderInfo.data
        val payTask = PayTask(fragment.requireActivity())
        val result = payTask.payV2(orderStr, true)
        val resultStatus = result["resultStatus"]
        return if (resultStatus == "9000")
            Pair(true, "支付成功")
        else
            Pair(false, "支付失败")
    }

    /**
     * If the order request throws, it is logged and the "支付请求失败" pair is returned. Otherwise the
     * coroutine stays suspended until `wxPayCallback` is invoked.
     */
    private suspend fun payForWx(fragment: Fragment, appName: String, price: Float) : Pair<Boolean, String> {
        runCatching {
            val userUniqueId = Quick.obtainUserUniqueId()
            payService.obtainOrderByWx(userUniqueId, price, "$appName VIP购买")
        }.onSuccess { orderInfo ->
            runCatching {
                // Resumed by the WeChat pay result through wxPayCallback
                return suspendCoroutine {
                    // Stored before `sendReq`, so code handling the response can read it through
                    // `obtainWxAppId`.
                    wxAppId = orderInfo.data.appId
                    // Only the latest payment's callback is kept. Invoking it a second time for
                    // the same continuation makes `resume` throw `IllegalStateException`.
                    wxPayCallback = { isSuccess ->
                        it.resume(if (isSuccess) Pair(true, "支付成功") else Pair(false, "支付失败"))
                    }
                    val req = PayReq()
                    req.appId = orderInfo.data.appId
                    req.partnerId = orderInfo.data.partnerId
                    req.prepayId = orderInfo.data.prepayId
                    req.packageValue = orderInfo.data.packageValue
                    req.nonceStr = orderInfo.data.nonceStr
                    // The request needs the timestamp as text.
                    req.timeStamp = orderInfo.data.timestamp.toString()
                    req.sign = orderInfo.data.sign
                    val api = WXAPIFactory.createWXAPI(fragment.requireContext(), orderInfo.data.appId)
                    api.sendReq(req)
                }
            }
        }.onFailure { e ->
            Log.e("onFailure", e.toString())
        }
        return Pair(false, "支付请求失败")
    }

    /**
     * Must be called with the WeChat outcome to resume `payForWx`; it remains set after use.
     */
    var wxPayCallback: ((Boolean) -> Unit)? = null

    /**
     * A non-empty cached list is returned as is. Otherwise the parameters are fetched again
     * without a msg check, and the list is cached for later calls.
     */
    suspend fun obtainProducts(): List<Product> {
        val productList = Quick.decodeList<Product>("products")
        if (productList.isNotEmpty())
            return productList
        val array = userService.obtainPayParameter().getAsJsonObject("data")
        val productsStr = array.get("android_product").asString
        val productType = object : TypeToken<ArrayList<Product>>() {}.type
        val products = gson.fromJson<ArrayList<Product>>(productsStr,productType)
        Quick.encode("products", products)
        return products
    }
}
