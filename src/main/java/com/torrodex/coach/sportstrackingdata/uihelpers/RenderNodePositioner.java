/*
 * Places a RenderNode at the origin, using width and height as its right and bottom bounds.
 */
package com.torrodex.coach.sportstrackingdata.uihelpers;

import android.graphics.RenderNode;

public final class RenderNodePositioner {
    public static void applyPosition(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }
}
