// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). One
// vendor row in the preferences screen (named mg, as the first commit names it): the vendor's name and its
// switch.
package io.didomi.sdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.didomi.sdk.view.mobile.DidomiToggle;

public class mg extends LinearLayout {
    final String vendorId;
    final DidomiToggle toggle;
    private final TextView name;

    public mg(Context context, String vendorId, boolean enabled) {
        super(context);
        this.vendorId = vendorId;
        name = new TextView(context);
        name.setText(vendorId);
        toggle = new DidomiToggle(context);
        toggle.setChecked(enabled);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(toggle);
        setOnClickListener(v -> g(this, v));
        toggle.setOnClickListener(v -> e(this, v));
    }

    /** The row was clicked: its switch flips. */
    public static void g(mg row, View view) {
        k8.d(row.toggle);
        e(row, view);
    }

    /** The switch changed: the row says so to accessibility services. */
    public static void e(mg row, View view) {
        row.setContentDescription(row.vendorId + (row.toggle.isChecked() ? ": on" : ": off"));
    }
}
