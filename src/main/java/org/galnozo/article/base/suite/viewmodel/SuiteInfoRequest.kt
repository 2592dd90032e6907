/*
 * Fetches the suite info list from the API service, suspending until the result arrives.
 */
package org.galnozo.article.base.suite.viewmodel

import org.galnozo.article.base.network.apiService
import org.galnozo.article.base.suite.bean.SuiteInfo
import shared.common.api.ApiResult

/**
 * Callable only from a coroutine or another suspend function.
 */
suspend fun requestSuiteInfo(): ApiResult<List<SuiteInfo>> = apiService().fetchSuiteInfo()
