/*
 * Inflates the support screen layout and wraps it as a view binding that keeps only the root, the
 * help-desk button and the top bar. inflate() confirms that eight expected children exist before
 * building the binding, and throws NullPointerException naming the first one absent. The other six
 * views are looked up only for that check and are not kept. getRootLayout() and getRoot() return
 * the same root.
 */
package com.torrodex.coach.sportstrackingdata.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;
import com.torrodex.vitamin.appbars.VitaminTopBar;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

public final class SupportActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final VitaminPrimaryLargeButton helpdeskButton;

  public final VitaminTopBar toolbar;

  public SupportActivityBinding(ConstraintLayout rootView,
      VitaminPrimaryLargeButton helpdeskButton, VitaminTopBar toolbar) {
    this.rootView = rootView;
    this.helpdeskButton = helpdeskButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as getRoot(), but typed as ConstraintLayout so callers need no cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SupportActivityBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false means layout params from the XML root are not applied
    // here, and the caller attaches the root itself.
    View rootView = inflater.inflate(R.layout.activity_support, null, false);
    // Every required child is checked in turn; id ends up holding the first one missing.
    int id;
    // Any break skips the return and goes straight to the throw below with id still set. For
    // example, if the body and the buttons layout exist but the help-desk button is missing, id
    // holds R.id.helpdeskButton, and the message names that resource.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.helpdeskButton;
      VitaminPrimaryLargeButton helpdeskButton =
          (VitaminPrimaryLargeButton) ViewBindings.findChildViewById(rootView, id);
      if (helpdeskButton == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      VitaminTopBar toolbar = (VitaminTopBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast assumes the layout's top element is
      // a ConstraintLayout.
      return new SupportActivityBinding((ConstraintLayout) rootView, helpdeskButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
