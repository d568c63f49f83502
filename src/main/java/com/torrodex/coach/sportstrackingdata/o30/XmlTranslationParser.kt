package com.torrodex.coach.sportstrackingdata.o30

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Reads the parts of an Android strings file that need more than one tag: the text of an element
 * and a <plurals> block.
 */
class XmlTranslationParser {

    /**
     * Reads <plurals name="..."> with its <item quantity="..."> entries into the builder's plurals
     * under [name]; the parser starts on the plurals start tag and ends on its end tag.
     */
    fun readPlurals(xml: XmlPullParser, name: String, builder: Translations.Builder) {
        xml.require(XmlPullParser.START_TAG, null, "plurals")
        // Insertion-ordered, so quantities keep the file's order; a repeated quantity keeps the
        // last text read.
        val quantities = LinkedHashMap<String, String>()
        while (xml.nextTag() != XmlPullParser.END_TAG) {
            xml.require(XmlPullParser.START_TAG, null, "item")
            val quantity = xml.getAttributeValue(null, "quantity")
            // An item without a quantity cannot be keyed, so the whole read fails instead of
            // dropping the entry.
            if (quantity.isNullOrEmpty()) {
                throw XmlPullParserException("Missing quantity attribute in <item> of plurals $name")
            }
            quantities[quantity] = readText(xml)
            // readText leaves the parser on the item's end tag; this checks it.
            xml.require(XmlPullParser.END_TAG, null, "item")
        }
        xml.require(XmlPullParser.END_TAG, null, "plurals")
        // Stored only after the end tag is confirmed, so a failed block adds nothing to the
        // builder.
        builder.plurals[name] = quantities
    }

    companion object {
        /**
         * The text of the element the parser is on (empty when it has none); the parser ends on
         * that element's end tag.
         */
        @JvmStatic
        fun readText(xml: XmlPullParser): String {
            var text = ""
            // For an element with no text, as in an empty item, the next event is already the end
            // tag and the text stays empty.
            if (xml.next() == XmlPullParser.TEXT) {
                text = xml.text
                xml.nextTag()
            }
            return text
        }
    }
}
