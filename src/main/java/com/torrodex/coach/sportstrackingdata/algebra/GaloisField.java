package com.torrodex.coach.sportstrackingdata.algebra;

/**
 * The finite field GF(2^bits), its elements the ints below 2^bits read as polynomials over GF(2)
 * and reduced by the field polynomial: addition is xor, multiplication is carry-less and reduced.
 */
public final class GaloisField {

    /** Degree of the field over GF(2): elements have this many bits. */
    public final int bits;
    /** The irreducible field polynomial, bit i the coefficient of x^i (degree bits). */
    public final int polynomial;

    public GaloisField(int bits, int polynomial) {
        if (bits < 1 || bits > 31) {
            throw new IllegalArgumentException("field degree must be 1 to 31");
        }
        // The polynomial must have bit `bits` set and nothing above it. For bits 4, 0x13 passes,
        // while 0x3 (no x^4) and 0x23 (an x^5 term) fail.
        if ((polynomial >>> bits) != 1) {
            throw new IllegalArgumentException("field polynomial must have degree " + bits);
        }
        this.bits = bits;
        this.polynomial = polynomial;
    }

    /**
     * a and b are expected to be field elements below 2^bits.
     */
    public int multiply(int a, int b) {
        int result = 0;
        int top = 1 << bits;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            b >>>= 1;
            a <<= 1;
            // After one shift, a has at most bits+1 bits, so a single xor clears bit `bits` and
            // keeps a reduced.
            if ((a & top) != 0) {
                a ^= polynomial;
            }
        }
        return result;
    }

    /** The multiplicative inverse, a^(2^bits - 2); zero has none and gives zero. */
    public int inverse(int a) {
        int result = 1;
        int base = a;
        // Because a^(2^bits-1) = 1 for non-zero a, this power is the inverse. For bits 31, 1 << 31
        // is negative, but subtracting 2 wraps to 2^31 - 2, which is still right.
        int exponent = (1 << bits) - 2;
        while (exponent > 0) {
            if ((exponent & 1) != 0) {
                result = multiply(result, base);
            }
            base = multiply(base, base);
            exponent >>>= 1;
        }
        // For bits 1 the exponent is 0 and result stays 1, so zero needs this explicit case.
        return a == 0 ? 0 : result;
    }
}
