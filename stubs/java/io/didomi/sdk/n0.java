// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// preferences screen (named n0, as the first commit names it): one row per vendor with an on/off switch, and
// buttons to agree to all, disagree to all, or save the switches as set.
package io.didomi.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;
import java.util.LinkedHashSet;
import java.util.Set;

public class n0 extends DialogFragment {
    static final String TAG = "io.didomi.dialog.PREFERENCES";

    private m8 list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        list = new m8(requireContext());
        m8.g(list);
        layout.addView(list);
        layout.addView(button("Agree to all", v -> i(this, v)));
        layout.addView(button("Disagree to all", v -> m(this, v)));
        layout.addView(button("Save", v -> q(this, v)));
        return layout;
    }

    private Button button(String label, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    /** Agree to all: every vendor is turned on and the screen closes. */
    public static void i(n0 screen, View view) {
        Didomi.getInstance().saveChoiceForAll(true);
        screen.dismiss();
    }

    /** Disagree to all: every vendor is turned off and the screen closes. */
    public static void m(n0 screen, View view) {
        Didomi.getInstance().saveChoiceForAll(false);
        screen.dismiss();
    }

    /** Save: each vendor is stored as its switch is set, and the screen closes. */
    public static void q(n0 screen, View view) {
        Set<String> enabled = new LinkedHashSet<>();
        Set<String> disabled = new LinkedHashSet<>();
        for (int index = 0; index < screen.list.getChildCount(); index++) {
            mg row = (mg) screen.list.getChildAt(index);
            (row.toggle.isChecked() ? enabled : disabled).add(row.vendorId);
        }
        Didomi.getInstance().saveChoices(enabled, disabled);
        screen.dismiss();
    }
}
