package com.torrodex.coach.sportstrackingdata.drawing;

import androidx.compose.ui.graphics.Canvas;

/**
 * The canvas a draw pass writes to and the size of the area it draws, given as a packed Compose
 * size value.
 */
public interface DrawScopeTransaction {

    Canvas getCanvas();

    /**
     * Compose's packed Size: width and height as float bits in the high and low 32 bits.
     */
    void setSize(long packedSize);
}
