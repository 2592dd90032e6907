package shared.runtime.util

import android.content.Context

/**
 * What requests need from the app: its context and the backend's address.
 */
class RequestHost private constructor(val context: Context, val baseUrl: String) {

    companion object {
        @Volatile
        private var current: RequestHost? = null

        /** Sets up requests with the app's context and the backend's address, such as "https://host/api/". */
        @JvmStatic
        fun init(context: Context, baseUrl: String) {
            current = RequestHost(context.applicationContext, baseUrl)
        }

        @JvmStatic
        fun get(): RequestHost = checkNotNull(current) { "RequestHost.init was not called" }
    }
}
