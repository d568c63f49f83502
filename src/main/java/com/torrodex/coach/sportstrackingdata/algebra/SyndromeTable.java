package com.torrodex.coach.sportstrackingdata.algebra;

/**
 * Table a Reed-Solomon code keeps to map a syndrome to its error; the code stores it as given.
 */
public final class SyndromeTable {

    public final BitMatrix table;

    public SyndromeTable(BitMatrix table) {
        // The matrix is copied row by row, so later changes to the caller's matrix do not reach
        // the table.
        this.table = new BitMatrix(table);
    }
}
