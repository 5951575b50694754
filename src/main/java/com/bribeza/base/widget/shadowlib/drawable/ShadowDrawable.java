/*
 * Draws a rounded-rectangle shadow as a view's background. Its fluent setters store radius,
 * offsets and color, and each one reapplies the paint's shadow layer from the current fields, so
 * they can be called in any order. attachTo then binds the view and pads it, and apply installs
 * the drawable as that view's background. When the bounds change the rounded path is rebuilt. draw
 * fills the path with a transparent paint, so only the shadow cast by that paint shows.
 */
package com.bribeza.base.widget.shadowlib.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class ShadowDrawable extends Drawable {

    private int shadowColor = Color.TRANSPARENT;
    private int cornerRadius = 10;
    private int offsetX = 0;
    private int offsetY = 0;
    private int shadowRadius = 20;
    private Paint fillPaint;
    private Paint shadowPaint;
    private View attachedView;
    private RectF contentRect;
    /**
     * ANDed with the shadow color, this caps its alpha: an opaque 0xFF000000 becomes 0x96000000,
     * and the color bits pass through unchanged.
     */
    private int shadowAlphaMask = 0x96FFFFFF;
    private int fixedHeight = 0;
    private Path path;
    private int spareValue = 0;

    public ShadowDrawable() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);

        path = new Path();
    }

    public ShadowDrawable offsetY(int offsetY) {
        this.offsetY = offsetY;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, (shadowColor & shadowAlphaMask));
        return this;
    }

    public ShadowDrawable cornerRadius(int radius) {
        this.cornerRadius = radius;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, (shadowColor & shadowAlphaMask));
        return this;

    }

    public ShadowDrawable shadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, (shadowColor & shadowAlphaMask));
        return this;
    }

    public ShadowDrawable alpha(int alpha) {
        this.setAlpha(alpha);
        return this;
    }

    public ShadowDrawable shadowAlphaMask(int shadowAlphaMask) {
        this.shadowAlphaMask = shadowAlphaMask;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, (shadowAlphaMask & shadowColor));
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, shadowPaint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public ShadowDrawable attachTo(View view) {
        // Shadow layers on shapes need software rendering, hence the software layer. The right and
        // bottom padding reserve room for the blur plus the offset's magnitude, so shadowRadius 5
        // and offsetY -3 give a bottom padding of 8. Left and top padding are reset to zero.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        attachedView = view;
        int offX = Math.abs(offsetX);
        int offY = Math.abs(offsetY);
        attachedView.setPadding(0 , 0 , shadowRadius + offX, shadowRadius + offY);
        return this;
    }

    public ShadowDrawable shadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, (shadowColor & shadowAlphaMask));
        return this;
    }

    public ShadowDrawable spareValue(int spareValue) {
        this.spareValue = spareValue;
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        // The path is inset by shadowRadius on every side so the blur stays inside the bounds.
        // Bounds of 200x100 with shadowRadius 5 give a rect from (5,5) to (195,95), and the eight
        // values round all four corners on both axes.
        contentRect = new RectF(shadowRadius, shadowRadius, bounds.width() - shadowRadius, bounds.height() - shadowRadius);
        path.addRoundRect(contentRect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
    }

    public ShadowDrawable fixedHeight(int h) {
        this.fixedHeight = h;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, (shadowColor & shadowAlphaMask));
        return this;
    }

    public ShadowDrawable offsetX(int offsetX) {
        this.offsetX = offsetX;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, (shadowColor & shadowAlphaMask));
        return this;
    }

    public void apply() {
        // attachTo must have run first, since without a view there is nothing to set the
        // background on.
        if (attachedView == null) {
            throw new UnsupportedOperationException("shadow drawable must have a parent");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            attachedView.setBackground(this);
        } else {
            attachedView.setBackgroundDrawable(this);
        }

        // A fixedHeight of 0 leaves the view's height as laid out.
        if (fixedHeight != 0) {
            attachedView.getLayoutParams().height = fixedHeight;
        }

        invalidateSelf();
    }

    /**
     * This has the same effect as shadowColor: it sets the shadow color, not a fill.
     */
    public ShadowDrawable color(int fillColor) {
        shadowColor = fillColor;
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, (shadowColor & shadowAlphaMask));
        return this;
    }

}
