// Stand-in for the maker's Vitamin design-system views (com.torrodex.vitamin, a library the Maven registry
// here does not serve), built on the served Material components. VitaminPrimaryMediumButton: the medium
// primary button, a MaterialButton in the theme's button style.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.button.MaterialButton;

public class VitaminPrimaryMediumButton extends MaterialButton {
    public VitaminPrimaryMediumButton(Context context) {
        super(context);
    }

    public VitaminPrimaryMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminPrimaryMediumButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
