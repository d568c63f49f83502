/*
 * Key parameter for a Reed-Solomon code that stores its lengths, field, generator and syndrome
 * table, then derives lookup tables from the generator inside the constructor. For each field
 * element c it evaluates the generator at c by Horner's scheme and inverts the result. It then
 * builds further rows by repeated multiplication by c and folds those rows with the generator's
 * coefficients into a parity table. Finally it packs that table bit by bit into int words for a
 * BitMatrix and builds a PolynomialRing over the same field and generator.
 */
package com.torrodex.coach.sportstrackingdata.ecc;

import com.torrodex.coach.sportstrackingdata.algebra.BitMatrix;
import com.torrodex.coach.sportstrackingdata.algebra.GaloisField;
import com.torrodex.coach.sportstrackingdata.algebra.Polynomial;
import com.torrodex.coach.sportstrackingdata.algebra.PolynomialRing;
import com.torrodex.coach.sportstrackingdata.algebra.SyndromeTable;

public final class ReedSolomonCode extends BaseCode {

    public final int dataLength;

    public final int parityLength;

    public final GaloisField field;

    public final Polynomial generator;

    public final SyndromeTable syndromes;

    public ReedSolomonCode(int dataLen, int parityLen, GaloisField field, Polynomial generator,
                           SyndromeTable syndromes, String label) {
        // Passes true to the parent's private-key flag, unlike CodeTable.
        super(label, true);

        this.dataLength   = dataLen;
        this.parityLength = parityLen;
        this.field        = field;
        this.generator    = generator;
        this.syndromes    = syndromes;

        // field.bits is the symbol width m; dataUnits = 2^m counts every field element, so m = 8
        // gives 256 columns.
        int fieldOrder = field.bits;
        int dataUnits = 1 << fieldOrder;
        // Degree of the generator, or -1 when its top coefficient is zero.
        int[] coefficients = generator.coefficients;
        int parityUnits = coefficients.length - 1;
        if (coefficients[parityUnits] == 0) {
            parityUnits = -1;
        }
        // Both tables have one row per parity symbol and one column per field element, indexed by
        // the element's value.
        int[][] parityTable = new int[parityUnits][dataUnits];
        int[][] aTammodGeneratorColumn = new int[parityUnits][dataUnits];
        int mulAlpha;
        int coeff;
        // First row: inverse of the generator evaluated at every field element (Horner's scheme).
        for (int c = 0; c < dataUnits; c++) {
            // Horner step: start from the top coefficient, then for each lower index multiply by c
            // and XOR in that coefficient, so g2 x^2 + g1 x + g0 gives ((g2·c)^g1)·c^g0.
            mulAlpha = generator.coefficients[generator.degree];
            for (int i = generator.degree; i-- > 0;) {
                mulAlpha = generator.baseField.multiply(mulAlpha, c);
                coeff = generator.coefficients[i];
                mulAlpha ^= coeff;
            }
            aTammodGeneratorColumn[0][c] = field.inverse(mulAlpha);
        }
        // Each further row is the previous one multiplied by the element.
        for (int i = 1; i < parityUnits; i++) {
            for (int c = 0; c < dataUnits; c++) {
                // Row i therefore holds c^i / g(c); row 0 is 1 / g(c).
                aTammodGeneratorColumn[i][c] = field.multiply(aTammodGeneratorColumn[i-1][c], c);
            }
        }
        // Combine the rows with the generator's coefficients.
        for (int i = 0; i < parityUnits; i++) {
            for (int c = 0; c < dataUnits; c++) {
                for (int j = 0; j <= i; j++) {
                    // Entry i XORs row j times the coefficient of degree parityUnits+j-i for j up
                    // to i; for i = 1 that is row 0 times the degree parityUnits-1 coefficient
                    // plus row 1 times the top coefficient.
                    parityTable[i][c] ^= field.multiply(aTammodGeneratorColumn[j][c], generator.coefficient(parityUnits+j-i));
                }
            }
        }
        // Pack the table bitwise: one row per bit of each entry, 32 columns per int.
        int packetSize = 32;
        // Rounds dataUnits/32 up: 256 columns give (256+31)>>>5 = 8 words per row.
        int packets = dataUnits + packetSize - 1;
        packets = packets >>> 5;
        // Each parity symbol spreads over fieldOrder rows, one row per bit.
        int[][] source = new int[parityUnits * fieldOrder][packets];
        for (int column = 0; column < dataUnits; column++) {
            // Column c lands in word c/32 at bit c mod 32; column 37 goes to word 1, bit 5.
            int packet = column >>> 5;
            int entryMask = 1 << (column & 0x1f);
            for (int inputSymbol = 0; inputSymbol < parityUnits; inputSymbol++) {
                int entry = parityTable[inputSymbol][column];
                for (int bitNb = 0; bitNb < fieldOrder; bitNb++) {
                    if ((entry >>> bitNb & 1) != 0) {
                        // Bits are stored in reverse order within each entry's rows.
                        int syndrome = inputSymbol * fieldOrder + fieldOrder - bitNb-1;
                        // XOR sets the column's bit; with m = 8, bit 0 of symbol 2 lands in row 23
                        // and bit 7 in row 16.
                        source[syndrome][packet] ^= entryMask;
                    }
                }
            }
        }
        // The packed rows, with dataUnits columns, go to a BitMatrix.
        new BitMatrix(dataUnits, source);
        new PolynomialRing(field, generator);
    }
}
