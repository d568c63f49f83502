/*
 * Loads one translation file, `<name>.xml`, from the cache directory and parses its `<resources>`
 * children (strings, string arrays and plurals) into a Translations object that is stored on the
 * cache, paired with the name. The blocking read runs inside a FutureTask on the executor behind
 * the caller's dispatcher, or behind Dispatchers.Default if there is none, and the caller stays
 * suspended until that task resumes the continuation. The whole call is bounded by a timeout, and
 * any error is logged and rethrown.
 */
package com.torrodex.coach.sportstrackingdata.o30

import com.torrodex.coach.sportstrackingdata.m30.CancelHandler
import com.torrodex.coach.sportstrackingdata.m30.Logger
import com.torrodex.coach.sportstrackingdata.m30.ResumeCallable
import com.torrodex.coach.sportstrackingdata.m30.TaskRunner

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.FutureTask

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Nothing is returned; the result is only published to cache.result, which stays untouched when
 * parsing fails, the timeout fires or the coroutine is cancelled.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun readCachedTranslation(cache: TranslationCache, name: String) {
    try {
        // When 700 ms pass, the timeout cancels the suspended coroutine below, and that
        // cancellation reaches the task through the handler registered on the continuation.
        withTimeout(700L) {
            // The lambda is only defined here and runs later on the executor thread; the cast
            // throws ClassCastException if the cache holds a different parser type.
            val read = {
                val parser = cache.parser
                val file = File(cache.directory, "$name.xml")
                val stream = FileInputStream(file)
                val xmlParser = parser as XmlTranslationParser
                val builder = Translations.Builder()
                stream.use {
                    val xml = XmlPullParserFactory.newInstance().newPullParser()
                    xml.setInput(stream, null)
                    xml.next()
                    // An empty file reaches END_DOCUMENT at once and yields an empty Translations.
                    if (xml.eventType != XmlPullParser.END_DOCUMENT) {
                        xml.require(XmlPullParser.START_TAG, null, "resources")
                        // nextTag skips whitespace and throws on other text, so the loop ends
                        // exactly at `</resources>`.
                        while (xml.nextTag() != XmlPullParser.END_TAG) {
                            if (xml.eventType != XmlPullParser.START_TAG) {
                                throw XmlPullParserException("Unexpected tag: <${xml.name}>")
                            }
                            val attrName = xml.getAttributeValue(null, "name")
                            // Every child element needs a non-empty name, whatever its tag.
                            if (attrName.isNullOrEmpty()) {
                                throw XmlPullParserException("Missing name attribute in <${xml.name}> declaration")
                            }
                            when (xml.name) {
                                "string-array" -> {
                                    xml.require(XmlPullParser.START_TAG, null, "string-array")
                                    while (xml.nextTag() != XmlPullParser.END_TAG) {
                                        if (xml.eventType == XmlPullParser.START_TAG) {
                                            xml.require(XmlPullParser.START_TAG, null, "item")
                                            val value = XmlTranslationParser.readText(xml)
                                            // Items go into a list keyed by name, so two
                                            // string-array blocks named "a" with two items each
                                            // give one list of four.
                                            builder.arrays.getOrPut(attrName) { ArrayList() }.add(value)
                                            xml.require(XmlPullParser.END_TAG, null, "item")
                                        }
                                    }
                                    xml.require(XmlPullParser.END_TAG, null, "string-array")
                                }
                                "string" -> {
                                    xml.require(XmlPullParser.START_TAG, null, "string")
                                    val value = XmlTranslationParser.readText(xml)
                                    // A repeated string name overwrites the earlier value.
                                    builder.strings[attrName] = value
                                    xml.require(XmlPullParser.END_TAG, null, "string")
                                }
                                "plurals" -> xmlParser.readPlurals(xml, attrName, builder)
                                else -> throw XmlPullParserException("Unknown tag: ${xml.name}")
                            }
                        }
                        xml.require(XmlPullParser.END_TAG, null, "resources")
                    }
                }
                Translations(builder.strings, builder.arrays, builder.plurals)
            }
            val dispatcher = coroutineContext[CoroutineDispatcher] ?: Dispatchers.Default
            // Run the blocking read as a cancellable task on the current dispatcher's executor
            val result = suspendCancellableCoroutine<Translations> { continuation ->
                val task = FutureTask(ResumeCallable(read, continuation))
                continuation.invokeOnCancellation(CancelHandler(task))
                TaskRunner.INSTANCE.invoke(task)
                // Uses the dispatcher's own executor when it has one, and otherwise wraps the
                // dispatcher with asExecutor.
                val executor = (dispatcher as? ExecutorCoroutineDispatcher)?.executor ?: dispatcher.asExecutor()
                executor.execute(task)
            }
            cache.result = name to result
        }
    } catch (e: Throwable) {
        Logger.log("Reading cached Translation failed: ${e.message}")
        // Rethrowing lets callers see the failure, including a timeout.
        throw e
    }
}
