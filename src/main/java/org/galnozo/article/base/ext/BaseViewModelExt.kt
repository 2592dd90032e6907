package org.galnozo.article.base.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.galnozo.article.base.network.AppException
import org.galnozo.article.base.viewmodel.BaseViewModel
import shared.common.api.ApiResult

/**
 * Runs [block] in viewModelScope and hands its result to [success], or its failure to [error].
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    runCatching { block() }
        .onSuccess(success)
        .onFailure { error(it as? AppException ?: AppException(it)) }
}

/**
 * Like [launch], for a call answered in [ApiResult]'s form: [success] gets its data; an
 * unsuccessful result, or one without data, goes to [error].
 */
fun <T> BaseViewModel.launchForData(
    block: suspend () -> ApiResult<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = launch({
    val result = block()
    val data = result.data
    if (!result.isSuccess() || data == null) throw AppException(result.code, result.msg)
    data
}, success, error)
