/*
 * Collects text pieces, keeping the first non-empty one as is and switching to a StringBuffer only
 * once a second piece arrives. Readers must check whichever of pendingText or buffer is set.
 */
package com.torrodex.coach.sportstrackingdata.xmlwrap;

public final class TextAccumulator {

    public String pendingText = null;
    public StringBuffer buffer = null;

    public void appendText(String src) {
        int addedLen = src.length();
        if (addedLen > 0) {
            if (pendingText != null) {
                // Sized for both pieces: "ab" followed by "cd" gives capacity 4 and contents
                // "abcd", and pendingText is cleared.
                buffer = new StringBuffer(pendingText.length() + addedLen);
                buffer.append(pendingText);
                pendingText = null;
            }
            if (buffer != null) {
                buffer.append(src);
            } else {
                pendingText = src;
            }
        }
    }

}
