/*
 * Named binary value that passes true for storeInDB and stores the result of
 * ByteArrayUtils.byteArrayDeepCopy on the given bytes.
 */
package com.torrodex.coach.sportstrackingdata.values;

import com.torrodex.coach.sportstrackingdata.util.ByteArrayUtils;

public final class FlaggedBinaryValue extends NamedValue {
    public final byte[] data;

    public FlaggedBinaryValue(String name, byte[] data) {
        super(name, true);
        this.data = ByteArrayUtils.byteArrayDeepCopy(data);
    }

}
