package shared.runtime.util

import android.os.Build

object DeviceIds {

    /** The hardware serial number, as the system lets the app read it. */
    @Suppress("DEPRECATION")
    fun serial(): String = Build.SERIAL
}
