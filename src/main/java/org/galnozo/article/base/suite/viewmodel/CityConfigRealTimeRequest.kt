/*
 * Fetches the real-time city config as a raw response; an instance is called like a function.
 */
package org.galnozo.article.base.suite.viewmodel

import okhttp3.ResponseBody
import org.galnozo.article.base.network.apiService
import retrofit2.Response

class CityConfigRealTimeRequest {

    suspend operator fun invoke(): Response<ResponseBody> = apiService().getCityConfigRealTime()
}
