package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.torrodex.ride.data.preference.model.UserPreference;

/**
 * Base of the settings layout binding: holds the cards the settings screen wires up and the user
 * variable that decides whether the user-only cards show.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    public final CardView connectivityItemLayout;

    public final CardView contactUsItemLayout;

    public final CardView cookiesManagementItemLayout;

    /**
     * Card around the profile and logout entries, shown only while a user is set.
     */
    public final CardView userOnlyCard;

    public final SwitchCompat autoPauseSwitch;

    public final CardView legalInformationItemLayout;

    public final CardView logOutItemLayout;

    public final CardView personalDataPolicyItemLayout;

    /**
     * Card of the personal data export, shown only while a user is set.
     */
    public final CardView secondUserOnlyCard;

    public final CardView profileItemLayout;

    public final AppCompatTextView profileName;

    public final CardView termsOfUseItemLayout;

    public final AppCompatImageView toolbarBack;

    /**
     * The bound user; null hides the user-only cards.
     */
    @Nullable
    protected UserPreference str_getenergydata1;

    /**
     * Each view is stored as passed; the subclass decides which layout view goes into which
     * parameter, so its call must follow this order.
     */
    protected DataBindingBase(Object _bindingComponent, View _root,
                              CardView connectivityItemLayout,
                              CardView contactUsItemLayout,
                              CardView cookiesManagementItemLayout,
                              CardView userOnlyCard,
                              SwitchCompat autoPauseSwitch,
                              CardView legalInformationItemLayout,
                              CardView logOutItemLayout,
                              CardView personalDataPolicyItemLayout,
                              CardView secondUserOnlyCard,
                              CardView profileItemLayout,
                              AppCompatTextView profileName,
                              CardView termsOfUseItemLayout,
                              AppCompatImageView toolbarBack) {
        // 0 observable fields, so onFieldChange never has anything to act on and returns false
        // below.
        super(_bindingComponent, _root, 0);
        this.connectivityItemLayout = connectivityItemLayout;
        this.contactUsItemLayout = contactUsItemLayout;
        this.cookiesManagementItemLayout = cookiesManagementItemLayout;
        this.userOnlyCard = userOnlyCard;
        this.autoPauseSwitch = autoPauseSwitch;
        this.legalInformationItemLayout = legalInformationItemLayout;
        this.logOutItemLayout = logOutItemLayout;
        this.personalDataPolicyItemLayout = personalDataPolicyItemLayout;
        this.secondUserOnlyCard = secondUserOnlyCard;
        this.profileItemLayout = profileItemLayout;
        this.profileName = profileName;
        this.termsOfUseItemLayout = termsOfUseItemLayout;
        this.toolbarBack = toolbarBack;
    }

    @Nullable
    public UserPreference getUser() {
        // Null until a user is set, and again after one is cleared.
        return str_getenergydata1;
    }

    public abstract void setUser(@Nullable UserPreference user);

    /**
     * The layout's only variable is the user, so any user value (or null) is taken as it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked: any id with a user or null is taken as the user. Any other
        // type returns false, so the caller learns the variable was not accepted.
        if (variable == null || variable instanceof UserPreference) {
            // Casting null succeeds, so passing null clears the user and hides the user-only
            // cards.
            setUser((UserPreference) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
