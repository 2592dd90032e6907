/*
 * Turns a city config response into an on/off flag. The raw body is read as text and parsed as
 * JSON, and its status field must equal 200. The flag is taken from a nested object and stored
 * through SuiteHelper, and only then handed to the optional block.
 */
package org.galnozo.article.base.suite.viewmodel

import lililiilliillililillllliiIIllIIlli.lillililiilliillililiIllIIlliii.lljlilliijiljiljiiiilllJiil.liliILliliiLIiiiiiililliIiliLilILlIL

import okhttp3.ResponseBody
import org.galnozo.article.base.suite.SuiteHelper
import org.json.JSONObject
import retrofit2.Response

class CityConfigResponseHandler(
    private val block: ((Boolean) -> Unit)?
) : (Response<ResponseBody>) -> Unit {

    override fun invoke(response: Response<ResponseBody>) {
        // Non-2xx responses end here without a callback, leaving the stored flag unchanged.
        if (!response.isSuccessful) return
        val content = response.body()?.string()
        val original =
            JSONObject(content)
        // Bodies whose status is not 200 are also ignored silently.
        if (original.optInt(liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf())) != 200) return
        val obj = original.optJSONObject(liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf()))
        // A missing or non-boolean value reads as false, which disables the city setting.
        val cityOn: Boolean = obj.optBoolean(liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf()))
        val cityMillis: Long = obj.optLong(liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf()))
        liliILliliiLIiiiiiililliIiliLilILlIL.iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byteArrayOf(), byteArrayOf())
        obj.toString()
        SuiteHelper.setCityEnabled(cityOn)
        block?.invoke(cityOn)
    }
}
