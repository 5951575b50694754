/*
 * Mixes two colors channel by channel by a fraction, after a fluent chain of setters, and returns
 * the mix from blend or blendReverse. Alpha is dropped, because Color.rgb returns an opaque color.
 * Unset fields are 0, so an unconfigured blender returns opaque black.
 */
package com.calvenor.guard.tool;

import android.graphics.Color;

public class ColorBlender {

    private int startColor;
    private int endColor;
    private float fraction;

    public ColorBlender setStartColor(int startColor) {
        this.startColor = startColor;
        return this;
    }

    /**
     * Moves from start toward end, and the (int) cast truncates each step toward zero. For
     * example, red 0 to 200 at fraction 0.25 gives 0 + 50 = 50.
     */
    public int blend() {
        int colorR = Color.red(startColor);
        int colorG = Color.green(startColor);
        int colorB = Color.blue(startColor);
        int colorER = Color.red(endColor);
        int colorEG = Color.green(endColor);
        int colorEB = Color.blue(endColor);
        colorR += (int) ((colorER - colorR) * fraction);
        colorG += (int) ((colorEG - colorG) * fraction);
        colorB += (int) ((colorEB - colorB) * fraction);
        return Color.rgb(colorR, colorG, colorB);
    }

    public ColorBlender setEndColor(int endColor) {
        this.endColor = endColor;
        return this;
    }

    /**
     * Moves from end back toward start by the same fraction. With red 0 and 200 at 0.25, the
     * result is 200 - 50 = 150. A fraction within 0 to 1 keeps each channel within 0 to 255.
     */
    public int blendReverse() {
        int colorR = Color.red(startColor);
        int colorG = Color.green(startColor);
        int colorB = Color.blue(startColor);
        int colorER = Color.red(endColor);
        int colorEG = Color.green(endColor);
        int colorEB = Color.blue(endColor);
        colorER -= (int) ((colorER - colorR) * fraction);
        colorEG -= (int) ((colorEG - colorG) * fraction);
        colorEB -= (int) ((colorEB - colorB) * fraction);
        return Color.rgb(colorER, colorEG, colorEB);
    }

    public ColorBlender setFraction(float fraction) {
        this.fraction = fraction;
        return this;
    }
}
