package shared.common.util

import android.content.pm.ApplicationInfo
import shared.runtime.util.RequestHost

object DebugUtil {
    /** Whether the app is a debuggable build. */
    fun isDebug(): Boolean = RequestHost.get().context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
