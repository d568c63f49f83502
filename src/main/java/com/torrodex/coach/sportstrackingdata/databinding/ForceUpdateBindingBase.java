package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * This class is used for binding to the XML layout of the force update screen.
 * <p>
 * The {@link #forceUpdateButton} corresponds to the force update button.
 * The 3 pairs {@link #adviceOneLayout}/{@link #adviceOneText}, {@link #adviceTwoLayout}/{@link #adviceTwoText}, {@link #adviceThreeLayout}/{@link #adviceThreeText}
 * correspond to the advices displayed on the screen.
 * The {@link #titleText} corresponds to the title of the screen.
 */
public abstract class ForceUpdateBindingBase extends ViewDataBinding {

    /**
     * The 1st advice container in layout
     */
    public final LinearLayoutCompat adviceOneLayout;
    /**
     * The 1st advice text in its layout
     */
    public final AppCompatTextView adviceOneText;
    /**
     * The second and third advice pairs follow the same container and text split as the first.
     */
    public final LinearLayoutCompat adviceTwoLayout;
    public final AppCompatTextView adviceTwoText;
    public final LinearLayoutCompat adviceThreeLayout;
    public final AppCompatTextView adviceThreeText;
    /**
     * The title of the screen
     */
    public final AppCompatTextView titleText;
    /**
     * The main button of the screen
     */
    public final MaterialButton forceUpdateButton;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in this
     * exact sequence.
     */
    public ForceUpdateBindingBase(Object _bindingComponent,
                                  View _root,
                                  MaterialButton _forceUpdateButton,
                                  LinearLayoutCompat _adviceOneLayout,
                                  AppCompatTextView _adviceOneText,
                                  LinearLayoutCompat _adviceTwoLayout,
                                  AppCompatTextView _adviceTwoText,
                                  LinearLayoutCompat _adviceThreeLayout,
                                  AppCompatTextView _adviceThreeText,
                                  AppCompatTextView _titleText
    ) {
        // The trailing 0 is passed unchanged to BindingInflater for every binding in this package.
        super(_bindingComponent, _root, 0);
        this.forceUpdateButton = _forceUpdateButton;
        this.adviceOneLayout = _adviceOneLayout;
        this.adviceOneText = _adviceOneText;
        this.adviceTwoLayout = _adviceTwoLayout;
        this.adviceTwoText = _adviceTwoText;
        this.adviceThreeLayout = _adviceThreeLayout;
        this.adviceThreeText = _adviceThreeText;
        this.titleText = _titleText;
    }

    /** The title of the screen, under the name the force update screen reads it by. */
    public AppCompatTextView getTitlteTextView() {
        return titleText;
    }

    /** The advice containers and texts, under the names the force update screen reads them by. */
    public LinearLayoutCompat getForceUpdateAdviceOne() {
        return adviceOneLayout;
    }

    public AppCompatTextView getAdviceOneTextView() {
        return adviceOneText;
    }

    public LinearLayoutCompat getForceUpdateAdviceTwo() {
        return adviceTwoLayout;
    }

    public AppCompatTextView getAdviceTwoTextView() {
        return adviceTwoText;
    }

    public LinearLayoutCompat getForceUpdateAdviceThree() {
        return adviceThreeLayout;
    }

    public AppCompatTextView getAdviceThreeTextView() {
        return adviceThreeText;
    }

    /** The main button of the screen. */
    public MaterialButton getButtonForceUpdate() {
        return forceUpdateButton;
    }
}
