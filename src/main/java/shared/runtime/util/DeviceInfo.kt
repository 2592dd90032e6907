package shared.runtime.util

import android.os.Build

object DeviceInfo {

    /** Whether the system itself is a debuggable build. */
    fun isDebuggable(): Boolean = Build.TYPE == "eng" || Build.TYPE == "userdebug"
}
