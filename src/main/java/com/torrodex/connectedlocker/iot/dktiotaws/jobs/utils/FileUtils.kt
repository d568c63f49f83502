/*
 * Two helpers for job files. downloadFile streams the bytes at a URL into a named file of a
 * directory through an NIO channel transfer and wraps IO failures raised during the copy in
 * DownloadException. sha256Hex hashes a byte array with SHA-256 and joins the digest through
 * HexByteFormatter, so a 32-byte digest becomes a 64-character hex string.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs.utils

import com.torrodex.coach.sportstrackingdata.download.DownloadException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.channels.Channels
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils {

    /**
     * Copies the content of [url] into the file [outputFileName] of [fileDir]
     */
    @Throws(DownloadException::class, IOException::class)
    fun downloadFile(url: URL, fileDir: File, outputFileName: String): File {
        val file = File(fileDir, outputFileName)
        val inputStream = url.openStream()
        val readableByteChannel = Channels.newChannel(inputStream)
        try {
            // The Long.MAX_VALUE count sets no practical size cap, so the copy ends when the
            // source stream ends; use closes the output stream even when the transfer throws.
            FileOutputStream(file).use { it.channel.transferFrom(readableByteChannel, 0, java.lang.Long.MAX_VALUE) }
        } catch (e: IOException) {
            // Only failures during the transfer are wrapped; an IOException from openStream above
            // escapes unwrapped.
            throw DownloadException(e)
        }

        readableByteChannel.close()
        inputStream.close()
        return file
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sha256Hex(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256")
            .digest(bytes)
            .joinToString("", transform = HexByteFormatter)
}
