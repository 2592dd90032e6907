/*
 * Builds the backend's Retrofit service and keeps one instance per base URL: getInstance compares
 * the stored instance's address with the one RequestHost holds now and builds a new instance when
 * they differ. apiService() is the shortcut the requests use, and toRequestBody turns a map into
 * the JSON body they post.
 */
package org.galnozo.article.base.network

import core.runtime.support.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shared.common.util.JsonUtil
import shared.runtime.util.RequestHost

/**
 * The backend's Retrofit service, built once for the address that [RequestHost] holds.
 */
class NetworkApi private constructor(private val baseUrl: String) {

    /**
     * Created once per NetworkApi; Gson converts every body that is not asked for as a raw
     * ResponseBody.
     */
    val service: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /** The map as a JSON request body. */
    fun toRequestBody(map: Map<String, Any>): RequestBody = JsonUtil.toJson(map).toRequestBody(JSON)

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @Volatile
        private var instance: NetworkApi? = null

        fun getInstance(): NetworkApi {
            val baseUrl = RequestHost.get().baseUrl
            // Example: once RequestHost is set up with another address, the stored instance's URL
            // no longer matches, so a new instance is built and replaces it.
            return instance?.takeIf { it.baseUrl == baseUrl } ?: NetworkApi(baseUrl).also { instance = it }
        }
    }
}

fun apiService(): ApiService = NetworkApi.getInstance().service
