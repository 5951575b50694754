/*
 * Decodes the drawable resource named by the img_src attribute at a reduced power-of-two sample
 * size, then shows the result as this view's bitmap. Each constructor calls initImageView, which
 * reads the XML attributes and then calls setImg. setImg decodes twice: a bounds-only pass gives
 * the pixel size, calculateInSampleSize picks the sample factor, and a second pass decodes the
 * pixels. The size limits and the colour mode are read from the attributes before either decode,
 * so they are in place when it runs.
 */
package com.calvenor.guard.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.calvenor.guard.common.R;
import com.bribeza.base.util.suet_2;

/**
 * 从 xml 属性 img_src 解码资源图片，按 img_max_width / img_max_height 与屏幕尺寸限制解码后的图片大小。
 * 默认使用RGB_565模式，img_use_rgb8888 为 true 时使用ARGB_8888模式。
 */
public class LimitBitmapSizeImageView extends AppCompatImageView {

    private static String TAG = LimitBitmapSizeImageView.class.getSimpleName();

    /** 默认参数 */
    private static int BITMAP_MAX_WIDTH = 360;
    private static int BITMAP_MAX_HEIGHT = 640;

    /** 最大宽度 */
    private int mBitmapMaxWidth;
    /** 最大高度 */
    private int mBitmapMaxHeight;
    /** 图片资源 */
    @DrawableRes
    private int mImageResourceId;

    /** 使用RGB8888 模式 */
    private boolean mConfigUseRgb8888;

    /**
     * Without attributes, initImageView skips attribute reading, so the resource id and both
     * maximum sizes keep their initial field values before setImg runs.
     */
    public LimitBitmapSizeImageView(Context context) {
        super(context);
        initImageView(context, null);
    }

    /** 目标尺寸取屏幕尺寸与最大尺寸中的较小值，采样率按 2 的幂增长 */
    private int calculateInSampleSize(Context context, BitmapFactory.Options options) {
        // The values from suet_2 are capped by the configured maximums below, so the target is the
        // smaller of each pair.
        int sofWidth = suet_2.classified(context);
        int screenHeight = suet_2.tsarist(context);

        if (sofWidth >= mBitmapMaxWidth) sofWidth = mBitmapMaxWidth;

        if (screenHeight >= mBitmapMaxHeight) screenHeight = mBitmapMaxHeight;

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Example with a 1080x1920 image and a 360x640 target: 1920 exceeds 640, so the size is
        // halved to 540x960.
        if (height > (screenHeight) || width > (sofWidth)) {

            height /= 2;
            width /= 2;

            // The factor doubles while both halved dimensions still reach the target. With
            // 540x960, the factor becomes 2, then 960/2=480 drops below 640 and the loop stops,
            // returning 2. An image already within the target keeps 1.
            while ((height / inSampleSize) >= (screenHeight) && (width / inSampleSize) >= (sofWidth)) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private void initImageView(Context context, AttributeSet attrs){

        if (attrs != null) {

            TypedArray ta_view = context.obtainStyledAttributes(attrs, R.styleable.LimitBitmapSizeImageView, 0, 0);

            // Falls back to -1 when img_src is absent.
            mImageResourceId = ta_view.getResourceId(R.styleable.LimitBitmapSizeImageView_img_src, -1);
            mBitmapMaxWidth = ta_view.getInteger(R.styleable.LimitBitmapSizeImageView_img_max_width, BITMAP_MAX_WIDTH);
            mBitmapMaxHeight = ta_view.getInteger(R.styleable.LimitBitmapSizeImageView_img_max_height, BITMAP_MAX_HEIGHT);
            mConfigUseRgb8888 = ta_view.getBoolean(R.styleable.LimitBitmapSizeImageView_img_use_rgb8888, false);

            // Returns the TypedArray for reuse, so all reads must come before this call.
            ta_view.recycle();
        }
        setImg(context);
    }

    private void setImg(Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel, half of ARGB_8888, with no alpha channel.
            options.inPreferredConfig = mConfigUseRgb8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            // Turning off density scaling keeps the decoded size equal to the raw pixel size
            // divided by the sample factor, which is what calculateInSampleSize assumes.
            options.inScaled = false;
            // This pass only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeResource(context.getResources(), mImageResourceId, options);

            options.inSampleSize = calculateInSampleSize(context, options);
            // This must be reset; otherwise the second decode would again return only bounds and
            // no bitmap.
            options.inJustDecodeBounds = false;
            setImageBitmap(BitmapFactory.decodeResource(context.getResources(), mImageResourceId, options));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public LimitBitmapSizeImageView(Context context, AttributeSet attrs){
        this(context, attrs,0);
        initImageView(context,attrs);
    }

    public LimitBitmapSizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initImageView(context,attrs);
    }

}
