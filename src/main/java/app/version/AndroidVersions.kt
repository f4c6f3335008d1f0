/*
 * Answers Android version checks. On first access of the object, it registers version numbers with
 * VersionRegistry on devices at API 30 or higher.
 */
package app.version

import android.os.Build
import java.util.Locale

object AndroidVersions {

    init {
        val sdkInt = Build.VERSION.SDK_INT
        val registry = VersionRegistry
        // Every registration is gated on API 30, including the later versions
        if (sdkInt >= Build.VERSION_CODES.R) registry.register(30)
        if (sdkInt >= Build.VERSION_CODES.R) registry.register(31)
        if (sdkInt >= Build.VERSION_CODES.R) registry.register(33)
        if (sdkInt >= Build.VERSION_CODES.R) registry.register(1000000)
    }

    /**
     * Returns true from API 31 and false below API 30. On API 30, release builds give false and
     * preview builds compare codenames as strings, so codename S gives true.
     */
    @JvmStatic
    fun isAtLeastS(): Boolean = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> true
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> false
        Build.VERSION.CODENAME == "REL" -> false
        else -> Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "S".uppercase(Locale.ROOT)
    }
}
