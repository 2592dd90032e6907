/*
 * Reports a failed city config request by passing true to the optional block, whatever the
 * exception holds.
 */
package org.galnozo.article.base.suite.viewmodel

import org.galnozo.article.base.network.AppException

class CityConfigErrorHandler(
    private val block: ((Boolean) -> Unit)?
) : (AppException) -> Unit {

    override fun invoke(exception: AppException) {
        //如果不能请求
        block?.invoke(true)
    }
}
