/*
 * Inflates or binds the device details layout into a binding of final fields. bind looks up nine
 * views by id, in a fixed order, inside a labeled block. As soon as one is absent it breaks out,
 * and the code after the block turns the last id tried into its resource name and throws. The
 * device information view is bound at once through DeviceDetailsInfoBinding, so the finished
 * object holds that nested binding rather than the raw view.
 */
package com.torrodex.coach.sportstrackingdata.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.buttons.VitaminGhostLargeButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

/**
 * View binding for the device details screen: the toolbar, the content (device information, its
 * loading indicator, the not-connected notice and the disconnect and delete buttons) and the
 * deleting layout with its progress bar, shown in place of the content while a delete runs.
 */
public final class DeviceDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Nested binding for the device information block, built during bind from the view with id
     * deviceInfo.
     */
    @NonNull
    public final DeviceDetailsInfoBinding deviceInfo;

    /** Shown until the details read from the device are shown. */
    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView tvNotConnected;

    @NonNull
    public final VitaminSecondaryLargeButton disconnectDeviceButton;

    @NonNull
    public final VitaminGhostLargeButton deleteDeviceButton;

    @NonNull
    public final FrameLayout deletingLayout;

    /**
     * A ContentLoadingProgressBar, whose show and hide calls are delayed so that a brief operation
     * need not flash the bar; this class only stores it.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    private DeviceDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout contentLayout,
            @NonNull DeviceDetailsInfoBinding deviceInfo, @NonNull ProgressBar loadingView, @NonNull TextView tvNotConnected,
            @NonNull VitaminSecondaryLargeButton disconnectDeviceButton, @NonNull VitaminGhostLargeButton deleteDeviceButton,
            @NonNull FrameLayout deletingLayout, @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.deviceInfo = deviceInfo;
        this.loadingView = loadingView;
        this.tvNotConnected = tvNotConnected;
        this.disconnectDeviceButton = disconnectDeviceButton;
        this.deleteDeviceButton = deleteDeviceButton;
        this.deletingLayout = deletingLayout;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a non-null parent only supplies layout params. The
        // addView below attaches the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout that has an ID; the first one missing throws with its
     * resource name.
     */
    @NonNull
    public static DeviceDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup breaks to the same exit instead of throwing inline. The id variable is set
        // before each lookup, so after a break it still holds the id that failed. The label shares
        // its name with the String after the block, which Java allows because labels and variables
        // live in separate namespaces.
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.deviceInfo;
            View deviceInfoView = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfoView == null) {
                break missingId;
            }
            // Runs before the remaining lookups. A device information view lacking
            // serialNumberText or detailText therefore throws from DeviceDetailsInfoBinding naming
            // that inner id, even if later outer views are also absent.
            DeviceDetailsInfoBinding deviceInfo = DeviceDetailsInfoBinding.bind(deviceInfoView);
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.tvNotConnected;
            TextView tvNotConnected = ViewBindings.findChildViewById(rootView, id);
            if (tvNotConnected == null) {
                break missingId;
            }
            id = R.id.disconnectDeviceButton;
            VitaminSecondaryLargeButton disconnectDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (disconnectDeviceButton == null) {
                break missingId;
            }
            id = R.id.deleteDeviceButton;
            VitaminGhostLargeButton deleteDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteDeviceButton == null) {
                break missingId;
            }
            id = R.id.deletingLayout;
            FrameLayout deletingLayout = ViewBindings.findChildViewById(rootView, id);
            if (deletingLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only when all nine views were found; the root cast requires a LinearLayout.
            return new DeviceDetailsBinding((LinearLayout) rootView, toolbar, contentLayout, deviceInfo, loadingView,
                    tvNotConnected, disconnectDeviceButton, deleteDeviceButton, deletingLayout, progressBar);
        }
        // Reached only by a break. For example, a layout with no progressBar fails after eight
        // successful lookups, and the message ends in id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
