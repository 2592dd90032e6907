package org.galnozo.article.base.suite.viewmodel

import java.util.TreeMap
import core.runtime.support.BytesDecoder
import core.runtime.support.ApiService
import okhttp3.ResponseBody
import org.galnozo.article.base.network.NetworkApi
import org.galnozo.article.base.network.getApiService
import retrofit2.Response

class SuiteRequestModel {

    suspend fun trackCall(codeKey: String, value: Int): Response<ResponseBody> {
        val fieldMap: MutableMap<String, Any> = TreeMap()
        fieldMap[BytesDecoder.decode(byteArrayOf(), byteArrayOf())] = codeKey
        fieldMap[BytesDecoder.decode(byteArrayOf(), byteArrayOf())] = value

        val service: ApiService = getApiService()
        val body =
            NetworkApi.Companion.getInstance()
                .toRequestBody(fieldMap)

        return service.track(body)
    }
}
