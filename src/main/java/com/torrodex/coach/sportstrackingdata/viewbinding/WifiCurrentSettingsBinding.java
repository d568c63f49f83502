/*
 * inflate() builds the current-Wi-Fi settings screen from its layout and checks that each required
 * view is present before returning a binding. It looks up the forget button and loading overlay
 * under the root, then checks the password-update child's own select icon and title, and wraps
 * that child in a PasswordUpdateBinding. Finally it looks up the progress indicator and toolbar. A
 * missing view ends in a NullPointerException naming the resource, and no binding is returned
 * partway.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.appbars.VitaminTopBar;
import com.torrodex.vitamin.buttons.VitaminPrimaryReversedButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WifiCurrentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VitaminPrimaryReversedButton forgetNetworkButton;

  @NonNull
  public final ConstraintLayout loadingOverlay;

  @NonNull
  public final PasswordUpdateBinding passwordUpdate;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final VitaminTopBar toolbar;

  public WifiCurrentSettingsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final VitaminPrimaryReversedButton forgetNetworkButton,
      @NonNull final ConstraintLayout loadingOverlay,
      @NonNull final PasswordUpdateBinding passwordUpdate,
      @NonNull final CircularProgressIndicator progressIndicator,
      @NonNull final VitaminTopBar toolbar) {
    this.rootView = rootView;
    this.forgetNetworkButton = forgetNetworkButton;
    this.loadingOverlay = loadingOverlay;
    this.passwordUpdate = passwordUpdate;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiCurrentSettingsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to the screen
    // itself.
    final View rootView = inflater.inflate(R.layout.activity_wifi_current_settings, null, false);
    // Records the outer ID being looked up; it is the one reported if the outer block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.forgetNetworkButton;
      VitaminPrimaryReversedButton forgetNetworkButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetNetworkButton == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      ConstraintLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.passwordUpdateLayout;
      View passwordUpdate = ViewBindings.findChildViewById(rootView, id);
      if (passwordUpdate == null) {
        break missingId;
      }

      // The nested layout reports its own missing views.
      int nestedId;
      missingNestedId: {
        // The select icon must exist for inflate() to succeed, though PasswordUpdateBinding
        // receives only the title.
        nestedId = R.id.selectIcon;
        ImageView selectIcon = ViewBindings.findChildViewById(passwordUpdate, nestedId);
        if (selectIcon == null) {
          break missingNestedId;
        }

        nestedId = R.id.title;
        TextView passwordUpdateTitle = ViewBindings.findChildViewById(passwordUpdate, nestedId);
        if (passwordUpdateTitle == null) {
          break missingNestedId;
        }
        PasswordUpdateBinding binding_passwordUpdate =
            new PasswordUpdateBinding((ConstraintLayout) passwordUpdate, passwordUpdateTitle);

        // These lookups sit inside the nested block but break the outer label, so a missing
        // progress indicator or toolbar is reported through id and the outer error path.
        id = R.id.progressIndicator;
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
          break missingId;
        }

        id = R.id.toolbar;
        VitaminTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        return new WifiCurrentSettingsBinding((ConstraintLayout) rootView, forgetNetworkButton,
            loadingOverlay, binding_passwordUpdate, progressIndicator, toolbar);
      }
      // Resolves the name through the password row's resources. Both error paths throw
      // NullPointerException with the same message prefix.
      final String missingNestedName = passwordUpdate.getResources().getResourceName(nestedId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingNestedName));
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
