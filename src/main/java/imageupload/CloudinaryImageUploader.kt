/*
 * Reads an image stream fully into memory and decodes it. It then shrinks the image so neither
 * side exceeds 400 px, applies the EXIF rotation and re-encodes the result as JPEG before handing
 * the bytes to the repository upload. Nothing is thrown to the caller: a decode failure and any
 * exception from the upload or from processImageUrl are reported through onUploadException, while
 * a successful upload passes the returned URL on to processImageUrl.
 */
package imageupload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.math.max

suspend fun uploadImage(
    uploader: NoteRepository,
    inputStream: InputStream,
    onSuccess: (Any?) -> Unit,
    processImageUrl: suspend (String) -> Unit,
    onUploadException: (Exception) -> Unit,
) {
    val options = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    // The whole stream is buffered because its bytes are read twice, once for decoding and once
    // for EXIF, and the 8192 floor covers available() returning 0.
    val bitmapBuffer = ByteArrayOutputStream(max(8192, inputStream.available()))
    inputStream.copyTo(bitmapBuffer, 8192)
    val bitmapBytes = bitmapBuffer.toByteArray()

    val imageData = BitmapFactory.decodeByteArray(
        bitmapBytes,
        0,
        bitmapBytes.size,
        options,
    )?.let { decodedBitmap ->
        var bitmap = decodedBitmap
        val width = bitmap.width
        val height = bitmap.height
        // Scale down so that the longer side is at most 400 px
        if (width > 400 || height > 400) {
            // Example: 1600x1200 gives a ratio of 1.33 and becomes 400x300, 1200x1600 gives 0.75
            // and becomes 300x400, and a square image takes the else branch and becomes 400x400.
            val aspectRatio = width.toFloat() / height
            var targetWidth = 400
            val targetHeight: Int
            if (aspectRatio > 1f) {
                targetHeight = (400 / aspectRatio).toInt()
            } else {
                targetWidth = (400 * aspectRatio).toInt()
                targetHeight = 400
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        }
        // Apply the EXIF orientation of the original image
        try {
            // Orientation is read from the original bytes because the decoded bitmap carries no
            // EXIF. Mirrored orientations fall to 0 and are left unrotated, and a read failure is
            // only logged, so the upload goes on with the unrotated image.
            val orientation = ExifInterface(ByteArrayInputStream(bitmapBytes))
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            val matrix = Matrix()
            val rotation = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            if (rotation != 0) {
                Timber.d("Rotating bitmap by %d degrees", rotation)
                matrix.postRotate(rotation.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else {
                Timber.d("No bitmap rotation needed")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        ByteArrayOutputStream().apply {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, this)
        }.toByteArray()
    }

    if (imageData == null) {
        onUploadException(Exception("Cloudinary upload error: Unable to decode bitmap"))
        return
    }

    try {
        val imageUrl = uploader.uploadImageBytes(
            byteArray = imageData,
            callback = onSuccess,
        )
        processImageUrl(imageUrl)
    } catch (e: Exception) {
        onUploadException(e)
    }
}
