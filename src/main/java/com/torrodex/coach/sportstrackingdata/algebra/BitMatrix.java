package com.torrodex.coach.sportstrackingdata.algebra;

/**
 * A matrix over GF(2) with its rows packed into ints, 32 columns an int, column c at bit c%32 of
 * int c/32.
 */
public final class BitMatrix {

    public final int numColumns;
    public final int[][] rows;

    public BitMatrix(int numColumns, int[][] rows) {
        // Ints per row, rounded up: 32 columns need 1 int, and 33 need 2.
        int length = (numColumns + 31) >>> 5;
        for (int[] row : rows) {
            if (row.length != length) {
                throw new IllegalArgumentException("rows must hold " + length + " ints for " + numColumns + " columns");
            }
        }
        this.numColumns = numColumns;
        // The rows array is kept as given, so later writes to it show through this matrix.
        this.rows = rows;
    }

    /** A copy that shares no row with the given matrix. */
    public BitMatrix(BitMatrix other) {
        this.numColumns = other.numColumns;
        this.rows = new int[other.rows.length][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = other.rows[i].clone();
        }
    }

    public boolean get(int row, int column) {
        // Reads bit column%32 of int column/32; for example, column 37 is bit 5 of int 1.
        return (rows[row][column >>> 5] >>> (column & 0x1f) & 1) != 0;
    }
}
