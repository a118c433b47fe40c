/*
 * Prepares images for sending: it makes square thumbnails from a content Uri, shrinks bitmaps to
 * fit a byte limit for each device type, and converts bitmaps to and from bytes, Base64 or an MD5
 * hex string. createThumbnailFromUri reads the image twice. First it reads only the size, to pick
 * a power-of-two sample size, and then it decodes the image at that scale and crops the centre
 * square. The byte conversions use quality 100.
 */
package com.telvanex.kidswatch360.presentation.utils.extensions

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log

import com.telvanex.kidswatch360.domain.model.home.Device

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/*
  Functions for conversion between byteArray, Bitmap and based64
*/

fun createThumbnailFromUri(uri: Uri, contentResolver: ContentResolver, newSize: Int) : Bitmap {
    var bitmap: Bitmap
    var stream: InputStream?

    // decode image size (decode metadata only, not the whole image)
    stream = contentResolver.openInputStream(uri)

    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // Because inJustDecodeBounds is set, only outWidth and outHeight are filled in, and no bitmap
    // is built.
    BitmapFactory.decodeStream(stream, null, options)
    stream?.close()

    // the largest side decides the sample ratio
    val largestDimension = if (options.outHeight > options.outWidth) options.outHeight else options.outWidth
    // For example, a largest side of 4000 with a finalSize of 500 gives a ratio of 8.0. That leads
    // to an inSampleSize of 8, and a decoded largest side of about 500.
    val finalSize = getPx(newSize).toDouble()
    val sampleRatio = if (largestDimension > finalSize) largestDimension / finalSize else 1.0

    // decode full image pre-resized
    val options1 = BitmapFactory.Options()
    options1.inSampleSize = getPowerOfTwoForSampleRatio(sampleRatio)

    // decode full image
    stream = contentResolver.openInputStream(uri)
    bitmap = BitmapFactory.decodeStream(stream, null, options1)
    stream?.close()

    //crop image to a square
    bitmap = cropToSquare(bitmap)

    return bitmap
}

private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
    // Rounds down to a power of two, so 5.3 becomes 4. The guard returns 1 when the ratio is below
    // 1, where highestOneBit of 0 would give 0.
    val k = Integer.highestOneBit(Math.floor(ratio).toInt())
    return if (k == 0) 1 else k
}

fun cropToSquare(bitmap: Bitmap): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    var newWidth = if (height > width) width else height
    // The square's side is the shorter dimension. For example, 300x500 gives a 300x300 square,
    // with cropH of 100 and cropW of 0.
    var newHeight = if (height > width) height - (height - width) else height
    var cropW = (width - height) / 2
    cropW = if (cropW < 0) 0 else cropW
    var cropH = (height - width) / 2
    cropH = if (cropH < 0) 0 else cropH
    return Bitmap.createBitmap(bitmap, cropW, cropH, newWidth, newHeight)
}

@Throws(NoSuchAlgorithmException::class)
fun Bitmap.md5(compressionFormat: Bitmap.CompressFormat): String {
    this.compress(compressionFormat, 100, ByteArrayOutputStream())
    val md = MessageDigest.getInstance("MD5")
    // BigInteger with signum 1 treats the digest as positive. padStart puts back leading zeros, so
    // the result is always 32 hex characters.
    return BigInteger(1, md.digest(this.toByteArray(compressionFormat))).toString(16).padStart(32, '0')
}

fun Bitmap.base64(): String {
    val outputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    // Base64.DEFAULT adds line breaks to long output.
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

fun Bitmap.toByteArray(compressionFormat: Bitmap.CompressFormat):ByteArray {
    val stream = ByteArrayOutputStream()
    this.compress(compressionFormat, 100, stream)
    return stream.toByteArray()
}

fun ByteArray.toBitmap(): Bitmap {
    // decodeByteArray gives null for bytes it cannot decode, so src is null in that case.
    val src = BitmapFactory.decodeByteArray(this, 0, this.size)
    val stream = ByteArrayOutputStream()
    try {
        src.compress(Bitmap.CompressFormat.PNG, 0, stream)
    } catch (e: Exception) {
    }
    return src
}

fun reduceSize(bitmap: Bitmap, device: Device):Bitmap {
    // reduce picture size to match specifications of the watch
    var maxBytes: Int = if (device.deviceType == "600" || device.deviceType == "601")
        64000
    else if (device.deviceType == "606")
        320000
    else if (device.deviceType == "604")
        16000
    else {
        Log.v("reduceSize::", "unknown device type")
        320000
    }
    var result: Bitmap = bitmap

    // allocationByteCount is the bitmap's size in memory, not its compressed size. Each step
    // shrinks both sides to 80%, which cuts the byte count to about 64%.
    if (result.allocationByteCount > maxBytes) {
        result = Bitmap.createScaledBitmap(result, (result.width * 0.8).toInt(), (result.height * 0.8).toInt(), true)
        // each step rescales the original bitmap to the next smaller size
        while (result.allocationByteCount > maxBytes) {
            result = Bitmap.createScaledBitmap(bitmap, (result.width * 0.8).toInt(), (result.height * 0.8).toInt(), true)
        }
    }
    return result
}
