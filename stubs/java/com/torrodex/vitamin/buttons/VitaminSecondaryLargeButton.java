// Stand-in for the maker's Vitamin design-system views (com.torrodex.vitamin, a library the Maven registry
// here does not serve), built on the served Material components. VitaminSecondaryLargeButton: the large
// secondary button, a MaterialButton in the theme's button style.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.button.MaterialButton;

public class VitaminSecondaryLargeButton extends MaterialButton {
    public VitaminSecondaryLargeButton(Context context) {
        super(context);
    }

    public VitaminSecondaryLargeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminSecondaryLargeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
