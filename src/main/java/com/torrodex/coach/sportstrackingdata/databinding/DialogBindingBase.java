/*
 * Holds six views of a dialog layout for data binding subclasses: two buttons, a title, a
 * description, an icon and a loading indicator. The subclass resolves each view and passes it to
 * the constructor, which keeps it in a final field.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class DialogBindingBase extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final TextView titleText;

    /**
     * The icon
     */
    public final AppCompatImageView iconImage;

    /**
     * The loading state
     */
    public final ProgressBar loadingIndicator;

    public final TextView descriptionText;

    public final MaterialButton cancelButton;

    public DialogBindingBase(Object _bindingComponent, View _root, MaterialButton _primaryButton, TextView _titleText, AppCompatImageView _iconImage, ProgressBar _loadingIndicator, TextView _descriptionText, MaterialButton _cancelButton) {
        // Zero tells ViewDataBinding that no observable fields are tracked, so no field change can
        // trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.primaryButton = _primaryButton;
        this.titleText = _titleText;
        this.iconImage = _iconImage;
        this.loadingIndicator = _loadingIndicator;
        this.descriptionText = _descriptionText;
        this.cancelButton = _cancelButton;
    }

}
