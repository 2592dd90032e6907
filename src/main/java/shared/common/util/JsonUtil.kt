package shared.common.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtil {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    /** The JSON array as a list of [clazz]. */
    fun <T> fromJson(json: String?, clazz: Class<T>): List<T>? =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)
}
