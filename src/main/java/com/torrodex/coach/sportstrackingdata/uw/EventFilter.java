package com.torrodex.coach.sportstrackingdata.uw;

import android.os.Bundle;

import com.torrodex.coach.sportstrackingdata.uv.ConstantSet;
import com.torrodex.coach.sportstrackingdata.uv.Playlist;

import java.util.Arrays;

/**
 * What the analytics connector lets through from other SDKs: origins, event names, event
 * parameters and user property names that analytics keeps for itself are refused.
 */
public final class EventFilter {
    /** Origins that belong to analytics itself; no other SDK may use them. */
    public static final ConstantSet<String> EXCLUDED_ORIGINS = ConstantSet.of("auto", "app", "am");

    /** Event names that analytics keeps for itself. */
    public static final ConstantSet<String> EVENT_NAMES = ConstantSet.of(
            "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
            "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire");

    /** Event parameters that analytics keeps for itself. */
    public static final ConstantSet<String> EVENT_PARAMS = ConstantSet.of("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd");

    /** Origins that may log campaign events ("_cmp"). */
    public static final ConstantSet<String> CAMPAIGN_ORIGINS = ConstantSet.of("fcm", "fdl", "fiam");

    /** User property names that analytics keeps for itself. */
    public static final ConstantSet<String> DISALLOWED_NAMES = ConstantSet.of(
            "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid");

    /** User property name patterns that analytics keeps for itself. */
    public static final Playlist DISALLOWED_PATTERNS = new Playlist(Arrays.asList("^_ltv_[A-Z]{3}$", "^_cc[1-5]{1}$"));

    private EventFilter() {
    }

    /** An event is allowed when its name and none of its parameters are analytics' own. */
    public static boolean isAllowedEvent(String name, Bundle params) {
        // Exact name match only. "_cmp" is not in this list; isAllowedForOrigin decides it.
        if (EVENT_NAMES.contains(name)) {
            return false;
        }
        if (params != null) {
            // Only the presence of a reserved key refuses the event; values are not looked at, and
            // a null bundle passes.
            for (String param : EVENT_PARAMS) {
                if (params.containsKey(param)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Campaign events ("_cmp") may come only from the campaign origins; any other event is allowed
     * from any origin.
     */
    public static boolean isAllowedForOrigin(String origin, String name, Bundle params) {
        // Only the exact name "_cmp" is restricted.
        if (!"_cmp".equals(name)) {
            return true;
        }
        // A null origin is not among the campaign origins, so it is refused.
        return CAMPAIGN_ORIGINS.contains(origin);
    }
}
