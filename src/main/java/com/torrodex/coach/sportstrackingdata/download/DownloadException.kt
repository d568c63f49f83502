package com.torrodex.coach.sportstrackingdata.download

/**
 * A file transfer failed part way; cause is the I/O failure of the transfer.
 */
class DownloadException(cause: Throwable) : Exception("Download failed", cause)
