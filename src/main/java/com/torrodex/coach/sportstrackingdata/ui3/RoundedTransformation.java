/*
 * Picasso Transformation that can paint a colored rounded frame onto the source, then draws the
 * source through a clamped BitmapShader into a new ARGB_8888 bitmap with rounded corners and
 * recycles the source. key includes all three parameters, so each setting is cached separately.
 */
package com.torrodex.coach.sportstrackingdata.ui3;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import java.util.Locale;

public final class RoundedTransformation implements Transformation {
    public final int cornerRadius;
    public final int color;
    public final int borderWidth;

    public RoundedTransformation(int cornerRadius, int color, int borderWidth) {
        this.cornerRadius = cornerRadius;
        this.color = color;
        this.borderWidth = borderWidth;
    }

    @Override
    public String key() {
        // Locale.US keeps the key stable; radius 8, color 0xFF000000 and border 2 give
        // rounded-8--16777216-2.
        return String.format(Locale.US, "rounded-%s-%s-%s", cornerRadius, color, borderWidth);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A border of zero or less skips the frame; otherwise the source itself is drawn on, so it
        // must be mutable.
        if (borderWidth > 0) {
            Canvas canvasOfFrame = new Canvas(source);
            Paint paintOfFrame = new Paint();
            paintOfFrame.setAntiAlias(true);
            paintOfFrame.setStyle(Paint.Style.FILL);
            paintOfFrame.setColor(color);
            Path pOfFrame = new Path();
            // Inverse fill paints everything outside the inset rounded rectangle, leaving a border
            // borderWidth pixels wide on each side.
            pOfFrame.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            pOfFrame.addRoundRect(
                new RectF(borderWidth, borderWidth, source.getWidth() - borderWidth, source.getHeight() - borderWidth),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW);
            canvasOfFrame.drawPath(pOfFrame, paintOfFrame);
        }

        Bitmap transformed = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(transformed);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(
            new RectF(0, 0, source.getWidth() - 0, source.getHeight() - 0),
            cornerRadius,
            cornerRadius,
            paint);

        // createBitmap always returns a new bitmap, so the source is recycled here and must not be
        // used afterward.
        if (source != transformed) {
            source.recycle();
        }
        return transformed;
    }
}
