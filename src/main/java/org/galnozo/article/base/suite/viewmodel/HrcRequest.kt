/*
 * Builds the risk report as one map and posts it: an entry whose key and value both come from
 * BytesDecoder, the app's description, the Android id, the hardware serial, and the results of
 * RiskManager's, DeviceChecks' and DeviceInfo's checks. Every key comes from BytesDecoder.decode.
 */
package org.galnozo.article.base.suite.viewmodel

import android.content.Context
import androidx.security.crypto.RiskManager
import java.util.TreeMap
import shared.runtime.util.AppInfo
import shared.runtime.util.BytesDecoder
import shared.runtime.util.DeviceChecks
import shared.runtime.util.DeviceIds
import shared.runtime.util.DeviceInfo
import shared.runtime.util.RequestHost
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.galnozo.article.base.network.NetworkApi
import org.galnozo.article.base.network.apiService
import retrofit2.Response

/**
 * 收集设备环境与风险检测结果并提交
 */
suspend fun requestHrc(): Response<ResponseBody> {
    // RequestHost.get throws unless RequestHost.init has run.
    val context: Context = RequestHost.get().context
    // A TreeMap iterates in key order, so Gson writes the fields sorted by key, not in the order
    // of the puts; a key put twice keeps only the last value.
    val params = TreeMap<String, Any>()

    params.put(
        BytesDecoder.decode(byteArrayOf(), byteArrayOf()),
        BytesDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), AppInfo.current.describe(context))

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceChecks.id())

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceIds.serial())

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), RiskManager.isAppExist())

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), RiskManager.isMagisk())

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), RiskManager.isFridaHook())

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), RiskManager.isHook())

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), RiskManager.isInRoot())

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceChecks.hasSimulator(context))

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceChecks.hasProxy(context))

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), RiskManager.isInVirtualApp())

    params.put(BytesDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.isDebuggable())

    // Serialized with Gson into a UTF-8 JSON body.
    val body: RequestBody = NetworkApi.getInstance().toRequestBody(params)
    // The raw response goes back unchecked; HrcResponseHandler is what branches on its status.
    return apiService().post(body)
}
