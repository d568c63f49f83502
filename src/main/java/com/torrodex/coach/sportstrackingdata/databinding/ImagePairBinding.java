/*
 * Wraps a single image view as a view binding whose root and image fields are the same view.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImagePairBinding implements androidx.viewbinding.ViewBinding {
   public final AppCompatImageView root;
   public final AppCompatImageView imageView;

   public ImagePairBinding(AppCompatImageView root, AppCompatImageView imageView) {
      this.root = root;
      this.imageView = imageView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /** The bike image row: its root is the image view itself. */
   public static ImagePairBinding bind(View root) {
      // Any other view type throws ClassCastException; no child lookup takes place.
      AppCompatImageView imageView = (AppCompatImageView) root;
      // Both fields get the same object, so a change through either shows in both.
      return new ImagePairBinding(imageView, imageView);
   }
}
