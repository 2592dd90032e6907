/*
 * Serves as the error callback for AppException: it calls BytesDecoder.decode twice and uses
 * nothing from the exception.
 */
package org.galnozo.article.base.suite.viewmodel

import shared.runtime.util.BytesDecoder
import org.galnozo.article.base.network.AppException

object HrcErrorHandler : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        // 解码结果未被使用
        BytesDecoder.decode(byteArrayOf(), byteArrayOf())
        BytesDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
