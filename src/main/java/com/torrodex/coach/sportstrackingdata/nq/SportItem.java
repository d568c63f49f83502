package com.torrodex.coach.sportstrackingdata.nq;

import android.os.Bundle;

/**
 * One sport item of a saved list, saved as a Bundle holding its id; FACTORY rebuilds it.
 */
public final class SportItem implements RestoredModel {
    public static final String KEY_ID = "id";

    /** Rebuilds an item from its Bundle; null when the Bundle has no id. */
    public static final RestoredModel.Restorer FACTORY = bundle -> {
        final String id = bundle.getString(KEY_ID);
        // A Bundle without an id gives null, so the entry is left out instead of becoming an item
        // with a null id.
        return id == null ? null : new SportItem(id);
    };

    public final String id;

    public SportItem(String id) {
        this.id = id;
    }

    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        // Saved under KEY_ID, the key FACTORY reads back.
        bundle.putString(KEY_ID, id);
        return bundle;
    }
}
