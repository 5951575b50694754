/*
 * Lays out a RelativeLayout with a drop shadow behind its content. The constructor reads
 * attributes for the shadow's blur radius, corner radius, color and offsets. The first layout pass
 * builds a ShadowDrawable from those values and installs it as this view's background. Each layout
 * then shrinks the first child by the edge radius in both directions so the shadow shows around
 * it. setShadowColor swaps in a drawable built from the new color and the stored values.
 */
package com.bribeza.base.widget.shadowlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.bribeza.base.R;
import com.bribeza.base.widget.shadowlib.drawable.ShadowDrawable;

public class ShadowView extends RelativeLayout {
    private ShadowDrawable shadowDrawable;
    private int mShadowEdgeRadius;
    private int mShadowEdgeColor;
    private int mShadowViewRadius;
    private boolean mForceInvalidateShadow = true;
    private int mShadowOffsetY;
    private int mShadowOffsetX;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // 初始化变量
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowView);
        // The fallbacks are raw pixels, not dp: 5 px for both radii and 0 for the offsets. The
        // default color comes from the shadow_color resource.
        mShadowEdgeRadius = array.getDimensionPixelSize(R.styleable.ShadowView_shadow_edge_radius, 5);
        mShadowViewRadius = array.getDimensionPixelSize(R.styleable.ShadowView_shadow_view_radius, 5);
        mShadowEdgeColor = array.getColor(R.styleable.ShadowView_shadow_color, getContext().getResources().getColor(R.color.shadow_color));
        mShadowOffsetY = array.getDimensionPixelOffset(R.styleable.ShadowView_shadow_offset_y, 0);
        mShadowOffsetX = array.getDimensionPixelOffset(R.styleable.ShadowView_shadow_offset_x, 0);
        array.recycle();
    }

    private void initView(int width, int height) {
        try {
            // The drawable is built once, on the first layout, and later passes reuse it. attachTo
            // must follow the radius and offset setters because it sizes the padding from them.
            if (shadowDrawable == null) {
                shadowDrawable = new ShadowDrawable();
                shadowDrawable
                        .shadowColor(mShadowEdgeColor)
                        .cornerRadius(mShadowViewRadius)
                        .shadowRadius(mShadowEdgeRadius)
                        .offsetX(mShadowOffsetX)
                        .offsetY(mShadowOffsetY)
                        .attachTo(this)
                        .apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final int count = getChildCount();
        if (count > 0) {
            View child = getChildAt(0);
            // Skipping when the child already has the target size keeps setLayoutParams, which
            // requests another layout, from running on every pass. For example, a 200x100 view
            // with edge radius 5 gives the child 195x95.
            if (child.getWidth() == width - mShadowEdgeRadius &&
                    child.getHeight() == height - mShadowEdgeRadius) {
                return;
            }
            // The new params carry no RelativeLayout rules or margins, so they replace whatever
            // the child had.
            child.setLayoutParams(new RelativeLayout.LayoutParams(width - mShadowEdgeRadius, height - mShadowEdgeRadius));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
            initView(r - l, b - t);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setShadowColor(int shadowColor) {
        if (mShadowEdgeColor == shadowColor) {
            return;
        }
        mShadowEdgeColor = shadowColor;
        try {
            // This builds a fresh drawable even if none existed yet, so a later first layout finds
            // one and does not create another.
            shadowDrawable = new ShadowDrawable();
            shadowDrawable
                    .shadowColor(mShadowEdgeColor)
                    .cornerRadius(mShadowViewRadius)
                    .shadowRadius(mShadowEdgeRadius)
                    .offsetX(mShadowOffsetX)
                    .offsetY(mShadowOffsetY)
                    .attachTo(this)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShadowColorRes(@ColorRes int colorRes) {
        setShadowColor(getResources().getColor(colorRes));
    }
}
