/*
 * Same as FlaggedBinaryValue except storeInDB is false; bytes pass through
 * ByteArrayUtils.byteArrayDeepCopy before being stored.
 */
package com.torrodex.coach.sportstrackingdata.values;

import com.torrodex.coach.sportstrackingdata.util.ByteArrayUtils;

public final class PlainBinaryValue extends NamedValue {
    public final byte[] data;

    public PlainBinaryValue(String name, byte[] data) {
        super(name, false);
        this.data = ByteArrayUtils.byteArrayDeepCopy(data);
    }
}
