// Stand-in for the maker's Vitamin design-system views (com.torrodex.vitamin, a library the Maven registry
// here does not serve), built on the served Material components. VitaminTopBar: the top app bar, a
// MaterialToolbar (so it can be the activity's action bar).
package com.torrodex.vitamin.appbars;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.appbar.MaterialToolbar;

public class VitaminTopBar extends MaterialToolbar {
    public VitaminTopBar(Context context) {
        super(context);
    }

    public VitaminTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
