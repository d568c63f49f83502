package com.torrodex.coach.sportstrackingdata.parcel;

import android.os.Bundle;

import com.torrodex.coach.sportstrackingdata.immutables.ArrayFixedList;
import com.torrodex.coach.sportstrackingdata.immutables.FixedList;
import com.torrodex.coach.sportstrackingdata.nq.RestoredModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads back a list saved as one Bundle per entry, as ns.ParcelableListSerializer does, into a fixed
 * list.
 */
public final class ParcelableListSerializer {
    private ParcelableListSerializer() {
    }

    /**
     * Restores each saved Bundle with the restorer, in order; entries that are not Bundles, or that
     * the restorer cannot rebuild, are left out.
     */
    public static FixedList<RestoredModel> convert(RestoredModel.Restorer restorer, List<?> saved) {
        // A null list fails here with a NullPointerException; an empty one yields an empty fixed
        // list.
        final List<RestoredModel> restored = new ArrayList<>(saved.size());
        for (Object entry : saved) {
            if (entry instanceof Bundle) {
                // Entries are appended in the order read, and skipped ones leave no gap, so the
                // result can be shorter than saved.
                final RestoredModel model = restorer.restore((Bundle) entry);
                if (model != null) {
                    restored.add(model);
                }
            }
        }
        return ArrayFixedList.copyOf(restored);
    }
}
