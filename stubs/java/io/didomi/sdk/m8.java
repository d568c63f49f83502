// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// list of vendor rows in the preferences screen (named m8, as the first commit names it).
package io.didomi.sdk;

import android.content.Context;
import android.widget.LinearLayout;

public class m8 extends LinearLayout {
    public m8(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Rebuilds the rows: one per vendor, switched on when the user has enabled it. */
    public static void g(m8 list) {
        list.removeAllViews();
        Didomi didomi = Didomi.getInstance();
        for (String vendorId : didomi.getVendorIds()) {
            list.addView(new mg(list.getContext(), vendorId,
                didomi.getUserStatus().getVendors().getConsent().getEnabled().contains(vendorId)));
        }
    }
}
