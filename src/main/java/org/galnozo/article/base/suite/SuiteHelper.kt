/*
 * Keeps the city switch and the scene list JSON in one private SharedPreferences file, each stored
 * with the wall-clock time it was written; those times fit TimeUtil.isExpired's savedAt. The file
 * is looked up through RequestHost on every access, so RequestHost.init must have run first.
 */
package org.galnozo.article.base.suite

import android.content.Context
import android.content.SharedPreferences
import shared.runtime.util.RequestHost

/**
 * The cache of the city config and the scene list, each with the time it was stored.
 */
object SuiteHelper {
    private const val PREFS = "suite_cache"
    private const val KEY_CITY_ENABLED = "city_enabled"
    private const val KEY_CITY_TIME = "city_time"
    private const val KEY_SUITE_INFO = "suite_info"
    private const val KEY_SUITE_TIME = "suite_time"

    private val prefs: SharedPreferences
        get() = RequestHost.get().context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * The value and its time go into one edit, so they are written together; apply writes to disk
     * in the background.
     */
    fun setCityEnabled(enabled: Boolean) =
        prefs.edit().putBoolean(KEY_CITY_ENABLED, enabled).putLong(KEY_CITY_TIME, System.currentTimeMillis()).apply()

    /** The stored city switch. */
    fun isCityConfigValid(): Boolean = prefs.getBoolean(KEY_CITY_ENABLED, false)

    /**
     * Gives 0 when nothing was stored; isExpired(0, now) is then true for any present time, as now
     * minus 0 exceeds one day.
     */
    fun cityConfigTime(): Long = prefs.getLong(KEY_CITY_TIME, 0L)

    fun clearCityConfig() = prefs.edit().remove(KEY_CITY_ENABLED).remove(KEY_CITY_TIME).apply()

    fun saveSuiteInfo(json: String) =
        prefs.edit().putString(KEY_SUITE_INFO, json).putLong(KEY_SUITE_TIME, System.currentTimeMillis()).apply()

    /**
     * Null until saveSuiteInfo has run, and again after clearSuiteInfo.
     */
    fun cachedSuiteInfo(): String? = prefs.getString(KEY_SUITE_INFO, null)

    fun suiteInfoTime(): Long = prefs.getLong(KEY_SUITE_TIME, 0L)

    fun clearSuiteInfo() = prefs.edit().remove(KEY_SUITE_INFO).remove(KEY_SUITE_TIME).apply()
}
