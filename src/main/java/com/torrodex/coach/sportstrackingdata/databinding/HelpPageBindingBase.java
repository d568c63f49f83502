package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * This class is used for binding to the XML layout of the help page
 */
public abstract class HelpPageBindingBase extends ViewDataBinding {
    /**
     * The primary button.
     */
    public final MaterialButton primaryButton;

    /**
     * The secondary button
     */
    public final MaterialButton secondaryButton;

    /**
     * The view pager containing the help pages
     */
    public final ViewPager2 helpViewPager;

    /**
     * The tab selector of the help page
     */
    public final TabLayout tabSelector;

    /**
     * The root layout
     */
    public final LinearLayoutCompat helpBackRow;

    /**
     * The layout of the back button
     */
    public final ConstraintLayout backLayout;

    /**
     * The same views under their layout ids (btnActionHelpPage, btnSecondActionHelpPage,
     * buttonHelpPageBack, viewPagerHelpPage, tabSelectorHelpPage), as the fragments name them.
     */
    public final MaterialButton btnActionHelpPage;
    public final MaterialButton btnSecondActionHelpPage;
    public final ConstraintLayout buttonHelpPageBack;
    public final ViewPager2 viewPagerHelpPage;
    public final TabLayout tabSelectorHelpPage;

    /**
     * The back layout and back row are passed between the buttons and the tab selector; subclasses
     * must follow this order.
     */
    public HelpPageBindingBase(Object bindingComponent,
                               View root,
                               MaterialButton primaryButton,
                               MaterialButton secondaryButton,
                               ConstraintLayout backLayout,
                               LinearLayoutCompat helpBackRow,
                               TabLayout tabSelector,
                               ViewPager2 viewPager) {
        // Passes the same 0 that every BindingInflater subclass here passes.
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.backLayout = backLayout;
        this.helpBackRow = helpBackRow;
        this.tabSelector = tabSelector;
        // The viewPager parameter is stored as helpViewPager.
        this.helpViewPager = viewPager;
        this.btnActionHelpPage = primaryButton;
        this.btnSecondActionHelpPage = secondaryButton;
        this.buttonHelpPageBack = backLayout;
        this.viewPagerHelpPage = viewPager;
        this.tabSelectorHelpPage = tabSelector;
    }

}
