/*
 * Declares the backend's Retrofit endpoints as suspend functions, relative to the base URL
 * NetworkApi builds with. Most return the raw response; fetchSuiteInfo alone is converted into
 * ApiResult.
 */
package core.runtime.support

import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.galnozo.article.base.suite.bean.SuiteInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import shared.common.api.ApiResult

/**
 * The app's backend.
 */
interface ApiService {

    @GET("city/config")
    suspend fun getCityConfig(): Response<ResponseBody>

    @GET("city/config/realtime")
    suspend fun getCityConfigRealTime(): Response<ResponseBody>

    @POST("scene/track")
    suspend fun track(@Body body: RequestBody): Response<ResponseBody>

    /**
     * Takes a JSON body as built by NetworkApi.toRequestBody; requestHrc sends its report here.
     */
    @POST("risk/report")
    suspend fun post(@Body body: RequestBody): Response<ResponseBody>

    /**
     * Retrofit throws on a non-2xx status here, since no Response wraps the result.
     */
    @GET("suite/info")
    suspend fun fetchSuiteInfo(): ApiResult<List<SuiteInfo>>
}
