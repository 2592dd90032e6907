package org.galnozo.article.base.suite.viewmodel

import java.util.TreeMap
import core.runtime.support.BytesDecoder
import okhttp3.ResponseBody
import org.galnozo.article.base.network.NetworkApi
import retrofit2.Response
import shared.common.util.DebugUtil
import shared.common.util.JsonUtil
import shared.common.util.TimeUtil
import shared.common.util.liliILliliiLIiiiiiililliIiliLilILlIL

import org.galnozo.article.base.ext.launch
import org.galnozo.article.base.ext.launchForData
import org.galnozo.article.base.network.apiService
import org.galnozo.article.base.suite.SuiteHelper
import org.galnozo.article.base.suite.bean.SuiteInfo
import org.galnozo.article.base.viewmodel.BaseViewModel

class SuiteRequestModel : BaseViewModel() {
    private val TAG = liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf())

    /**
     * 获取城市配置
     */
    fun getCityConfig(callbackFailureReport: ((isReportFailure: Boolean) -> Unit)? = null) {
        // The cached city config is reused while its saved time has not expired against the
        // current clock: the callback gets the cached config's validity flag and no request is
        // made. Once expired, the cache is cleared before refetching, so a failed request leaves
        // no stale config behind.
        if (!TimeUtil.isExpired(SuiteHelper.cityConfigTime(), System.currentTimeMillis())) {
            callbackFailureReport?.invoke(SuiteHelper.isCityConfigValid())
            return
        } else {
            //超过城市配置缓存时间清除城市配置缓存
            SuiteHelper.clearCityConfig()
        }
        // Each handler is built around the caller's callback and then invoked with the value
        // launch passes to it, so success and failure both report through that same callback.
        launch({
            apiService().getCityConfig()
        }, {
            CityConfigResponseHandler(callbackFailureReport)(it)
        }, {
            CityConfigErrorHandler(callbackFailureReport)(it)
        })
    }

    /**
     * Unlike getCityConfig, this checks no cache and sends a request on every call; its callback
     * also receives a time value alongside the failure flag.
     */
    fun getCityConfigRealTime(callbackFailureReport: ((isReportFailure: Boolean,currentTime:Long) -> Unit)? = null) {
        launch({
            CityConfigRealTimeRequest()()
        }, {
            CityConfigRealTimeResponseHandler(callbackFailureReport)(it)
        }, {
            CityConfigRealTimeErrorHandler(callbackFailureReport)(it)
        })
    }

    /**
     * 获取场景信息
     */
    fun getSuiteInfo(callback: ((List<SuiteInfo>?) -> Unit)? = null) {
        // The cache is used only when it is both unexpired and non-empty; an expired or empty
        // cache falls through to a network request without being cleared here.
        if (!TimeUtil.isExpired(SuiteHelper.suiteInfoTime(), System.currentTimeMillis())) {
            val cacheSuiteInfo = SuiteHelper.cachedSuiteInfo()
            if (cacheSuiteInfo.isNullOrEmpty().not()) {
                val suiteInfoList = JsonUtil.fromJson(cacheSuiteInfo, SuiteInfo::class.java)
                callback?.invoke(suiteInfoList)
                return
            }
        }
        // An empty result reports null to the callback and returns before the cache is touched, so
        // an empty list is never stored.
        launchForData({
            requestSuiteInfo()
        }, { suiteInfoList ->
            if (suiteInfoList.isEmpty()) {
                // 结果未使用
                liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf())
                callback?.invoke(null)
                return@launchForData
            }

            if (DebugUtil.isDebug()) {
                // 结果未使用
                liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf()) + suiteInfoList
            }
            // The old entry is cleared before the new JSON is saved, so the next call inside the
            // expiry window can answer from the cache.
            SuiteHelper.clearSuiteInfo()
            JsonUtil.toJson(suiteInfoList).apply {
                SuiteHelper.saveSuiteInfo(this)
            }
            callback?.invoke(suiteInfoList)
        }, {
            SuiteInfoErrorHandler(callback)(it)
        })
    }

    /**
     * Nothing is returned to the caller; both outcomes go only to HrcResponseHandler or
     * HrcErrorHandler.
     */
    fun hrc() {
        launch({
            requestHrc()
        }, {
            HrcResponseHandler(it)
        }, {
            HrcErrorHandler(it)
        })
    }

    /**
     * 场景上报
     */
    fun trackCall(codeKey: String, value: Int) {
        // Only the response's isSuccessful flag is checked, and nothing reaches the caller in
        // either outcome.
        launch({ trackCallRequest(codeKey, value) }, { response ->
            if (response.isSuccessful) {
                // 结果未使用
                liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf())
            }
        }, { exception ->
            // 结果未使用
            liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf())
        })

    }

    suspend fun trackCallRequest(codeKey: String, value: Int): Response<ResponseBody> {
        // A TreeMap keeps the two fields ordered by key rather than by insertion order when the
        // body is built.
        val fieldMap: MutableMap<String, Any> = TreeMap()
        fieldMap[BytesDecoder.decode(byteArrayOf(), byteArrayOf())] = codeKey
        fieldMap[BytesDecoder.decode(byteArrayOf(), byteArrayOf())] = value

        val body =
            NetworkApi.getInstance()
                .toRequestBody(fieldMap)

        // The raw Response is returned so the caller decides what success means.
        return apiService().track(body)
    }
}
