/*
 * Draws a four-bar signal indicator scaled to the view's size, with bars getting taller from left
 * to right. onDraw passes the stored level to drawSignal. drawSignal colours the reached bars
 * orange for levels up to 2 or green above 2, and paints the rest grey. setSignal only stores the
 * value and does not call invalidate, so the view shows the new level only on its next redraw.
 */
package com.calvenor.guard.common.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.calvenor.guard.common.R;

/**
 * @Description: 网络信号强度View
 */
public class SignalView extends View {
    /**
     * The default level 0 draws the first bar orange and the other three grey.
     */
    private int signal=0;
    public SignalView(Context context) {
        super(context);
    }

    public SignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Levels map as follows: 0 or 1 colours bar one orange; 2 colours bars one and two orange; 3
     * colours bars one to three green; 4 or more colours all four green. Negative levels draw like
     * 0.
     */
    private Canvas drawSignal(int level, @Nullable Canvas canvas){
        if (canvas==null)canvas=new Canvas();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // This uses integer arithmetic. For example, a width of 38 gives a 6-px stroke and bar
        // centres at x = 4, 14, 24 and 34.
        paint.setStrokeWidth(getWidth()*3/19);

        //等级0-4 对应不同的色值 小于等于2为橙色 大于2为绿色
        if(level<=2){
            paint.setColor(this.getResources().getColor(R.color.color_EB983B));
        }else {
            paint.setColor(this.getResources().getColor(R.color.color_5CD74B));
        }
        // 第一条线 高度百分之四十
        canvas.drawLine((getWidth()*2/19), getHeight(), (getWidth()*2/19),  (getHeight()*3/5),paint);
        // 第二条线
        if(level<=2&&level>1){
            paint.setColor(this.getResources().getColor(R.color.color_EB983B));
        }else if(level>2){
            paint.setColor(getResources().getColor(R.color.color_5CD74B));
        }else {
            paint.setColor(getResources().getColor(R.color.color_D8D8D8));
        }
        // 第二条线 高度百分之六十
        canvas.drawLine((getWidth()*7/19), getHeight(), (getWidth()*7/19),  (getHeight()*2/5),paint);
        // 第三条线
        if(level<=2){
            paint.setColor(this.getResources().getColor(R.color.color_D8D8D8));
        }else {
            paint.setColor(this.getResources().getColor(R.color.color_5CD74B));
        }
        // 第三条线 高度百分之八十
        canvas.drawLine((getWidth()*12/19), getHeight(), (getWidth()*12/19),  (getHeight()*1/5),paint);
        // 第四条线
        if(level<=3){
            paint.setColor(this.getResources().getColor(R.color.color_D8D8D8));
        }else {
            paint.setColor(this.getResources().getColor(R.color.color_5CD74B));
        }
        // 第四条线 高度百分之百
        canvas.drawLine((getWidth()*17/19), getHeight(), (getWidth()*17/19),  0,paint);
        canvas.save();
        return canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSignal(signal,canvas);
    }

    /**
     * The view does not redraw from this call alone.
     */
    public void setSignal(int signal) {
        this.signal = signal;
    }
}
