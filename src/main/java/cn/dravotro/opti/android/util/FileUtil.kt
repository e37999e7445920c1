/*
 * Moves media between the app and device storage. It saves bitmaps to the image gallery, builds
 * paths for MP4 files and publishes them, turns screen-capture Images and drawables into bitmaps,
 * and encodes bitmaps as PNG bytes. context is injected into a field, so every method needs
 * injection to have run first. For video, the caller gets a path from getVideoPath, writes the
 * file there, then calls saveVideoFile, which copies it into MediaStore and returns a FileProvider
 * URI.
 */
package cn.dravotro.opti.android.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.media.Image
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.io.ByteArrayOutputStream
import java.io.File
import javax.inject.Inject

class FileUtil @Inject constructor() {
    @Inject
    lateinit var context: Context

    fun saveImage(bitmap: Bitmap, fileName: String = System.currentTimeMillis().toString()): String {
        // Ensures the picture directory exists
        getImageMediaDir()
        // The directory path returned above is discarded, because insertImage stores the bitmap
        // through MediaStore with fileName as its title. When insertImage returns null, an empty
        // string is returned instead.
        return MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, fileName, null) ?: ""
    }

    fun deleteFile(path: String): Boolean {
        val file = File(path)
        // Make sure the file or directory exists
        if (!file.exists()) return false
        // File.delete returns false for a directory that is not empty.
        return file.delete()
    }

    /*
     * Takes an [Image] in [PixelFormat.RGBA_8888] format and returns a [Bitmap]
     */
    fun getScreenshot(image: Image): Bitmap {
        val width = image.width
        val height = image.height
        val planes = image.planes
        val buffer = planes[0].buffer
        val pixelStride = planes[0].pixelStride
        val rowStride = planes[0].rowStride
        // Rows may be wider than the visible image. For example, with a width of 1080, a
        // pixelStride of 4 and a rowStride of 4352, rowPadding is 32 bytes, so the bitmap below is
        // 1088 pixels wide.
        val rowPadding: Int = rowStride - pixelStride * width

        // create bitmap
        val bitmap = Bitmap.createBitmap(
            width + (if (pixelStride == 0) 0 else rowPadding / pixelStride),
            height,
            Bitmap.Config.ARGB_8888
        )
        // The widened bitmap has the same bytes per row as the buffer, so each row of the buffer
        // lands on one bitmap row.
        bitmap.copyPixelsFromBuffer(buffer)
        // Cropping back to width drops the padding columns, such as the 8 extra columns in the
        // example above.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height)
    }

    fun getVideoPath(fileName: String = System.currentTimeMillis().toString()): String {
        // The directory is created if missing, but nothing checks whether a file with this name
        // already exists.
        return getVideoMediaDir() + File.separator + fileName + ".mp4"
    }

    fun saveVideoFile(path: String): Uri {
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared for a root that covers the path.
        val uri =
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, File(path).name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        // The FileProvider URI is returned, not the result of the MediaStore insert. MediaStore
        // takes no file path from apps on Android 10 and later, so the video is copied into it.
        insertVideoContentValues(values)?.let { video ->
            context.contentResolver.openOutputStream(video)?.use { File(path).inputStream().use { file -> file.copyTo(it) } }
        }
        // This URI is returned even when the MediaStore insert gave null and nothing was copied.
        return uri
    }

    private fun getImageMediaDir(): String {
        // getExternalFilesDir returns null when shared storage is unavailable, so the public
        // Pictures directory is used instead.
        var outFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (outFile == null) {
            outFile =
                File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
        }
        if (!outFile.exists()) {
            // The result of mkdirs is ignored, so a failed create goes unnoticed here.
            outFile.mkdirs()
        }
        return outFile.path
    }

    private fun getVideoMediaDir(): String {
        var outFile = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        if (outFile == null) {
            outFile =
                File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES)
        }
        if (!outFile.exists()) {
            outFile.mkdirs()
        }
        return outFile.path
    }

    private fun insertVideoContentValues(values: ContentValues): Uri? {
        // The video goes to the external collection only while external storage is mounted;
        // otherwise it goes to the internal collection.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            context.contentResolver.insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, values)
        }
    }

    // 图片转成bytearray
    fun bitmapToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            // The compressed bytes are already in output, so recycling here is safe for the
            // result, but the caller must not use bmp afterwards.
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch never changes the
            // result.
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    // drawable转成bitmap
    fun getBitmapFromDrawable(drawable: Drawable): Bitmap? {
        // A BitmapDrawable gives back its own bitmap rather than a copy, vector drawables are
        // drawn at their intrinsic size, and any other drawable type yields null.
        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap
            is VectorDrawable, is VectorDrawableCompat -> {
                val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            }
            else -> {
                null
            }
        }
    }
}
