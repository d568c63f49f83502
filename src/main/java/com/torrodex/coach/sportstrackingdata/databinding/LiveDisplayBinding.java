/*
 * Binds the live ride display layout, which declares no variables, to the view fields of
 * DeviceConnectionBaseBinding. The public constructor has mapBindings fill a 57-slot array, where
 * slot 0 is the root FrameLayout and slots 1 to 56 are the ids in the table. The private
 * constructor casts 27 of those slots into the base. After that only mDirtyFlags changes:
 * invalidateAll marks it and schedules a rebind, executeBindings clears it without writing any
 * view, and hasPendingBindings reads it.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torrodex.ebike.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LiveDisplayBinding extends DeviceConnectionBaseBinding {

    /**
     * Maps each view id to its index in the array from mapBindings; indexes run 1 to 56 without
     * gaps, and 0 is the root. A new view needs a new index here, a larger count in the public
     * constructor and a cast in the private one.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, every bit set, so the binding is pending even before invalidateAll narrows it
     * to 1; only 0 means bound.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_display_constraint_layout_ongoing_venture, 1);
        sViewsWithIds.put(R.id.live_display_TextView_local_time_title, 2);
        sViewsWithIds.put(R.id.live_display_TextView_local_time_value, 3);
        sViewsWithIds.put(R.id.live_display_View_top_vertical_separator, 4);
        sViewsWithIds.put(R.id.live_display_TextView_moving_time_title, 5);
        sViewsWithIds.put(R.id.live_display_ImageView_auto_pause_icon, 6);
        sViewsWithIds.put(R.id.live_display_TextView_moving_time_value, 7);
        sViewsWithIds.put(R.id.live_display_View_top_horizontal_separator, 8);
        sViewsWithIds.put(R.id.live_display_ImageView_lights, 9);
        sViewsWithIds.put(R.id.live_display_ImageView_battery_level, 10);
        sViewsWithIds.put(R.id.live_display_TextView_battery_value, 11);
        sViewsWithIds.put(R.id.live_display_ImageView_battery_chevron, 12);
        sViewsWithIds.put(R.id.live_display_TextView_speed_value, 13);
        sViewsWithIds.put(R.id.live_display_TextView_speed_unit, 14);
        sViewsWithIds.put(R.id.live_display_View_center_horizontal_separator, 15);
        sViewsWithIds.put(R.id.live_display_Group_speed, 16);
        sViewsWithIds.put(R.id.live_display_ImageView_auto_pause_center_background, 17);
        sViewsWithIds.put(R.id.live_display_TextView_auto_pause_on, 18);
        sViewsWithIds.put(R.id.live_display_ImageView_auto_pause_center_background_crop, 19);
        sViewsWithIds.put(R.id.live_display_Group_auto_pause, 20);
        sViewsWithIds.put(R.id.live_display_CircularProgressIndicator_battery, 21);
        sViewsWithIds.put(R.id.live_display_TextView_mode, 22);
        sViewsWithIds.put(R.id.live_display_Guideline_4_start, 23);
        sViewsWithIds.put(R.id.live_display_Guideline_4_end, 24);
        sViewsWithIds.put(R.id.live_display_View_bottom_horizontal_separator, 25);
        sViewsWithIds.put(R.id.live_display_vertical_33_Guideline, 26);
        sViewsWithIds.put(R.id.live_display_vertical_66_Guideline, 27);
        sViewsWithIds.put(R.id.live_display_View_bottom_vertical_33_separator, 28);
        sViewsWithIds.put(R.id.live_display_View_bottom_vertical_66_separator, 29);
        sViewsWithIds.put(R.id.live_display_TextView_distance_title, 30);
        sViewsWithIds.put(R.id.live_display_TextView_distance_value, 31);
        sViewsWithIds.put(R.id.live_display_TextView_distance_unit, 32);
        sViewsWithIds.put(R.id.live_display_TextView_average_speed_title, 33);
        sViewsWithIds.put(R.id.live_display_TextView_average_speed_value, 34);
        sViewsWithIds.put(R.id.live_display_TextView_average_speed_unit, 35);
        sViewsWithIds.put(R.id.live_display_TextView_autonomy_title, 36);
        sViewsWithIds.put(R.id.live_display_TextView_autonomy_value, 37);
        sViewsWithIds.put(R.id.live_display_TextView_autonomy_unit, 38);
        sViewsWithIds.put(R.id.live_display_Button_pause, 39);
        sViewsWithIds.put(R.id.live_display_constraint_layout_paused_venture, 40);
        sViewsWithIds.put(R.id.leave_display_title, 41);
        sViewsWithIds.put(R.id.live_display_Button_resume, 42);
        sViewsWithIds.put(R.id.live_display_button_finish, 43);
        sViewsWithIds.put(R.id.live_display_ImageView_finish_without_save, 44);
        sViewsWithIds.put(R.id.live_display_constraint_layout_disconnected_device, 45);
        sViewsWithIds.put(R.id.iv_disconnected_device, 46);
        sViewsWithIds.put(R.id.disconnected_device_title, 47);
        sViewsWithIds.put(R.id.disconnected_device_content, 48);
        sViewsWithIds.put(R.id.disconnected_device_progress_reconnect, 49);
        sViewsWithIds.put(R.id.disconnected_device_button_reconnect, 50);
        sViewsWithIds.put(R.id.disconnected_device_button_finish, 51);
        sViewsWithIds.put(R.id.disconnected_device_button_finish_without_save, 52);
        sViewsWithIds.put(R.id.live_display_ConstraintLayout_sending_venture, 53);
        sViewsWithIds.put(R.id.live_display_ImageView_sending_venture, 54);
        sViewsWithIds.put(R.id.live_display_TextViewView_sending_venture_title, 55);
        sViewsWithIds.put(R.id.live_display_TextViewView_sending_venture_description, 56);
    }

    public LiveDisplayBinding(DataBindingComponent bindingComponent, View root) {
        // 57 is the highest index above, 56, plus one, so every mapped slot fits; the null
        // argument means the layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, null, sViewsWithIds));
    }

    private LiveDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's type in the layout and the super constructor's
        // parameter order; for example, slot 51, disconnected_device_button_finish, goes in as a
        // MaterialButton and slot 52 as an ImageView. A moved or retyped view throws
        // ClassCastException here. Titles, units, separators and guidelines are mapped but kept in
        // no field.
        super(bindingComponent, root, (MaterialButton)bindings[51], (ImageView)bindings[52], (MaterialButton)bindings[50], (ProgressBar)bindings[49], (AppCompatImageView)bindings[46], (MaterialButton)bindings[43], (MaterialButton)bindings[39], (MaterialButton)bindings[42], (CircularProgressIndicator)bindings[21], (ConstraintLayout)bindings[45], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[40], (ConstraintLayout)bindings[53], (Group)bindings[20], (Group)bindings[16], (ImageView)bindings[6], (AppCompatImageView)bindings[10], (ImageView)bindings[44], (AppCompatImageView)bindings[9], (TextView)bindings[37], (TextView)bindings[34], (TextView)bindings[11], (TextView)bindings[31], (TextView)bindings[3], (TextView)bindings[22], (TextView)bindings[7], (TextView)bindings[13]);
        ((FrameLayout)bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) finds this instance through this tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every flag read and write holds this instance's lock. Without it, a write to a
        // non-volatile long is not guaranteed atomic in Java, so hasPendingBindings could see half
        // of a value.
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        // Called outside the lock; it schedules executePendingBindings for later instead of
        // running executeBindings at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass: with no expressions, no view is written,
            // and hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    /**
     * Accepts any id and drops the value, so a caller can't learn that the id was unknown.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change is ever accepted and none triggers a
        // rebind.
        return false;
    }
}
