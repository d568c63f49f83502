// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// on/off switch of one vendor in the preferences screen.
package io.didomi.sdk.view.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class DidomiToggle extends Switch {
    public DidomiToggle(Context context) {
        super(context);
    }

    public DidomiToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
