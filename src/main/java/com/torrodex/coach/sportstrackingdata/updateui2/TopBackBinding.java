/*
 * Binds a top bar made of a back icon, back text and title inside a container the caller has
 * already found, such as the topBackLayout child of the update screens. bind looks up the three
 * children in order and fails fast with the id of the first one that is absent.
 */
package com.torrodex.coach.sportstrackingdata.updateui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.ebike.R;

public final class TopBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView titleText;

  public TopBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout backLayout, @NonNull TextView backText,
      @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.backLayout = backLayout;
    this.backIcon = backIcon;
    this.backText = backText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopBackBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a container of another type throws ClassCastException
    // rather than the missing-view error.
    final ConstraintLayout layout = (ConstraintLayout) rootView;
    // id tracks the view currently looked up, so a missing one can be reported by name
    int id = R.id.backIcon;
    ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backIcon);
    if (backIcon != null) {
      id = R.id.backText;
      TextView backText = (TextView) ViewBindings.findChildViewById(rootView, R.id.backText);
      if (backText != null) {
        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText != null) {
          // Reached only after all three children are found; the same cast container is passed for
          // both the root and the backLayout parameter.
          return new TopBackBinding(layout, backIcon, layout, backText, titleText);
        }
      }
    }
    // Example: when only the title is absent, id holds R.id.titleText here; getResourceName turns
    // it into the full package:type/name string, and when called from another binding this
    // exception escapes from that binding's inflate or bind.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
