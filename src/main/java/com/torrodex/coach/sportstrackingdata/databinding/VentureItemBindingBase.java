/*
 * Holds one venture row's views as public final fields assigned once in the constructor. The
 * static inflate builds the row through the data binding library, which creates the concrete
 * subclass for ventures_item and hands it back typed as this abstract base. Since the class is
 * abstract, inflate or a subclass constructor is the only way to obtain an instance.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodex.ebike.R;

/**
 * Base of the binding for one venture list item (layout ventures_item): a swipeable motion layout
 * with rename and delete actions behind the venture card.
 */
public abstract class VentureItemBindingBase extends ViewDataBinding {

    public final MotionLayout ventureItemMotionLayout;

    public final CardView ventureItemButtonDelete;

    public final CardView ventureItemButtonRename;

    public final ImageView ventureItemImageViewNotSync;

    public final ImageView ventureItemImageViewPicture;

    public final AppCompatTextView ventureItemTextViewAscent;

    public final AppCompatTextView ventureItemTextViewAverageSpeed;

    public final AppCompatTextView ventureItemTextViewDate;

    public final AppCompatTextView ventureItemTextViewDistance;

    public final AppCompatTextView ventureItemTextViewDuration;

    public final AppCompatTextView ventureItemTextViewTitle;

    /**
     * Stores each view as given, in the order the fields are declared; a null passed in is kept as
     * is.
     */
    public VentureItemBindingBase(Object _bindingComponent, View _root, MotionLayout ventureItemMotionLayout,
            CardView ventureItemButtonDelete, CardView ventureItemButtonRename, ImageView ventureItemImageViewNotSync,
            ImageView ventureItemImageViewPicture, AppCompatTextView ventureItemTextViewAscent,
            AppCompatTextView ventureItemTextViewAverageSpeed, AppCompatTextView ventureItemTextViewDate,
            AppCompatTextView ventureItemTextViewDistance, AppCompatTextView ventureItemTextViewDuration,
            AppCompatTextView ventureItemTextViewTitle) {
        // The third argument is the number of observable local fields the binding tracks. Zero
        // means the base allocates no observer slots for this row.
        super(_bindingComponent, _root, 0);
        this.ventureItemMotionLayout = ventureItemMotionLayout;
        this.ventureItemButtonDelete = ventureItemButtonDelete;
        this.ventureItemButtonRename = ventureItemButtonRename;
        this.ventureItemImageViewNotSync = ventureItemImageViewNotSync;
        this.ventureItemImageViewPicture = ventureItemImageViewPicture;
        this.ventureItemTextViewAscent = ventureItemTextViewAscent;
        this.ventureItemTextViewAverageSpeed = ventureItemTextViewAverageSpeed;
        this.ventureItemTextViewDate = ventureItemTextViewDate;
        this.ventureItemTextViewDistance = ventureItemTextViewDistance;
        this.ventureItemTextViewDuration = ventureItemTextViewDuration;
        this.ventureItemTextViewTitle = ventureItemTextViewTitle;
    }

    public static VentureItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates ventures_item into root, attaching only when attachToRoot is
        // true, and returns the binding that the default component creates for that layout. The
        // generic result is assigned straight to this base type, so a binding of any other class
        // for that layout would throw ClassCastException at this return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ventures_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
