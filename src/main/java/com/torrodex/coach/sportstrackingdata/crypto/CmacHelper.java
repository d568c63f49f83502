/*
 * Holds the block-doubling step used to derive CMAC subkeys, a small index-to-multiplier lookup,
 * and a supplier that returns a value read from the shared FlagValues supplier.
 */
package com.torrodex.coach.sportstrackingdata.crypto;

import com.torrodex.coach.sportstrackingdata.flags.FlagValues;
import com.torrodex.coach.sportstrackingdata.flags.FlagValuesHolder;
import com.torrodex.coach.sportstrackingdata.suppliers.SupplierRegistry;
import com.torrodex.coach.sportstrackingdata.suppliers.ValueSupplier;

import java.util.List;

public final class CmacHelper implements ValueSupplier {
    public static final CmacHelper INSTANCE = new CmacHelper();

    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        // Shifts the 128-bit value left by one bit: each byte moves up and takes the top bit of
        // the next byte as its low bit, and byte 15 gets no carry in.
        for (int i = 0; i < 16; i++) {
            result[i] = (byte) ((block[i] << 1) & 254);
            if (i < 15) {
                result[i] = (byte) (((byte) ((block[i + 1] >> 7) & 1)) | result[i]);
            }
        }
        byte last = result[15];
        // (block[0] >> 7) sign-extends to all ones when the top bit was set, so the mask gives
        // 0x87 or 0. For example, 0x80 followed by fifteen zero bytes doubles to zeros ending in
        // 0x87.
        result[15] = (byte) (((byte) ((block[0] >> 7) & 135)) ^ last);
        return result;
    }

    public static int selectMultiplier(int index) {
        for (int multiplier : new int[]{1, 2, 3}) {
            if (multiplier == 0) {
                throw new NullPointerException();
            }
            // Maps index 0, 1 and 2 to 1, 2 and 3; any other index falls through to the final
            // return of 1.
            if (multiplier - 1 == index) {
                return multiplier;
            }
        }
        return 1;
    }

    @Override // com.torrodex.coach.sportstrackingdata.suppliers.ValueSupplier
    public Object get() {
        List entries = SupplierRegistry.ENTRIES;
        return ((FlagValues) FlagValuesHolder.SUPPLIER.get()).flagValue();
    }
}
