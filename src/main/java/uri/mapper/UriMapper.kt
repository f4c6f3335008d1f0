/*
 * Converts an input object to another form chosen by kind. Kind 0 wraps a byte array in a
 * ByteBuffer, 1 maps a file or scheme-less URI to a File, 2 takes a WebUrl's url, 3 builds an
 * android.resource URI from a resource id, and 4 rewrites a name-based android.resource URI into
 * an id-based one. Any other kind parses a string as a Uri. A null result means the input is not
 * handled, and an input of the wrong type throws ClassCastException.
 */
package uri.mapper

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import imaging.MapperOptions
import imaging.util.UriChecks
import java.io.File
import java.nio.ByteBuffer
import net.WebUrl

class UriMapper(
    val kind: Int,
) {

    fun map(
        o: Any,
        options: MapperOptions
    ): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(o as ByteArray)

            1 -> {
                val data: Uri = o as Uri
                // Only absolute paths with at least one segment are mapped to a File
                if (UriChecks.isExcludedUri(data)) {
                    null
                } else if (data.getScheme() == null || data.getScheme() == "file") {
                    var path: String? = data.getPath()
                    if (path == null) {
                        path = ""
                    }
                    // Needs an absolute path with at least one segment. For example, "/" or
                    // "dir/a.jpg" yields null.
                    if (path.startsWith('/') && data.getPathSegments().firstOrNull() != null) {
                        if (data.getScheme() != "file") {
                            File(data.toString())
                        } else {
                            val dataPath: String? = data.getPath()
                            dataPath?.let { File(it) }
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            2 -> (o as WebUrl).url
            3 -> {
                val context: Context = options.context
                val resId = o as Number
                try {
                    // Looking up the entry name confirms the id exists. A missing id throws
                    // NotFoundException, which is turned into null.
                    if (context.getResources().getResourceEntryName(resId.intValue()) == null) {
                        return null
                    }
                } catch (_: Resources.NotFoundException) {
                    return null
                }
                val uri = "android.resource://" + context.getPackageName() + "/" + resId.intValue()
                Uri.parse(uri)
            }

            4 -> {
                val data: Uri = o as Uri
                if (data.getScheme() == "android.resource" && data.getAuthority() != null && !data.getAuthority().isBlank()) {
                    if (data.getPathSegments().size != 2) {
                        return null
                    }
                    val packageName: String =
                        if (data.getAuthority() != null) data.getAuthority() else ""
                    // Throws NameNotFoundException if no installed package matches the authority.
                    val resources =
                        options.context.getPackageManager().getResourcesForApplication(packageName)
                    val identifier = resources.getIdentifier(
                        data.getPathSegments().get(1),
                        data.getPathSegments().get(0),
                        packageName
                    )
                    // Unlike the other branches, an unknown resource name throws instead of
                    // returning null.
                    if (identifier == 0) throw java.lang.IllegalStateException("Invalid android.resource URI: $data")
                    Uri.parse("android.resource://$packageName/$identifier")
                } else {
                    null
                }
            }

            else -> Uri.parse(o as String)
        }
    }
}
