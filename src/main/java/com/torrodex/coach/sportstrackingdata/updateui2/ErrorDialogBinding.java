package com.torrodex.coach.sportstrackingdata.updateui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

/**
 * Typed view references for the error dialog layout. This class has no inflate or bind, so callers
 * must pass already-found views.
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

  @NonNull
  public final TopBackBinding topBar;

  /**
   * Only stores references and performs no lookup or type check. The caller is responsible for the
   * views belonging to one layout.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
