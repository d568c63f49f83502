// Stand-in for the maker's Vitamin design-system views (com.torrodex.vitamin, a library the Maven registry
// here does not serve), built on the served Material components. VitaminPrimaryReversedButton: the primary
// button for dark backgrounds, a MaterialButton in the theme's button style.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.button.MaterialButton;

public class VitaminPrimaryReversedButton extends MaterialButton {
    public VitaminPrimaryReversedButton(Context context) {
        super(context);
    }

    public VitaminPrimaryReversedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminPrimaryReversedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
