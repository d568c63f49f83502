package com.torrodex.coach.sportstrackingdata.tours2

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import com.torrodex.coach.sportstrackingdata.marker3.TourSource
import com.torrodex.coach.sportstrackingdata.media.MediaStoreQueries
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceManager
import com.torrodex.coach.sportstrackingdata.tourdata.TourDao
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class TourRepository(
    private val sharedPreferencesManager: PreferenceManager,
    val tourDao: TourDao
) : TourSource {

    /** The tour table, as the detail screen's tasks name it. */
    val dataSource: TourDao get() = tourDao

    /** The saved tours, newest first; emits again on every change. */
    fun getTours(): kotlinx.coroutines.flow.Flow<List<com.torrodex.coach.sportstrackingdata.tour.Tour>> = TourFlow(tourDao.observeTours())

    fun insertTour(tour: com.torrodex.ride.data.tours.database.TourEntity) = tourDao.insertTour(tour)

    fun renameTour(id: Long, name: String) = tourDao.updateName(id, name)

    fun deleteTour(id: Long) = tourDao.deleteById(id)

    /** The preferences the repository keeps its flags in, for the pairing tasks that read them. */
    val preferencesManager: PreferenceManager get() = sharedPreferencesManager

    /** Whether ISO (IoT) enrollment of the bike is available; off unless switched on. */
    fun isIsoEnrollmentAvailable(): Boolean =
        sharedPreferencesManager.sharedPreferences.getBoolean(ENROLLMENT_AVAILABLE_KEY, false)

    /** Whether the tours feature (GPX import) is on; on unless switched off. */
    fun isToursFeatureAvailable(): Boolean =
        sharedPreferencesManager.getString(TOURS_FEATURE_KEY)?.toBoolean() ?: true

    /**
     * The tour whose ride is in progress, or null when no tour ride is running or its tour has
     * been deleted since. Must be called off the main thread.
     */
    fun getOngoingTour(): com.torrodex.coach.sportstrackingdata.tour.Tour? {
        val id = sharedPreferencesManager.getString(ONGOING_TOUR_KEY)?.toLongOrNull() ?: return null
        val entity = tourDao.getById(id) ?: return null
        return com.torrodex.coach.sportstrackingdata.tour.Tour(
            points = entity.points,
            id = entity.id,
            name = entity.name,
            distance = entity.distance,
            elevation = entity.elevation,
            snapShot = entity.pictureUri,
            altitudeDataChart = entity.altitudeDataChart
        )
    }

    /** Whether a tour ride was recorded as running, even if its tour no longer exists. */
    fun hasOngoingTourId(): Boolean = sharedPreferencesManager.getString(ONGOING_TOUR_KEY)?.toLongOrNull() != null

    /**
     * Records the tour being ridden, kept across app restarts; null (or a tour without id) clears
     * it when the ride ends.
     */
    fun setOngoingTour(tour: com.torrodex.coach.sportstrackingdata.tour.Tour?) =
        sharedPreferencesManager.putString(ONGOING_TOUR_KEY, tour?.id?.toString() ?: "")

    companion object {
        private const val TOURS_FEATURE_KEY = "IS_TOURS_FEATURE_AVAILABLE"
        private const val ONGOING_TOUR_KEY = "ONGOING_TOUR_RIDE_ID"
        // No separator between the two parts, as LoadEnrollmentFlagTask reads the same key.
        private const val ENROLLMENT_AVAILABLE_KEY = "com.torrodex.ride.preferences" + "enrollment_available"

        // Reads the text content of the uri when a local path can be resolved for it
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun resolveFilePath(context: Context, uri: Uri): String {
            var filePath: String? = null

            when {
                DocumentsContract.isDocumentUri(context, uri) -> {
                    when {
                        "com.android.externalstorage.documents" == uri.authority -> {
                            // ExternalStorageProvider
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split =
                                docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // A document id like "primary:dir/file.gpx" splits into a volume and a
                            // relative path; the primary volume maps to the external storage
                            // directory, other volumes to their mount point under /storage.
                            val type = split[0]
                            if ("primary".equals(type, ignoreCase = true)) {
                                filePath = Environment.getExternalStorageDirectory()
                                    .toString() + "/" + split[1]
                            } else {
                                filePath = "/storage/" + type + "/" + split[1]
                            }
                        }

                        "com.android.providers.downloads.documents" == uri.authority -> {
                            // DownloadsProvider
                            val cursor: Cursor? = context.contentResolver.query(
                                uri,
                                arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
                                null,
                                null,
                                null
                            )
                            try {
                                // moveToNext's result is unchecked, so an empty cursor throws on
                                // getString; a null cursor throws before close.
                                cursor!!.moveToNext()
                                val fileName: String? = cursor.getString(0)
                                val path = (Environment.getExternalStorageDirectory().toString()
                                        + "/Download/" + fileName)
                                // The path always starts with the storage directory, so it is
                                // never empty and the id-based lookup below is reached only if the
                                // assignment above did not run.
                                if (!TextUtils.isEmpty(path)) {
                                    filePath = path
                                }
                            } finally {
                                cursor?.close()
                            }

                            if (filePath == null) {
                                val id: String = DocumentsContract.getDocumentId(uri)
                                // A "raw:" prefix means the rest of the id is already a filesystem
                                // path.
                                if (id.startsWith("raw:")) {
                                    filePath = id.replaceFirst("raw:".toRegex(), "")
                                } else {
                                    // Any other id is parsed as a number; a non-numeric id throws
                                    // NumberFormatException.
                                    filePath = MediaStoreQueries.query(
                                        context,
                                        ContentUris.withAppendedId(
                                            Uri.parse("content://downloads"),
                                            java.lang.Long.valueOf(id)
                                        ), null, null
                                    )
                                }
                            }
                        }

                        "com.android.providers.media.documents" == uri.authority -> {
                            // MediaProvider
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split =
                                docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val type = split[0]
                            var contentUri: Uri? = null
                            // Types other than image, video or audio are looked up in the files
                            // collection.
                            when (type) {
                                "image" -> {
                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                }

                                "video" -> {
                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                }

                                "audio" -> {
                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                }

                                else -> {
                                    contentUri = MediaStore.Files.getContentUri("external")
                                }
                            }
                            val selection = "_id=?"
                            // split[1] throws if the document id has no colon.
                            val selectionArgs = arrayOf(split[1])
                            filePath = MediaStoreQueries.query(
                                context,
                                contentUri,
                                selection,
                                selectionArgs
                            )
                        }
                    }
                }

                "content".equals(uri.scheme!!, ignoreCase = true) -> {
                    filePath =
                        if ("com.google.android.apps.photos.content" == uri.authority) {
                            // For this authority the last path segment is used as the path.
                            uri.lastPathSegment
                        } else MediaStoreQueries.query(context, uri, null, null)
                }

                "file".equals(uri.scheme!!, ignoreCase = true) -> {
                    filePath = uri.path
                }
            }

            // code to get the content and store in a string builder
            var str = ""
            // The resolved path only gates the read; the content itself is always read through the
            // resolver from the uri.
            if (filePath != null) {
                val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
                if (inputStream != null) {
                    val bufferReader = BufferedReader(InputStreamReader(inputStream))

                    var temp: String?
                    val stringBuilder = StringBuilder()
                    try {
                        // readLine drops line terminators, so each line is rejoined with "\n",
                        // including after the last one.
                        while (bufferReader.readLine().also { temp = it } != null) {
                            stringBuilder.append(temp)
                            stringBuilder.append("\n")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            // Closing the reader also closes the underlying stream, so the second
                            // close has no further effect.
                            inputStream.close()
                            bufferReader.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    str = stringBuilder.toString()
                }
            }
            return str
        }
    }
}
