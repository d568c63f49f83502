package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.connectedlocker.iot.dktiotaws.jobs.utils.FileUtils
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL

/** The file helpers the jobs client uses to check and verify a job's downloads. */
internal val OtaJob.utils: FileUtils
    get() = FileUtils

/**
 * Whether [url] is a well-formed absolute URL that a download can be started from; an empty or
 * scheme-less address is not.
 */
internal fun FileUtils.isValidUrl(url: String): Boolean =
    try {
        URL(url).toURI()
        true
    } catch (e: MalformedURLException) {
        false
    } catch (e: URISyntaxException) {
        false
    }
