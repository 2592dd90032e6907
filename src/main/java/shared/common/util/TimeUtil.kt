package shared.common.util

object TimeUtil {
    /** How long a cached value stays fresh: one day. */
    private const val CACHE_PERIOD_MILLIS = 24 * 60 * 60 * 1000L

    /** Whether a value saved at [savedAt] is older than the cache period at [now]. */
    fun isExpired(savedAt: Long, now: Long): Boolean = now - savedAt > CACHE_PERIOD_MILLIS
}
