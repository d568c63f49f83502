/*
 * Key parameter holding a code's length, parity count and bit matrix under a label, always passing
 * false as the parent's private-key flag.
 */
package com.torrodex.coach.sportstrackingdata.ecc;

import com.torrodex.coach.sportstrackingdata.algebra.BitMatrix;

public final class CodeTable extends BaseCode {

    public final int length;
    public final int parity;
    public final BitMatrix matrix;

    /**
     * Keeps its own copy of the given matrix.
     */
    public CodeTable(int length, int parity, BitMatrix matrix, String label) {
        super(label, false);
        this.length = length;
        this.parity = parity;
        // Later changes to the caller's matrix therefore do not reach this table.
        this.matrix = new BitMatrix(matrix);
    }

}
