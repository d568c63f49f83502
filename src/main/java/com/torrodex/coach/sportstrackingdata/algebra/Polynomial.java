package com.torrodex.coach.sportstrackingdata.algebra;

import java.util.Arrays;

/**
 * A polynomial over a Galois field, coefficients[i] the coefficient of x^i; the degree is that of
 * the highest non-zero coefficient (-1 for the zero polynomial).
 */
public final class Polynomial {

    public final GaloisField baseField;
    public final int[] coefficients;
    public final int degree;

    public Polynomial(GaloisField baseField, int[] coefficients) {
        this.baseField = baseField;
        int d = coefficients.length - 1;
        // Trailing zero coefficients are dropped. An empty or all-zero array gives degree -1.
        while (d >= 0 && coefficients[d] == 0) {
            d--;
        }
        this.degree = d;
        // At least one slot is kept, so the zero polynomial stores [0]. The copy is detached from
        // the caller's array.
        this.coefficients = Arrays.copyOf(coefficients, Math.max(d + 1, 1));
    }

    /** The coefficient of x^i, zero beyond the stored ones. */
    public int coefficient(int i) {
        return i >= 0 && i < coefficients.length ? coefficients[i] : 0;
    }
}
