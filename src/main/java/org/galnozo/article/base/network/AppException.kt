package org.galnozo.article.base.network

/**
 * A failed request: the backend's error code and message, or the error that stopped it.
 */
class AppException(val errCode: Int, message: String?, cause: Throwable? = null) : Exception(message, cause) {

    constructor(cause: Throwable) : this(UNKNOWN, cause.message, cause)

    companion object {
        const val UNKNOWN = -1
    }
}
