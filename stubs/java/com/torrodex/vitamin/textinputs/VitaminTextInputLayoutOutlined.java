// Stand-in for the maker's Vitamin design-system views (com.torrodex.vitamin, a library the Maven registry
// here does not serve), built on the served Material components. VitaminTextInputLayoutOutlined: an outlined
// text field, a TextInputLayout with the outlined box.
package com.torrodex.vitamin.textinputs;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.textfield.TextInputLayout;

public class VitaminTextInputLayoutOutlined extends TextInputLayout {
    public VitaminTextInputLayoutOutlined(Context context) {
        this(context, null);
    }

    public VitaminTextInputLayoutOutlined(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoxBackgroundMode(BOX_BACKGROUND_OUTLINE);
    }

    public VitaminTextInputLayoutOutlined(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBoxBackgroundMode(BOX_BACKGROUND_OUTLINE);
    }
}
