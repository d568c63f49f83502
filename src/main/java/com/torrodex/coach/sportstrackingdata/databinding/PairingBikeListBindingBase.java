/*
 * Base holding the pairing bike list's button, RecyclerView, a content ConstraintLayout, an icon
 * and the root container, as supplied by the subclass. super is given 0 local observable fields.
 * Three getters expose fields under the screen's layout id names, so each getter returns the same
 * view as its field.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class PairingBikeListBindingBase extends ViewDataBinding {

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconView;

    public final LinearLayoutCompat containerLayout;

    public PairingBikeListBindingBase(Object component, View root, MaterialButton button, RecyclerView recyclerView,
                    ConstraintLayout contentLayout, AppCompatImageView iconView, LinearLayoutCompat containerLayout) {

        super(component, root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
    }

    /**
     * Names the bike list screen uses: contentLayout is pairingBikeListBack, iconView
     * pairingBikeListQuestionIcon and button btnPairingBikeListProblem.
     */
    public ConstraintLayout getPairingBikeListBack() {
        // The bike list binding fills this from slot 1, the pairingBikeListBack id.
        return contentLayout;
    }

    public AppCompatImageView getPairingBikeListQuestionIcon() {
        // The bike list binding fills this from slot 4.
        return iconView;
    }

    public MaterialButton getBtnPairingBikeListProblem() {
        return button;
    }
}
