package shared.common.api

/**
 * The backend's answer: a code, which is [SUCCESS] when the call worked, a message and the data.
 */
data class ApiResult<T>(val code: Int, val msg: String?, val data: T?) {

    fun isSuccess(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
