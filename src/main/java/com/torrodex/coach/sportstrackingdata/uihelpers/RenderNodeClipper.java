/*
 * Sets whether the given RenderNode clips its drawn content to its outline.
 */
package com.torrodex.coach.sportstrackingdata.uihelpers;

import android.graphics.RenderNode;

public final class RenderNodeClipper {
    public static void applyClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }
}
