/*
 * Callback for the risk report's response that branches on whether the HTTP status is in the 200
 * to 299 range; each branch calls BytesDecoder.decode twice and passes nothing on.
 */
package org.galnozo.article.base.suite.viewmodel

import shared.runtime.util.BytesDecoder
import okhttp3.ResponseBody
import retrofit2.Response

object HrcResponseHandler : (Response<ResponseBody>) -> Unit {
    override fun invoke(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // 请求成功，解码结果未被使用
            BytesDecoder.decode(byteArrayOf(), byteArrayOf())
            BytesDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // 请求失败，解码结果未被使用
            BytesDecoder.decode(byteArrayOf(), byteArrayOf())
            BytesDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
