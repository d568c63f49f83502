// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// consent notice (named pa, as the first commit names it): a plain dialog with an agree and a disagree
// button.
package io.didomi.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

public class pa extends DialogFragment {
    static final String TAG = "io.didomi.dialog.CONSENT_NOTICE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(requireContext());
        text.setText("We and our partners use your data to measure the use of the app and to fix its faults. You can agree or disagree.");
        layout.addView(text);
        layout.addView(button("Agree", true));
        layout.addView(button("Disagree", false));
        return layout;
    }

    private Button button(String label, boolean agree) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setTag(agree);
        button.setOnClickListener(v -> e(this, v));
        return button;
    }

    /** A notice button was clicked: its tag says agree (true) or disagree; the notice then closes. */
    public static void e(pa notice, View button) {
        Didomi.getInstance().saveChoiceForAll(Boolean.TRUE.equals(button.getTag()));
        notice.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Didomi.b(Didomi.getInstance(), Didomi.EVENT_HIDE_NOTICE);
    }
}
