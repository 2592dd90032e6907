/*
 * Reports a failed real-time city config request by passing true and the current wall-clock time
 * in milliseconds to the optional block.
 */
package org.galnozo.article.base.suite.viewmodel

import org.galnozo.article.base.network.AppException

class CityConfigRealTimeErrorHandler(
    private val block: ((Boolean, Long) -> Unit)?
) : (AppException) -> Unit {

    override fun invoke(exception: AppException) {
        //如果不能请求
        block?.invoke(true, System.currentTimeMillis())
    }
}
