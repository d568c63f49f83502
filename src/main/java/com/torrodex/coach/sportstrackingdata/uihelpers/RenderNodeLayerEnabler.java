/*
 * Turns on a compositing layer for a RenderNode, passing no Paint for that layer.
 */
package com.torrodex.coach.sportstrackingdata.uihelpers;

import android.graphics.RenderNode;

public final class RenderNodeLayerEnabler {
    public static void enableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(true, null);
    }
}
