/*
 * Wraps the ad SDK behind one singleton: initial sets up the SDK and keeps a context and a
 * TTAdNative, and the obtain methods then use that loader to request splash, banner and reward
 * video slots sized from the system display. Results reach the caller through lambdas: displayAd
 * receives a ready view, and onNext is called when the splash is skipped, runs out, times out or
 * fails. initial must run before any obtain method, because both lateinit fields are read there
 * and would otherwise throw. Verified rewards are written back into the stored used_times count
 * through Quick.
 */
package com.velrinex.defray

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.velrinex.defray.tools.Quick

object Advertisement {

    private const val tag = "Advertisement"
    /**
     * Kept from initial and read again in the splash click handler to look up the status bar
     * height.
     */
    private lateinit var context: Context
    private lateinit var ttAdNative: TTAdNative

    /**
     * Starts the SDK asynchronously with multi-process support, then builds the loader from the
     * stored context; calling it again replaces both fields.
     */
    fun initial(context: Context, appId: String, appName: String) {
        this.context = context
        TTAdSdk.init(context, TTAdConfig
            .Builder()
            .appId(appId)
            .appName(appName)
            .asyncInit(true)
            .supportMultiProcess(true)
            .build())
        ttAdNative = TTAdSdk.getAdManager().createAdNative(Advertisement.context)
    }

    /**
     * Requests a full-screen splash sized in raw pixels of the system display; the 4000 passed
     * last limits how long the load waits before the listener's onTimeout fires.
     */
    fun obtainSplashAd(adId: String, displayAd: (View) -> Unit, onNext: () -> Unit) {
        val displayMetrics = Resources.getSystem().displayMetrics
        val adSlot = AdSlot.Builder()
            .setCodeId(adId) // 广告位ID
            .setExpressViewAcceptedSize(
                displayMetrics.widthPixels.toFloat(),
                displayMetrics.heightPixels.toFloat()
            ) // 期望模板广告view的大小
            .build()
        val listener = obtainAdListener(displayAd, onNext)
        ttAdNative.loadSplashAd(adSlot, listener, 4000)
    }

    /**
     * Each way the splash can end without further display (skip, countdown end, load timeout, load
     * error) calls onNext, so the caller continues from one place.
     */
    private fun obtainAdListener(displayAd: (View) -> Unit, onNext: () -> Unit) =
        object : TTAdNative.SplashAdListener {

            override fun onSplashAdLoad(ad: TTSplashAd) {
                val splashAdView = ad.splashView
                displayAd(splashAdView)
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        // Resource id of the platform status bar height dimension; 0 means it was
                        // not found, and then no top padding is added.
                        val statusBarHeight =
                            context.resources.getIdentifier(
                                "status_bar_height",
                                "dimen",
                                "android"
                            )
                        val height =
                            if (statusBarHeight > 0) context.resources.getDimensionPixelSize(
                                statusBarHeight
                            ) else 0
                        // Moves the clicked splash view's content below the status bar, e.g. a 72
                        // px bar gives a top padding of 72.
                        view.setPadding(0, height, 0, 0)
                    }

                    override fun onAdShow(view: View, type: Int) {}

                    override fun onAdSkip() {
                        onNext()
                    }

                    override fun onAdTimeOver() {
                        onNext()
                    }
                })
            }

            override fun onTimeout() {
                onNext()
            }

            override fun onError(code: Int, message: String) {
                onNext()
            }
        }

    /**
     * Height 0 lets the banner height follow its template while the width matches the screen in
     * pixels; load errors are only logged.
     */
    fun obtainBannerAd(adId: String, displayAd: (View) -> Unit) {
        val displayMetrics = Resources.getSystem().displayMetrics
        val adSlot = AdSlot.Builder()
            .setCodeId(adId) // 广告位ID
            .setExpressViewAcceptedSize(
                displayMetrics.widthPixels.toFloat(),
                0f
            ) // 期望模板广告view的大小
            .build()
        ttAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.e("loadBannerAd", message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                // Only the first returned ad is used; a null or empty list shows nothing.
                if (ads.isNullOrEmpty()) return
                val banner = ads.first()
                // Carousel interval in milliseconds, 30 * 1000 = 30000.
                banner.slideIntervalTime = 30 * 1000
                bindAdListener(banner, displayAd)
                // The view reaches displayAd only through onRenderSuccess, so the listener must be
                // bound before render is called.
                banner.render()
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd, displayAd: (View) -> Unit) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                displayAd(view)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {}

            override fun onAdClicked(view: View, type: Int) {}

            override fun onAdShow(view: View, type: Int) {}
        })
    }

    /**
     * Unlike the other slots this size is given in dp, e.g. a 1080 px wide screen at density 2.75
     * gives about 392.7.
     */
    fun obtainExcitationAd(codeId: String, activity: Activity) {
        val displayMetrics = Resources.getSystem().displayMetrics
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setRewardAmount(2) //奖励的数量
            .setExpressViewAcceptedSize(
                displayMetrics.widthPixels / displayMetrics.density,
                displayMetrics.heightPixels / displayMetrics.density
            ) //期望个性化模板广告view的size,单位dp
            .setUserID(Quick.obtainUserUniqueId()) //用户id
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
            .build()
        // Held between callbacks: the video is shown only once onRewardVideoCached fires, and
        // stays hidden if the loaded ad was null.
        var ttRewardVideoAd: TTRewardVideoAd? = null
        ttAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                Log.e("loadRewardVideoAd", message)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                ttRewardVideoAd = ad
            }

            override fun onRewardVideoCached() {
                ttRewardVideoAd?.let { showRewardVideoAd(it, activity) }
            }
        })
    }

    private fun showRewardVideoAd(ad: TTRewardVideoAd, activity: Activity) {
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                Log.v(tag, "showRewardVideoAd")
            }

            override fun onAdVideoBarClick() {
                Log.v(tag, "onAdVideoBarClick")
            }

            override fun onAdClose() {
                Log.v(tag, "onAdClose")
            }

            override fun onVideoComplete() {
                Log.v(tag, "onVideoComplete")
            }

            override fun onVideoError() {
                Log.e(tag, "onVideoError")
            }

            // Unverified rewards are logged and otherwise ignored.
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                code: Int,
                msg: String?
            ) {
                Log.v(tag, "rewardAmount${rewardAmount}")
                if (!rewardVerify) return
                val usedTimes = Quick.decodeInt("used_times", 0)
                // Lowers the stored used_times count by the granted amount, e.g. 5 with
                // rewardAmount 2 becomes 3; a missing key starts from 0, so the result can go
                // negative.
                Quick.encode("used_times", usedTimes - rewardAmount)
            }

            override fun onSkippedVideo() {
                Log.v(tag, "onSkippedVideo")
            }
        })
        // Shows the video on the given activity under the custom scene, named "video".
        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "video")
    }

}
