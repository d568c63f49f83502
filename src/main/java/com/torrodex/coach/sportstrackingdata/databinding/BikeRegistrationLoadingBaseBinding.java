/*
 * Abstract data binding holder for the registration loading and success screen, keeping four views
 * as public final fields set once in the constructor. Two getters return the success image and the
 * progress bar under the screen's names, and BikeRegistrationLoadingBinding supplies the views
 * after finding them in the layout.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BikeRegistrationLoadingBaseBinding extends ViewDataBinding {

  public final AppCompatImageView successImage;
  public final ProgressBar loadingProgress;
  public final TextView contentText;
  public final TextView titleText;

  public BikeRegistrationLoadingBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView successImage, ProgressBar loadingProgress, TextView contentText,
      TextView titleText) {
    // Zero local fields: nothing observable is tracked.
    super(_bindingComponent, _root, 0);
    this.successImage = successImage;
    this.loadingProgress = loadingProgress;
    this.contentText = contentText;
    this.titleText = titleText;
  }

    /**
     * Names the registration progress screen uses.
     */
    public AppCompatImageView getRegistrationBikeImageViewSuccess() {
        return successImage;
    }

    public ProgressBar getRegistrationBikeProgressBarrLoader() {
        return loadingProgress;
    }
}
