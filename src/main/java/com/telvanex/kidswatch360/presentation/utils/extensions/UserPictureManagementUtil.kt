/*
 * saveImage compresses a bitmap to JPEG at quality 90, writes it under fileName in the app-private
 * "imageDir" directory, asks the media scanner to index it, and returns its absolute path, or ""
 * after an IOException. deletePicture removes a file of that name from the same directory, so both
 * must be passed the same fileName.
 */
package com.telvanex.kidswatch360.presentation.utils.extensions

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.media.MediaScannerConnection

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

const val USER_FILE_TEMP = "userProfilePicture_temp.jpg"
const val USER_FILE_NAME = "_Picture.jpg"

private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
    // The ratio is floored, then the highest power of two at or below it is taken, so 5.7 gives 5
    // and then 4. Ratios below 1 floor to 0, which returns 1.
    val k = Integer.highestOneBit(Math.floor(ratio).toInt())
    return if (k == 0) 1 else k
}

fun saveImage(myBitmap: Bitmap, fileName: String, context: Context): String {
    val bytes = ByteArrayOutputStream()
    myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
    val wrapper = ContextWrapper(context)
    var file = wrapper.getDir("imageDir", Context.MODE_PRIVATE)
    if (!file.exists()) {
        file.mkdirs()
    }
    try {
        file = File(file, fileName)
        file.createNewFile()
        FileOutputStream(file).use { fo ->
            fo.write(bytes.toByteArray())
            MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/jpeg"), null)
        }
        return file.absolutePath
    } catch (e1: IOException) {
        e1.printStackTrace()
    }
    // Reached only when an IOException was caught above.
    return ""
}

fun deletePicture(
    fileName: String,
    context: Context
) {
    val wrapper = ContextWrapper(context)
    val dir = wrapper.getDir("imageDir", Context.MODE_PRIVATE)
    val file = File(dir, fileName)
    if (file.exists()) {
        file.delete()
    }
}
