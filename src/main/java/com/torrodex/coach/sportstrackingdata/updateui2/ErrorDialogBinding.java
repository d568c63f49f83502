/*
 * Holds typed references to the views of the update failure screen, so screen code can set its
 * texts and handle its two buttons without id lookups. inflate builds the view tree and passes it
 * to bind, which checks each required child in a fixed order and stops at the first one absent.
 * The nested top bar is bound by TopBackBinding.bind from its own container view, so its fields
 * come from that sub-tree rather than from rootLayout.
 */
package com.torrodex.coach.sportstrackingdata.updateui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

/**
 * Typed view references for the error dialog layout (activity_update_failure). Built by inflate or
 * bind, or from already-found views.
 */
public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final VitaminSecondaryLargeButton secondaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final VitaminPrimaryLargeButton primaryButton;

  @NonNull
  public final TextView labelText;

  /**
   * Built from the topBackLayout child, so this binding's root is that child, not rootLayout.
   */
  @NonNull
  public final TopBackBinding topBar;

  public ErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull VitaminSecondaryLargeButton secondaryButton, @NonNull ImageView icon,
      @NonNull VitaminPrimaryLargeButton primaryButton, @NonNull TextView labelText,
      @NonNull TopBackBinding topBar) {
    this.rootLayout = rootView;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.labelText = labelText;
    this.topBar = topBar;
  }

  /**
   * Inflates the update failure layout unattached and binds its views.
   */
  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached;
    // the caller adds getRoot() to a window or container itself.
    return bind(inflater.inflate(R.layout.activity_update_failure, null, false));
  }

  /**
   * Looks up the required views in rootView; a missing one ends in a NullPointerException naming it.
   */
  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null it still names that view
    // for the error message at the end.
    int id = R.id.messageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText != null) {
      id = R.id.secondaryButton;
      VitaminSecondaryLargeButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton != null) {
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
          id = R.id.primaryButton;
          VitaminPrimaryLargeButton primaryButton = ViewBindings.findChildViewById(rootView, id);
          if (primaryButton != null) {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
              id = R.id.topBackLayout;
              View topBack = ViewBindings.findChildViewById(rootView, id);
              if (topBack != null) {
                // Reached only when all six children exist; the cast assumes the layout root is a
                // ConstraintLayout and throws ClassCastException if it is not.
                return new ErrorDialogBinding((ConstraintLayout) rootView, messageText, secondaryButton,
                    icon, primaryButton, labelText, TopBackBinding.bind(topBack));
              }
            }
          }
        }
      }
    }
    // Example: if icon is absent, id still equals R.id.icon and the message ends with that
    // resource's full package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
