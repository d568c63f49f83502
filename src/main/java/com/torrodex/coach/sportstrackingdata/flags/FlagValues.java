package com.torrodex.coach.sportstrackingdata.flags;

/**
 * One snapshot of the app's flag values.
 */
public final class FlagValues {
    private final long longFlag;
    private final boolean flag;

    public FlagValues(long longFlag) {
        // The boolean flag defaults to false when only the numeric one is given.
        this(longFlag, false);
    }

    public FlagValues(long longFlag, boolean flag) {
        this.longFlag = longFlag;
        this.flag = flag;
    }

    /** The numeric flag's value. */
    public long longFlagValue() {
        return longFlag;
    }

    /** The on/off flag's value (off until a snapshot sets it). */
    public boolean flagValue() {
        return flag;
    }
}
