package com.torrodex.coach.sportstrackingdata.algebra;

/**
 * The ring of polynomials over a Galois field modulo a polynomial p; it holds the squaring
 * matrix, row i being x^(2i) mod p, with which a residue is squared by a linear map.
 */
public final class PolynomialRing {

    public final GaloisField field;
    public final Polynomial modulus;
    public final int[][] squaringMatrix;

    public PolynomialRing(GaloisField field, Polynomial modulus) {
        if (modulus.degree < 1) {
            throw new IllegalArgumentException("modulus must have degree 1 or more");
        }
        this.field = field;
        this.modulus = modulus;
        int n = modulus.degree;
        squaringMatrix = new int[n][];
        for (int i = 0; i < n; i++) {
            // Row i starts as x^(2i). For degree 3, rows 0 and 1 are already reduced (1 and x^2),
            // and row 2 is x^4 reduced mod p.
            int[] monomial = new int[2 * i + 1];
            monomial[2 * i] = 1;
            squaringMatrix[i] = reduce(monomial);
        }
    }

    /** The residue of a (coefficients, x^i at i) modulo the ring's polynomial, of length degree. */
    public int[] reduce(int[] a) {
        int n = modulus.degree;
        int[] r = a.clone();
        // The modulus need not be monic. Scaling by the inverse of its leading coefficient lets
        // each step cancel r[i] exactly.
        int leadInverse = field.inverse(modulus.coefficient(n));
        // Works from the top down. Each step subtracts factor·x^(i-n)·p, which zeroes r[i] and
        // touches only lower terms.
        for (int i = r.length - 1; i >= n; i--) {
            int c = r[i];
            if (c == 0) {
                continue;
            }
            int factor = field.multiply(c, leadInverse);
            for (int j = 0; j <= n; j++) {
                r[i - n + j] ^= field.multiply(factor, modulus.coefficient(j));
            }
        }
        int[] result = new int[n];
        // An input shorter than n is zero-padded to length n.
        System.arraycopy(r, 0, result, 0, Math.min(n, r.length));
        return result;
    }
}
