package com.torrodex.coach.sportstrackingdata.images

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Stores tour pictures (map snapshots) as PNG files in the app's private "tours" directory, one
 * file per id; saving again under the same id replaces the picture.
 */
object TourImageStorage {
    private const val DIRECTORY = "tours"

    /**
     * Writes bitmap under id and returns the file's uri; without a bitmap nothing is written and
     * the empty uri is returned.
     */
    suspend fun save(bitmap: Bitmap?, context: Context, id: Any): Uri = withContext(Dispatchers.IO) {
        if (bitmap == null) return@withContext Uri.EMPTY
        val directory = File(context.filesDir, DIRECTORY)
        directory.mkdirs()
        val file = File(directory, "tour_$id.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Uri.fromFile(file)
    }

    /** Same as [save]. */
    suspend fun saveBitmap(bitmap: Bitmap?, context: Context, id: Any): Uri = save(bitmap, context, id)
}
