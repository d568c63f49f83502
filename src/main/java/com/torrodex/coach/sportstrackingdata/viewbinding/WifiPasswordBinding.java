/*
 * inflate() builds the Wi-Fi password screen from its layout, checks each required view in turn,
 * and returns a binding holding the texts, continue button, SSID and password inputs, toolbar and
 * an updating overlay. The overlay's root is found here and handed to LoadingOverlayBinding.bind,
 * which checks the overlay's own children and throws the same kind of exception if one is missing.
 * Any missing view ends in a NullPointerException naming its resource, so a caller gets either a
 * complete binding or none.
 */
package com.torrodex.coach.sportstrackingdata.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.appbars.VitaminTopBar;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;
import com.torrodex.vitamin.textinputs.VitaminTextInputLayoutOutlined;
import com.google.android.material.textfield.TextInputEditText;

public final class WifiPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final VitaminPrimaryLargeButton continueButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText ssidEditText;

  @NonNull
  public final VitaminTextInputLayoutOutlined ssidLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VitaminTopBar toolbar;

  /**
   * Nested binding over the overlay; the overlay's views are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final LoadingOverlayBinding updatingOverlay;

  public WifiPasswordBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView bodyText,
      @NonNull final VitaminPrimaryLargeButton continueButton,
      @NonNull final TextInputEditText passwordEditText,
      @NonNull final TextInputEditText ssidEditText,
      @NonNull final VitaminTextInputLayoutOutlined ssidLayout,
      @NonNull final TextView titleText,
      @NonNull final VitaminTopBar toolbar,
      @NonNull final LoadingOverlayBinding updatingOverlay) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.continueButton = continueButton;
    this.passwordEditText = passwordEditText;
    this.ssidEditText = ssidEditText;
    this.ssidLayout = ssidLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.updatingOverlay = updatingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must set getRoot() as content or add
    // it to a container.
    final View rootView = inflater.inflate(R.layout.activity_wifi_password, null, false);
    // Tracks the ID of the lookup in progress, so the error after a break names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      VitaminPrimaryLargeButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The password layout must exist for inflate() to succeed, but only its edit text is kept in
      // the binding.
      id = R.id.passwordLayout;
      VitaminTextInputLayoutOutlined passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.ssidEditText;
      TextInputEditText ssidEditText = ViewBindings.findChildViewById(rootView, id);
      if (ssidEditText == null) {
        break missingId;
      }

      id = R.id.ssidLayout;
      VitaminTextInputLayoutOutlined ssidLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssidLayout == null) {
        break missingId;
      }

      // The title is found by the ID title and the body text by body, while the fields are named
      // titleText and bodyText.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      VitaminTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updatingOverlay;
      View updatingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (updatingOverlay == null) {
        break missingId;
      }
      // A missing overlay child throws from inside bind(), with that nested view's name, before
      // this method's own error path is reached.
      LoadingOverlayBinding binding_updatingOverlay = LoadingOverlayBinding.bind(updatingOverlay);

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type fails
      // with ClassCastException.
      return new WifiPasswordBinding((ConstraintLayout) rootView, bodyText, continueButton,
          passwordEditText, ssidEditText, ssidLayout, titleText, toolbar, binding_updatingOverlay);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
