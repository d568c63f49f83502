/*
 * Abstract TextWatcher that makes onTextChanged and beforeTextChanged final no-ops, so subclasses
 * implement only afterTextChanged.
 */
package com.torrodex.coach.sportstrackingdata.ui3;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
