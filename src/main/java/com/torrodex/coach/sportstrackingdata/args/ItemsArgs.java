package com.torrodex.coach.sportstrackingdata.args;

import android.os.Bundle;

import com.torrodex.coach.sportstrackingdata.nq.RestoredModel;
import com.torrodex.coach.sportstrackingdata.nq.SportItem;

import java.util.ArrayList;

/**
 * A group of sport items and the source they came from, saved as a Bundle: the items under
 * KEY_ITEMS, one Bundle each, and the source under KEY_SOURCE.
 */
public final class ItemsArgs implements RestoredModel {
    public static final String KEY_ITEMS = "items";
    public static final String KEY_SOURCE = "source";

    public final String source;
    public final SportItem[] items;

    public ItemsArgs(String source, SportItem[] items) {
        this.source = source;
        // The array is cloned, so changing the caller's array later does not change this one. The
        // SportItem objects themselves are shared.
        this.items = items.clone();
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        // Bundles are added in array order, so reading KEY_ITEMS back keeps the items' order.
        final ArrayList<Bundle> saved = new ArrayList<>(items.length);
        for (SportItem item : items) {
            saved.add(item.toBundle());
        }
        bundle.putParcelableArrayList(KEY_ITEMS, saved);
        bundle.putString(KEY_SOURCE, source);
        return bundle;
    }
}
