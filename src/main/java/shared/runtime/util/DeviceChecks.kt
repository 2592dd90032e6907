package shared.runtime.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceChecks {

    /** The device's Android id. */
    fun id(): String = Settings.Secure.getString(RequestHost.get().context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** Whether the app runs on an emulator: its build, its hardware or its network operator tells. */
    fun hasSimulator(context: Context): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            context.getSystemService(TelephonyManager::class.java)?.networkOperatorName == "Android"

    /** Whether the network goes through a proxy. */
    fun hasProxy(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.defaultProxy != null
}
