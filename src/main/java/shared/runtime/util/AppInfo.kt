/*
 * Describes the running app as "package versionName (versionCode)", for example "com.example 1.2
 * (12)"; the long version code is read through PackageInfoCompat.
 */
package shared.runtime.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

class AppInfo private constructor() {

    /** The app's package, version name and version code. */
    fun describe(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "${context.packageName} ${info.versionName} (${PackageInfoCompat.getLongVersionCode(info)})"
    }

    companion object {
        /**
         * The single shared instance, since the constructor is private.
         */
        val current = AppInfo()
    }
}
