// Stand-in for the maker's Vitamin design-system views (com.torrodex.vitamin, a library the Maven registry
// here does not serve), built on the served Material components. VitaminPrimaryLargeButton: the large primary
// (filled) button, a MaterialButton in the theme's button style.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.button.MaterialButton;

public class VitaminPrimaryLargeButton extends MaterialButton {
    public VitaminPrimaryLargeButton(Context context) {
        super(context);
    }

    public VitaminPrimaryLargeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminPrimaryLargeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
