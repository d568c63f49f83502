/*
 * Queries the uri for that single column and returns its value from the first row; the result is
 * null for a null uri, a null cursor or an empty result.
 */
package com.torrodex.coach.sportstrackingdata.media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Looks up the file path (the _data column) of a content uri.
 */
object MediaStoreQueries {
    @JvmStatic
    fun query(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        @Suppress("DEPRECATION")
        val column = MediaStore.MediaColumns.DATA
        // use closes the cursor on every path, including the early return from inside the block.
        context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column))
            }
        }
        return null
    }
}
