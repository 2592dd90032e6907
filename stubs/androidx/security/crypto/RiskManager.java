// Stand-in for the device-risk library's RiskManager, which no registry serves: each check is a small real look at the device.
package androidx.security.crypto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class RiskManager {

    /** Whether the data folder of a known hook or root manager app is there. */
    public static boolean isAppExist() {
        return anyExists("/data/data/de.robv.android.xposed.installer", "/data/data/com.topjohnwu.magisk");
    }

    public static boolean isMagisk() {
        return anyExists("/sbin/.magisk", "/data/adb/magisk", "/cache/.disable_magisk");
    }

    /** Whether a Frida library is mapped into this process. */
    public static boolean isFridaHook() {
        return firstLine("/proc/self/maps", "frida") != null;
    }

    /** Whether the Xposed bridge can be loaded. */
    public static boolean isHook() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isInRoot() {
        return anyExists("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su");
    }

    /** Whether this process's package has no data folder of its own, as in a virtual app host. */
    public static boolean isInVirtualApp() {
        String cmdline = firstLine("/proc/self/cmdline", "");
        if (cmdline == null) {
            return false;
        }
        String packageName = cmdline.split("[\\x00:]")[0];
        return !new File("/data/data/" + packageName).exists();
    }

    private static boolean anyExists(String... paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The first line of the file that contains the word, or null. */
    private static String firstLine(String path, String word) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.contains(word)) {
                    return line;
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }
}
