package com.torrodex.coach.sportstrackingdata.model;

/**
 * A stored value with the flag that says whether it is kept in the database.
 */
public abstract class BaseValue {
    public final boolean storeInDB;

    protected BaseValue(boolean storeInDB) {
        // Fixed at construction; the flag cannot change afterwards.
        this.storeInDB = storeInDB;
    }
}
