package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import com.torrodex.ebike.R;

import androidx.databinding.ViewDataBinding;

/**
 * This class is used for binding to the XML layout of a basic component including three texts:
 * {@link #primaryText}, {@link #secondaryText} and {@link #tertiaryText}.
 */
public abstract class StatsTextBindingBase extends ViewDataBinding {

    /**
     * Always 0, assigned in the static block below.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The first text
     */
    public final AppCompatTextView primaryText;

    /**
     * The second text
     */
    public final AppCompatTextView secondaryText;

    /**
     * The third text
     */
    public final AppCompatTextView tertiaryText;

    /**
     * The three texts are stored in the order they are received.
     */
    public StatsTextBindingBase(Object _bindingComponent, View _root, AppCompatTextView _primaryText, AppCompatTextView _secondaryText, AppCompatTextView _tertiaryText) {
        super(_bindingComponent, _root, 0);
        this.primaryText = _primaryText;
        this.secondaryText = _secondaryText;
        this.tertiaryText = _tertiaryText;
    }

    /**
     * The welcome line of an auth view pager page, held as the third text.
     */
    public AppCompatTextView getWelcomeAuthViewPagerItem() {
        return tertiaryText;
    }

    /**
     * The body text of an auth view pager page, held as the first text.
     */
    public AppCompatTextView getTextAuthViewPagerItem() {
        return primaryText;
    }

    /**
     * Inflates auth_view_pager_item through the data binding mapper.
     */
    public static StatsTextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.auth_view_pager_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
