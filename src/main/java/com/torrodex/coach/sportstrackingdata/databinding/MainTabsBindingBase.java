/*
 * Base for a screen with previous and next buttons, an icon, an included progress overlay binding,
 * a tab layout and a ViewPager2, all supplied by a subclass. Two getters expose the buttons under
 * the auth screen's names, so each of those names reaches the same view as its field. super is
 * given 0 local observable fields.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBindingBase extends ViewDataBinding {

    public final MaterialButton previousButton;

    public final AppCompatImageView iconView;

    public final MaterialButton nextButton;

    public final OverlayProgressBinding pageHeader;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public MainTabsBindingBase(Object component, View root, MaterialButton previousButton,
                    AppCompatImageView iconView,
                    MaterialButton nextButton,
                    OverlayProgressBinding progressBar,
                    TabLayout tabLayout,
                    ViewPager2 viewPager) {

        super(component, root, 0);
        this.previousButton = previousButton;
        this.iconView = iconView;
        this.nextButton = nextButton;
        // The progressBar parameter is stored under the name pageHeader; both names refer to one
        // OverlayProgressBinding.
        this.pageHeader = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The auth screen's action button, held as previousButton.
     */
    public MaterialButton getActionButtonAuth() {
        return previousButton;
    }

    /**
     * The auth screen's help button, held as nextButton.
     */
    public MaterialButton getHelpButtonAuth() {
        return nextButton;
    }
}
