/*
 * View binding for a progress overlay: bind checks the layout, then wraps the root FrameLayout,
 * which serves as both root and overlay.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.torrodex.ebike.R;

public final class OverlayProgressBinding implements ViewBinding {

	public final FrameLayout root;

	public final FrameLayout overlay;

	public OverlayProgressBinding(FrameLayout root, FrameLayout overlay)
	{
		this.root = root;
		this.overlay = overlay;
	}

	@Override
	public final View getRoot()
	{
		return root;
	}

	/**
	 * The overlay shown over a screen while it works.
	 */
	public FrameLayout getProgressOverlay()
	{
		return overlay;
	}

	public static OverlayProgressBinding bind(View root)
	{
		// The progress bar is only checked for presence, not kept; if it is absent, bind throws
		// NullPointerException naming the missing id.
		if ((ProgressBar) ViewBindings.findChildViewById(root, R.id.overlayProgressBar) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.overlayProgressBar)));
		}

		// A root that is not a FrameLayout makes this cast throw ClassCastException.
		FrameLayout overlay = (FrameLayout) root;

		return new OverlayProgressBinding(overlay, overlay);
	}
}
