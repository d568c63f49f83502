/*
 * Location subtype whose only addition is UNKNOWN, an anonymous instance that reports null
 * identifiers and -1 for every position.
 */
package com.torrodex.coach.sportstrackingdata.xmlio;

import com.torrodex.coach.sportstrackingdata.xmlstream.Location;

public interface SourceLocator extends Location {
    // Constant instance of location pointing nowhere (somewhere outside of document).
    SourceLocator UNKNOWN = new SourceLocator() {
        @Override
        public final String getPublicId() {
            return null;
        }

        @Override
        public final String getSystemId() {
            return null;
        }

        @Override
        public final int getLineNumber() {
            return -1;
        }

        @Override
        public final int getColumnNumber() {
            return -1;
        }

        @Override
        public final int getCharacterOffset() {
            return -1;
        }
    };
}
