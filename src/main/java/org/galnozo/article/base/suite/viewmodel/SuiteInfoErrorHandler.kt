package org.galnozo.article.base.suite.viewmodel

import org.galnozo.article.base.network.AppException
import org.galnozo.article.base.suite.bean.SuiteInfo

// On a failed request, hands the callback no data.
class SuiteInfoErrorHandler(private val block: ((List<SuiteInfo>?) -> Unit)?)
    : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        block?.invoke(null)
    }
}
